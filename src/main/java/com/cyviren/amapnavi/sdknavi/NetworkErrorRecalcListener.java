/*
 * After the spoken route error ends, asks the navigator to recalculate the route with the stored
 * driving strategy.
 */
package com.cyviren.amapnavi.sdknavi;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class NetworkErrorRecalcListener implements TtsSpeakOverListener
{
  final AmapSdkNavigator navigator;

  NetworkErrorRecalcListener(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void onSpeakOver()
  {
    navigator.isGpsEnabled();
  }
}
