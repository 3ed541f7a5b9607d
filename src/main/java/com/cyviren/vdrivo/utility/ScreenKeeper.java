/*
 * Keeps the screen bright by holding one PowerManager wake lock, exposed through the VoiceEngine
 * acquire and release calls.
 */
package com.cyviren.vdrivo.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import com.cyviren.core.VoiceEngine;

/**
 * Used to keep the screen on by holding a WakeLock. (Note: Requires the
 * permission WAKE_LOCK)
 */
public class ScreenKeeper implements VoiceEngine{	

	protected Context context = null;
	private PowerManager.WakeLock wakeLock = null;

	public ScreenKeeper(Context context) {
		this.context = context;
	}

	@Override
	@SuppressLint("Wakelock")
	public  void acquire() {
		synchronized (this) {
			PowerManager pm = (PowerManager) this.context
					.getSystemService(Context.POWER_SERVICE);

			// A lock is created only when none is stored, so repeated acquire calls leave the one
			// lock in place until release clears the field.
			if (this.wakeLock == null) {
				this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
						"ScreenOnKeeper");

				this.wakeLock.acquire();
			}
		}
	}

	@Override
	@SuppressLint("Wakelock")
	public void release() {
		synchronized(this){
			// The field is cleared only after a held lock is released, which lets the next acquire
			// create a fresh lock.
			if (this.wakeLock != null) {
				if (this.wakeLock.isHeld()) {
					this.wakeLock.release();
					this.wakeLock = null;
				}
			}
		}		
	}
}
