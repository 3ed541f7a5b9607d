/*
 * Pairs a SoundPool sample ID with the number of milliseconds a caller waits after playing it, and
 * keeps a reference to the creating player.
 */
package com.cyviren.vdrivo.audio;

class SoundEntry {
  final SoundEffectPlayer owner;
  
  private int soundId = 0;
  private int duration = 0;
  
  public SoundEntry(SoundEffectPlayer soundEffectPlayer, int soundId, int duration) {
    this.owner = soundEffectPlayer;
    this.soundId = soundId;
    this.duration = duration;
  }
  public int getSoundId() {
    return this.soundId;
  }
  
  public int getDuration() {
    return this.duration;
  }
}
