/*
 * Reacts to system audio focus changes for a MusicPlayer by reading and writing its
 * package-private fields directly. Any kind of loss lowers the MediaPlayer volume when playback
 * was requested and schedules the player's restore task 15 seconds later on the main handler.
 * Regaining focus cancels that task, queues playback again if the volume had been ducked, and
 * resets the volume to full.
 */
package com.cyviren.carspirit.common.player;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final MusicPlayer player;
	
	AudioFocusListener(MusicPlayer player) {
		this.player = player;
	}
	
    @Override
    public void onAudioFocusChange(int focusChanged) {
        switch (focusChanged) {
        case AudioManager.AUDIOFOCUS_LOSS:
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // -- focus lost
            if (!player.volumeDucked) {
                // The flag is only ever set from false, so a second loss keeps it true; it becomes
                // true only when playbackState is 2, meaning playback was requested.
                player.volumeDucked = player.playbackState == 2;
            }

            // -- set a low volume
            if (player.volumeDucked && player.mediaPlayer != null) {
                player.mediaPlayer.setVolume(0.125f, 0.125f);
            }

            // Each loss posts another delayed run; the removeCallbacks on gain removes every
            // pending instance at once.
            if (player.mainHandler != null) {
                // -- make sure to restore the volume after 15 seconds
                player.mainHandler.postDelayed(player.restoreVolumeTask, 15000);
            }
            break;
        case AudioManager.AUDIOFOCUS_GAIN:
            if (player.mainHandler != null) {
                player.mainHandler.removeCallbacks(player.restoreVolumeTask);
            }

            // play() only sets playbackState to 2 and queues a start on the player thread, so the
            // flag is cleared here first.
            if (player.volumeDucked) {
                player.volumeDucked = false;
                player.play();
            }

            // -- restore the volume
            if (player.mediaPlayer != null) {
                player.mediaPlayer.setVolume(1.0f, 1.0f);
            }
            break;
        }
    }
}
