package com.cyviren.carspirit.common.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cyviren.carspirit.common.utility.AudioVolumeController;
import com.cyviren.core.device.Input;
import com.cyviren.core.device.KeyListener;
import com.cyviren.core.device.NavigationAdapter;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.remote.RemoteDevice;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.notification.NotificationQueue;
import com.cyviren.vdrivo.service.NavigationManager;
import com.cyviren.vdrivo.utility.DialerController;
import com.cyviren.vdrivo.utility.ScreenKeeper;

/**
 * Takes the keys of the remote device (it is the device's KeyListener) and hands them to the key
 * manager. While the phone rings, OK (1005) answers the call and the long cancel key (1014)
 * rejects it. As the service's NavigationAdapter it passes inputs on to the device adapter, which
 * may be null.
 */
public class DeviceController implements KeyListener, NavigationAdapter
{
	protected Context context = null;
	protected DeviceAdapter adapter = null;
	protected DialerController dialerController = null;
	protected NotificationQueue notificationQueue = null;
	protected ContactsProvider tts = null;
	protected RemoteDevice device = null;
	protected AbstractKeyManager keyManager = null;
	protected NavigationManager navigationManager = null;
	protected ScreenKeeper screenKeeper = null;
	protected AudioVolumeController audioVolumeController = null;

	public DeviceController(Context context, DeviceAdapter adapter, DialerController dialerController,
			NotificationQueue notificationQueue, ContactsProvider tts, RemoteDevice device,
			AbstractKeyManager keyManager, NavigationManager navigationManager, ScreenKeeper screenKeeper,
			AudioVolumeController audioVolumeController)
	{
		this.context = context;
		this.adapter = adapter;
		this.dialerController = dialerController;
		this.notificationQueue = notificationQueue;
		this.tts = tts;
		this.device = device;
		this.keyManager = keyManager;
		this.navigationManager = navigationManager;
		this.screenKeeper = screenKeeper;
		this.audioVolumeController = audioVolumeController;
	}

	@Override
	public boolean onKeyPressed(int userAction)
	{
		VLog.debug("DeviceController", "key: " + userAction);

		if (dialerController != null && dialerController.getCallState() == TelephonyManager.CALL_STATE_RINGING)
		{
			switch (userAction)
			{
			case 1005:
				DialerController.answerCall(context);
				return true;

			case 1014:
				DialerController.endCall(context);
				return true;

			default:
				break;
			}
		}

		return keyManager.dispatchKey(userAction);
	}

	@Override
	public void dispatch(Input input)
	{
		if (adapter != null)
			adapter.dispatch(input);
	}

	/**
	 * Called when the app controller stops: no more keys are taken from the device.
	 */
	@Override
	public void flush()
	{
		if (adapter != null)
			adapter.flush();

		if (device != null)
			device.setKeyListener(null);
	}
}
