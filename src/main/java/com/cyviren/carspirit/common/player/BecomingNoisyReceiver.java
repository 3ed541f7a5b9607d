package com.cyviren.carspirit.common.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MusicPlayer for AudioManager.ACTION_AUDIO_BECOMING_NOISY: when the headset or
 * the car's audio output goes away, playback is paused.
 */
class BecomingNoisyReceiver extends BroadcastReceiver {
	final MusicPlayer player;

	BecomingNoisyReceiver(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		player.pause();
	}
}
