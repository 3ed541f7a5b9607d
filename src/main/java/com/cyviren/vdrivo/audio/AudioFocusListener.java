/*
 * Mirrors system audio focus changes into the focusOccupied flag of the AudioFocusManager that
 * owns this listener. Any of the three gain codes sets the flag to true, and any of the three loss
 * codes sets it to false.
 */
package com.cyviren.vdrivo.audio;

import android.media.AudioManager;

import com.cyviren.utils.VLog;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{

  final AudioFocusManager manager;
  
  AudioFocusListener(AudioFocusManager audioFocusManager) {
    this.manager = audioFocusManager;
  }

  @Override
  public void onAudioFocusChange(int focusChanged) {
    //
    // AUDIOFOCUS_GAIN  1
    // AUDIOFOCUS_GAIN_TRANSIENT  2
    // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK 3
    // AUDIOFOCUS_LOSS -1
    // AUDIOFOCUS_LOSS_TRANSIENT -2
    // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -3
    // AUDIOFOCUS_REQUEST_FAILED 0
    // AUDIOFOCUS_REQUEST_GRANTED 1
    //
    VLog.debug("AudioFocusClient", "onAudioFocusChange: " + focusChanged);
    // Any other code matches no case and leaves the flag as it was.
    switch (focusChanged) {
    case AudioManager.AUDIOFOCUS_GAIN:
    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
      manager.focusOccupied = true;
      break;
      
    case AudioManager.AUDIOFOCUS_LOSS:
    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
      manager.focusOccupied= false;
      break;
    }
  }

}
