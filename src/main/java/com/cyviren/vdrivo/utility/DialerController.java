/*
 * Tracks call state for hands-free use. While registered, a ring raises stream volumes, forces the
 * speakerphone on and, after 500 ms, speaks the caller through the ContactsProvider TTS. Off-hook
 * stops TTS and restores the speaker. Idle plays a silent clip, restores audio, reports the call
 * to the Notifier and clears per-call state. register saves volumes and creates the player, and
 * unregister undoes both; startListening and stopListening pair them with telephony callbacks.
 * Static helpers answer or end calls, falling back to headset-button events, and listeners get
 * every state whether registered or not.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioSystem;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.android.internal.telephony.ITelephony;
import com.cyviren.core.ConnectionListener;
import com.cyviren.core.Notifier;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.PhoneContact;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.AcceptCallActivity;
import com.cyviren.vdrivo.RawResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.VDrivoService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

 public class DialerController extends PhoneStateListener implements ConnectionListener {

	// models whose call audio has to be routed to Bluetooth by hand
	protected static final Set<String> forceRouteModels = new HashSet<String>(Arrays.asList("MI 2S"));

	protected Context context = null;
	protected boolean registered = false;
	protected String callerNumber = null;
	protected String ttsText = null;
	/**
	 * Filled by saveVolumes and written back by restoreVolumes; they stay -1 until register has
	 * run.
	 */
	protected int savedCallVolume = -1;
	protected int savedRingVolume = -1;
	/**
	 * Speakerphone state captured at register time and put back by restoreSpeaker.
	 */
	protected boolean savedSpeakerphone = false;
	/**
	 * True from a ring that forced the speaker on until the next restoreSpeaker, so each override
	 * is restored once.
	 */
	protected boolean speakerOverridden = false;
	protected AudioManager audioManager = null;

	/**
	 * Set once the call goes off-hook; a ring while it is set is not announced, and its value is
	 * reported through onCallFinished.
	 */
	protected boolean answered = false;

	/**
	 * Updated on every callback, registered or not, and returned by getCallState.
	 */
	protected int callState = TelephonyManager.CALL_STATE_IDLE;

	protected Notifier callback = null;
	protected String phoneNumber = null;
	protected ContactsProvider tts = null;
	protected boolean inCall = false;

    /**
     * Plays a one-second silent clip on the music stream when a call goes idle; created in
     * register and released in unregister.
     */
    private MediaPlayer ringtonePlayer = null;

	/**
	 * True only while the MI 2S forced Bluetooth routing is active, so restoreAudioForMi2s undoes
	 * it once.
	 */
	protected boolean routedToBluetooth = false;

	/**
	 * When true, answering a call turns the speakerphone on through enableSpeakerIfReady.
	 */
	protected boolean ready = false;
	
	protected ArrayList<ValueListener> listeners = null;

	public DialerController(Context context, ContactsProvider tts) {
		this.context = context;
		this.tts = tts;
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.listeners = new ArrayList<ValueListener>();
	}

	/**
	 * Subscribes to call-state changes and then arms the audio handling; stopListening reverses
	 * both.
	 */
	public void startListening() {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		telManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
		register();
	}

	public void stopListening() {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		telManager.listen(this, PhoneStateListener.LISTEN_NONE);
		unregister();
	}

	public void register() {
		VLog.debug("DialerController", "Register");
		// The guard stops a second register from saving the already maximised volumes over the
		// real ones.
		if (registered) {
			VLog.debug("DialerController", "Already registered");
		} else {
			saveVolumes();
            // create can return null, so each later use of the player checks for it.
            ringtonePlayer = MediaPlayer.create(context, RawResources.silence_1sec);
            if (ringtonePlayer != null) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
			registered = true;
		}
	}

	public void unregister() {
		VLog.debug("DialerController", "unregister, restore ringtone and volume");
		if (registered) {
            // Routing and speaker restores do nothing unless a call changed them, but volumes
            // always go back to the values saved in register.
            restoreAudioForMi2s();
			restoreSpeaker();
			restoreVolumes();
            if (ringtonePlayer != null) {
                ringtonePlayer.release();
                ringtonePlayer = null;
            }
			registered = false;
		}
	}

	@Override
	public void dial(String phoneNumber, Notifier cb) {
		this.phoneNumber = phoneNumber;
		this.callback = cb;
		// Calls through the system dialer; the number and callback are kept so the idle transition
		// can report the outcome.
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		this.context.startActivity(i);
	}
	public void dialWithSim(String phoneNumber,int sim,Notifier cb){

		// extra keys that different vendors use to pick the SIM slot
		String[] keys = new String[]{"subscription" , "Subscription", "com.android.phone.extra.slot","phone", "com.android.phone.DialingMode", "simId","simnum","phone_type","simSlot"};
		VLog.debug("DialerController", "OUTGOING :"+phoneNumber);
		this.phoneNumber = phoneNumber;
		this.callback = cb;
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:"+phoneNumber));
		// Each key gets the same slot value, so the dialer finds it under whichever key it reads.
		for (String key:keys){
			intent.putExtra(key, sim);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		VLog.debug("DialerController", "Phone call state=" + state + " incoming number: " + incomingNumber);
		callState = state;
		// Listeners hear every state even when not registered.
		for (ValueListener listener : listeners) {
			listener.onValue(state);
		}
		if (registered) {
			switch (state) {
				case TelephonyManager.CALL_STATE_RINGING:
					inCall = true;
					// A ring while a call is already answered is not announced, and returning here
					// also skips the speaker and volume changes.
					if (answered) {
						VLog.debug("DialerController", "Incoming call in calling state, do not speak incoming contact");
						return;
					}
					this.callerNumber = incomingNumber;
					String contactTtsText;
					// An absent or empty number is replaced by the localized unknown-caller text,
					// which is both announced and stored as callerNumber.
					if (callerNumber == null || callerNumber.isEmpty()) {
						contactTtsText = callerNumber = context.getString(ResourceIds.unknown_incoming_call);
					} else {
						contactTtsText = PhoneContact.getContactTtsText(context, callerNumber);
					}

					ttsText = tts.getTtsResource().getTtsText(ResourceIds.tts_incoming_call, contactTtsText);

					// Marks the forced speaker so that restoreSpeaker later puts back the saved
					// state.
					speakerOverridden = true;

					VLog.debug("DialerController", "INCOMING call, silent ringtone and change volume to max");
					audioManager.setSpeakerphoneOn(true);
					setVolumeMax();

					// Posts to the current thread's looper; if the phone has stopped ringing when
					// it fires after 500 ms, speakContact says nothing.
					new Handler().postDelayed(new PendingTtsRunnable(this), 500);
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:

					VLog.debug("DialerController", "ANSWERED, restore ringtone");
                    if (registered && ringtonePlayer != null && ringtonePlayer.isPlaying()) {
                        ringtonePlayer.stop();
                    }

					// Order matters: restoreSpeaker first returns the speaker to its saved state,
					// then the MI 2S routing and the ready check may change audio again.
					restoreSpeaker();
                    routeToBluetoothForMi2s();
					enableSpeakerIfReady();

					inCall = true;
					answered = true;

					// Stops any announcement in progress and drops the pending text.
					tts.stopTTS();
					ttsText = null;

					break;
				case TelephonyManager.CALL_STATE_IDLE:

					if (registered && ringtonePlayer != null) {
						ringtonePlayer.start();
					}

					VLog.debug("DialerController", "IDLE, restore ringtone");

                    restoreAudioForMi2s();
					restoreSpeaker();

					VLog.debug("DialerController", "music volume: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
					// Runs before answered and inCall are reset, so the callback and the
					// main-screen check see this call's values.
					this.onCallEnded();

					inCall = false;
					answered = false;

					tts.stopTTS();

					callerNumber = null;
					phoneNumber = null;
					ttsText = null;
					callback = null;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reports the number and whether the call was answered, then sends the service to its main
	 * screen only when the call was tracked while registered.
	 */
	protected void onCallEnded() {
		if (callback != null) {
			callback.onCallFinished(phoneNumber, answered);
		}

		if (inCall && registered) {
			VDrivoService service = VDrivoService.getInstance();
			if (service != null) {
				service.returnToMainScreen();
			}
		}
	}

    /**
     * Undoes routeToBluetoothForMi2s: clears forced communication routing and marks the earpiece
     * available again. Media is forced back to A2DP only when A2DP is on at restore time.
     */
    protected synchronized void restoreAudioForMi2s() {
        if (routedToBluetooth) {
            routedToBluetooth = false;
            VLog.debug("DialerController", "restore audio setting for MI 2S");
            AudioSystem.setForceUse(AudioSystem.FOR_COMMUNICATION, AudioSystem.FORCE_NONE);

            AudioSystem.setDeviceConnectionState(new android.media.AudioDeviceAttributes(AudioSystem.DEVICE_OUT_EARPIECE, ""), AudioSystem.DEVICE_STATE_AVAILABLE, AudioSystem.AUDIO_FORMAT_DEFAULT);

            if (audioManager.isBluetoothA2dpOn()) {
                AudioSystem.setForceUse(AudioSystem.FOR_MEDIA, AudioSystem.FORCE_BT_A2DP);
            }
        }
    }

    protected synchronized void routeToBluetoothForMi2s() {
        // Applies only on a model in forceRouteModels while registered; for example, Build.MODEL
        // "MI 2S" matches, and any other model skips all routing.
        if (forceRouteModels.contains(android.os.Build.MODEL) && registered) {
            routedToBluetooth = true;
            VLog.debug("DialerController", "answer incoming call, force route to bluetooth for MI 2S");
            audioManager.setBluetoothScoOn(false);

            AudioSystem.setDeviceConnectionState(new android.media.AudioDeviceAttributes(AudioSystem.DEVICE_OUT_EARPIECE, ""), AudioSystem.DEVICE_STATE_UNAVAILABLE, AudioSystem.AUDIO_FORMAT_DEFAULT);

            AudioSystem.setForceUse(AudioSystem.FOR_COMMUNICATION, AudioSystem.FORCE_BT_SCO);
            audioManager.setBluetoothScoOn(true);
        }
    }

	/**
	 * Captures the current music and voice-call volumes and the speaker state, then raises both
	 * streams to maximum, so volumes stay maxed from register until unregister.
	 */
	protected void saveVolumes() {
		savedCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
		savedSpeakerphone = audioManager.isSpeakerphoneOn();

		setVolumeMax();
	}

	protected void restoreVolumes() {
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedCallVolume, 0);
		audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedRingVolume, 0);
	}

	protected void setVolumeMax() {
		// Flags of 0 change the volume without showing UI or playing a sound.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);

		VLog.debug("DialerController", "setStreamVolume2Max: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	protected void restoreSpeaker() {
		// Needs both flags: after unregister, or with no ring override, nothing changes; when it
		// does run, the ringer mode is also reset to normal.
		if (registered && speakerOverridden) {
			audioManager.setSpeakerphoneOn(savedSpeakerphone);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			speakerOverridden = false;
		}
	}

	protected void speakContact() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Speaks only if the phone is still ringing when the delayed runnable fires, so answered
		// or ended calls are skipped.
		if (telephony != null && telephony.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
			tts.startTTS(ttsText, 2, new SpeakOverListener(this));
		}
	}

	/**
	 * Finds the getITelephony method on the runtime TelephonyManager class by reflection and
	 * invokes it, returning null if the class lookup, method lookup or invocation fails.
	 */
	protected static ITelephony getITelephony(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


		Class<?> telephonyManagerClass = null;
		try {
			telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
		} catch (ClassNotFoundException e) {
			VLog.error("DialerController", "reflect, get TelephonyManager class failed: " + e.getMessage());
		}

		Method getITelephonyMethod = null;
		if (telephonyManagerClass != null) {
			try {
				getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
			} catch (NoSuchMethodException e) {
				VLog.error("DialerController", "reflect, get getITelephony method failed: " + e.getMessage());
			}
		}

		if (getITelephonyMethod != null) {
			// Enables access in case the declared method is not public.
			getITelephonyMethod.setAccessible(true);

			try {
				return (ITelephony) getITelephonyMethod.invoke(telephonyManager);
			} catch (IllegalArgumentException e) {
				VLog.error("DialerController", "reflect, invoke getITelephony method failed: " + e.getMessage());
			} catch (IllegalAccessException e) {
				VLog.error("DialerController", "reflect, invoke getITelephony method failed: " + e.getMessage());
			} catch (InvocationTargetException e) {
				VLog.error("DialerController", "reflect, invoke getITelephony method failed: " + e.getMessage());
			}
		}

		return null;
	}


	/**
	 * On SDK level 18 and above it only launches AcceptCallActivity. Below that, it asks
	 * TelecomManager to accept, falls back to headset-hook events on state or security errors, and
	 * then turns the speakerphone on.
	 */
	public static void answerCall(Context context) {
		if(android.os.Build.VERSION.SDK_INT >= 18) {
			launchAcceptCallActivity(context);
		} else {
			TelecomManager telephonyService = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			if (telephonyService != null) {
				try {
					telephonyService.acceptRingingCall();
				} catch (IllegalStateException e) {
					VLog.debug("DialerController", "Error trying to answer using telephony service.  "
							+ "Falling back to headset. " + e.getMessage());
					simulateHeadsetButton(context);
				} catch (SecurityException e) {
					VLog.error("DialerController", Log.getStackTraceString(e));
					VLog.debug("DialerController", "Error trying to answer using telephony service.  "
							+ "Falling back to headset.");
					simulateHeadsetButton(context);
				}
			}
			enableSpeakerphone(context);
		}
	}

	private static void launchAcceptCallActivity(Context context){
		Intent intent = new Intent(context, AcceptCallActivity.class);
		// CLEAR_TASK together with NEW_TASK starts the activity in a fresh task, and the activity
		// is kept out of recents.
		int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
				Intent.FLAG_ACTIVITY_CLEAR_TASK;
		intent.addFlags(flag);
		context.startActivity(intent);

	}

	protected static void enableSpeakerphone(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (!audioManager.isSpeakerphoneOn()) {
			audioManager.setSpeakerphoneOn(true);
		}
	}

	/**
	 * Sends a down and then an up headset-hook key event, which together form one button press, as
	 * ordered broadcasts limited to receivers holding CALL_PRIVILEGED.
	 */
	protected static void simulateHeadsetButton(Context context) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
		intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		context.sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");

		Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
		upIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
		context.sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");
	}

	public static void endCall(Context context) {
		TelecomManager telephonyService = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
		if (telephonyService != null) {
			try {
				// If ending the call is not permitted, the same down/up headset-hook pair used by
				// simulateHeadsetButton is broadcast instead.
				telephonyService.endCall();
			} catch (SecurityException e) {
				VLog.debug("DialerController",
						"Error trying to endcall using telephony service.  "
								+ "Falling back to headset. " + e.getMessage());
				Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
				intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
				context.sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");

				Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				upIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
				context.sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");
			}
		}
	}

	@Override
	public int getCallState() {
		return callState;
	}

	/**
	 * Added listeners receive each state in onCallStateChanged, whether registered or not.
	 */
	public void addListener(ValueListener listener) {
		this.listeners.add(listener);
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public boolean getReady() {
		return this.ready;
	}

    private void enableSpeakerIfReady() {
        if (getReady()) {
            enableSpeakerphone(context);
        }
    }
}
