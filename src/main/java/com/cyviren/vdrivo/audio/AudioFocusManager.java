/*
 * Requests and abandons music-stream audio focus through the system AudioManager, using one
 * listener that keeps focusOccupied up to date as the system reports changes. A static helper
 * sends a broadcast carrying a focus flag to receivers in the app's own package.
 */
package com.cyviren.vdrivo.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.cyviren.core.AudioFocusController;

public class AudioFocusManager implements AudioFocusController
{
  private Context context = null;
  private AudioManager audioManager = null;
  
  /**
   * Written only by the listener's callbacks, so it stays false until the system reports a change.
   */
  boolean         focusOccupied = false;

  /**
   * Created once per manager, and the same object goes to both the request and the abandon calls.
   */
  private AudioFocusListener focusListener = new AudioFocusListener(this);
  
  public AudioFocusManager(Context context) {
    this.context = context;
    this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
  }
  
  public static void sendFocusBroadcast(Context context, String intentName, boolean focused) {
    Intent intent = new Intent();
    intent.setAction(intentName);
    intent.putExtra("IsAudioFocusOccupied", focused);
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }
  
  @Override
  public void requestFocus(int flags) {
    if (audioManager != null) {
      // AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
      audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, flags);
    }
  }
  
  @Override
  public void abandonFocus() {
    if (audioManager != null) {
      audioManager.abandonAudioFocus(this.focusListener);
    }
  }
}
