/*
 * Describes a supported navigation package and the lowest version code accepted.
 */
package com.cyviren.vdrivo.service;

class NavigationAppInfo
{
    final NavigationManager manager;
    private String packageName = null;
    private int minVersionCode = 0;

    public NavigationAppInfo(NavigationManager aManager, String aPackageName, int aMinVersionCode)
    {
        manager = aManager;

        packageName = aPackageName;
        minVersionCode = aMinVersionCode;
    }

    public boolean matches(String aPackageName, int aVersionCode)
    {
        // Package comparison ignores case, and the version must be at least the minimum, so a
        // minimum of 441 accepts 441 and rejects 440.
        return(packageName.equalsIgnoreCase(aPackageName) && (aVersionCode >= minVersionCode));
    }
}
