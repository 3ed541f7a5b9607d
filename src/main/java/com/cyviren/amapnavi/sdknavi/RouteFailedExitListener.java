/*
 * Ends navigation through reset once the spoken route-failure message has finished, so the message
 * is heard before the engine stops.
 */
package com.cyviren.amapnavi.sdknavi;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class RouteFailedExitListener implements TtsSpeakOverListener
{
  final AmapSdkNavigator navigator;

  RouteFailedExitListener(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void onSpeakOver()
  {
    navigator.reset();
  }
}
