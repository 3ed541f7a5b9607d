/*
 * startKeepingMax sets keepingMax, interrupts any earlier keeper thread and starts a new
 * low-priority one running KeepMaxVolumeTask. That task re-applies the maximum about once a second
 * and clears keeperThread once it sees the flag false. stopKeepingMax only clears the flag, so the
 * thread ends after its current wait finishes.
 */
package com.cyviren.carspirit.common.utility;

import android.content.Context;
import android.media.AudioManager;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;

/**
 * Keeps the music and voice call streams at their maximum volume
 * from a background thread.
 */
public class AudioVolumeController {
  private Context context = null;
  private AudioManager audioManager = null;
  /**
   * KeepMaxVolumeTask reads this on every loop pass, and clearing it is what ends the keeper loop.
   */
  boolean keepingMax = false;
  Thread keeperThread = null;

  public AudioVolumeController(Context context) {
    super();
    this.context = context;
    audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
  }
  
  public void startKeepingMax() {
    if (audioManager != null) {
      keepingMax = true;
      if (keeperThread != null)
        keeperThread.interrupt();
      
      keeperThread = new Thread(new KeepMaxVolumeTask(this));
      keeperThread.setPriority(Thread.MIN_PRIORITY);
      keeperThread.start();
    }
  }
  
  public void stopKeepingMax() {
    keepingMax = false;
    CommonUtil.wait(10);
  }
  
  final void setVolumesToMax() {
      setStreamToMax(AudioManager.STREAM_MUSIC);
      setStreamToMax(AudioManager.STREAM_VOICE_CALL);
  }
  
  private void setStreamToMax(int streamType) {
    int currentVolume = audioManager.getStreamVolume(streamType);
    if (currentVolume != audioManager.getStreamMaxVolume(streamType)) {
      // Writes only when the level differs from the maximum, and flag 0 asks for no volume UI or
      // sound.
      audioManager.setStreamVolume(streamType, audioManager.getStreamMaxVolume(streamType), 0);
      VLog.debug("AudioVolumeController", "setStreamVolume2Max from: " + currentVolume + " to: " + audioManager.getStreamVolume(streamType));
    }
  }
}
