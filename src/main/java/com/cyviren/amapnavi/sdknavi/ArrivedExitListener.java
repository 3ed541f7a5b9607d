/*
 * Ends navigation through reset once the arrival announcement has finished, so the message plays
 * before the engine stops.
 */
package com.cyviren.amapnavi.sdknavi;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class ArrivedExitListener implements TtsSpeakOverListener
{
  final AmapSdkNavigator navigator;

  ArrivedExitListener(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void onSpeakOver()
  {
    navigator.reset();
  }
}
