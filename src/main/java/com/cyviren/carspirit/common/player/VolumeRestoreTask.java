/*
 * Posted by AudioFocusListener 15 seconds after a focus loss; while the volume is still ducked it
 * sets the MediaPlayer back to full volume, without resuming playback or clearing the ducked flag.
 */
package com.cyviren.carspirit.common.player;

class VolumeRestoreTask implements Runnable {
	final MusicPlayer player;
	
	VolumeRestoreTask(MusicPlayer player) {
		this.player = player;
	}
	
	@Override
	public void run() {
		if (player.volumeDucked && player.mediaPlayer != null) {
			player.mediaPlayer.setVolume(1.0f, 1.0f);
		}
	}
}
