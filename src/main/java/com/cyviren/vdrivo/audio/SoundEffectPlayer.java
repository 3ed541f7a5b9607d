/*
 * Loads a fixed set of short sounds into a one-stream SoundPool, keyed by the integer IDs 1 to 12,
 * and plays them by ID. Each entry stores a wait time in milliseconds, and playAndWait blocks for
 * that long after starting the sound. load must run before any play call, and release frees the
 * pool and drops the map.
 */
package com.cyviren.vdrivo.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cyviren.core.SoundPlayer;
import com.cyviren.utils.CommonUtil;
import com.cyviren.vdrivo.RawResources;

import java.util.HashMap;
import java.util.Map;

public class SoundEffectPlayer implements SoundPlayer
{
  private Context context = null;
  private SoundPool soundPool = null;
  Map<Integer, SoundEntry> sounds = null;

  public void load(Context context) {
    this.context = context;

    this.sounds = new HashMap<Integer, SoundEntry>();
    // Only one stream can sound at once, so a new play call can cut off a sound that is still
    // playing.
    this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    // The last argument is the wait time returned by playSound. IDs 1 and 2 wait longest (250 and
    // 550 ms), 3 and 4 wait 100 ms, and 5 to 12 wait 10 ms. IDs 2 and 9 load the same resource
    // with different waits.
    this.sounds.put(1, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.start_record_5sec,
                    1), 250));
    this.sounds.put(2, new SoundEntry(this,
            this.soundPool.load(this.context,
                    RawResources.notification_stop_voice_record, 1), 550));
    this.sounds.put(3, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_recognition_success, 1), 100));
    this.sounds.put(4, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_recognition_error, 1), 100));
    this.sounds.put(5, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_toggle_screen, 1), 10));
    this.sounds.put(6, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_switch_to_headset, 1), 10));
    this.sounds.put(7, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_switch_from_headset, 1), 10));
    this.sounds.put(8, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_start_voice_record, 1), 10));
    this.sounds.put(9, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_stop_voice_record, 1), 10));
    this.sounds.put(10, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_error_alert, 1), 10));
    this.sounds.put(11, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.notification_incoming_message, 1), 10));
    this.sounds.put(12, new SoundEntry(this,
            this.soundPool.load(this.context, RawResources.camera_click, 1), 10));
  }

  @Override
  public void release() {
    if (this.soundPool != null) {
      this.soundPool.release();
      this.soundPool = null;
    }
    if (this.sounds != null) {
      this.sounds.clear();
      this.sounds = null;
    }
  }

  @Override
  public void playAndWait(int soundID) {
    // Blocks the calling thread after playback starts, so ID 2 holds the caller for 550 ms. An
    // unknown ID returns at once.
    int waitTime = playSound(soundID);
    if (waitTime > 0) {
      CommonUtil.wait(waitTime);
    }
  }
  
  @Override
  public void play(int soundID) {
    playSound(soundID);
  }
  
  /**
   * Returns the entry's wait time, or 0 when the ID is not in the map, in which case nothing
   * plays. For example, ID 2 returns 550 and ID 13 returns 0.
   */
  private int playSound(int soundID) {
    int ms = 0;
    if (this.sounds.containsKey(soundID)) {
      SoundEntry entry = this.sounds.get(soundID);
      // Plays at full left and right volume, with no loop and at normal rate.
      this.soundPool.play(entry.getSoundId(), 1.0F, 1.0F, 0, 0, 1.0F);
      ms = entry.getDuration();
    }
    return ms;
  }
}
