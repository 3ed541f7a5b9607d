/*
 * Speaks the navigator's parked text, clearing the field first so speakText can park a newer text
 * if speech is busy again.
 */
package com.cyviren.amapnavi.sdknavi;

class PendingTextRunnable implements Runnable
{
  final NavTextSpeakListener listener;

  PendingTextRunnable(NavTextSpeakListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    final String pending = listener.navigator.pendingText;
    listener.navigator.pendingText = null;
    listener.navigator.speakText(pending);
  }
}
