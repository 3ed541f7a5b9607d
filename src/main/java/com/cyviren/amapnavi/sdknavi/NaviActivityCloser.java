/*
 * Finishes the navigator's current activity; onPhoneCallStart posts it to the main looper.
 */
package com.cyviren.amapnavi.sdknavi;

class NaviActivityCloser implements Runnable
{
  final AmapSdkNavigator navigator;

  NaviActivityCloser(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void run()
  {
    navigator.activity.finish();
  }
}
