/*
 * Runs when a navigation utterance ends: clears the navigator's speaking flag, posts any parked
 * text to the main looper for speakText, and gives back the audio focus that speakText requested.
 */
package com.cyviren.amapnavi.sdknavi;

import android.os.Handler;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class NavTextSpeakListener implements TtsSpeakOverListener
{
  final AmapSdkNavigator navigator;

  NavTextSpeakListener(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void onSpeakOver()
  {
    synchronized (this)
    {
      navigator.speaking = false;
      if (navigator.pendingText != null)
      {
        Handler handler = new Handler(navigator.context.getMainLooper());
        handler.post(new PendingTextRunnable(this));
      }
    }

    if (navigator.audioFocus != null)
    {
      navigator.audioFocus.abandonFocus();
    }
  }
}
