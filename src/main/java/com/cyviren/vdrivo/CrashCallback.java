/*
 * Hook that CrashHandler calls after logging an uncaught exception and before the process exits.
 */
package com.cyviren.vdrivo;

public interface CrashCallback {

    void onCrash();
}
