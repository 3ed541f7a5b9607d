/*
 * Adds three persisted settings (speak contact name, dual SIM, SIM slot) and call-state handling
 * to the shared dialer controller. DialerSettingsStorage loads the settings in the constructor,
 * and each setter saves all three at once. CallStateListener feeds call states into
 * onHeadsetState. When a call starts, notifications pause and the channel action exits. When it
 * ends, notifications resume, the channel goes back to its current channel, and ChannelResumeTask
 * re-enables it five seconds later.
 */
package com.cyviren.carspirit.common;

import android.content.Context;
import android.os.Handler;

import com.cyviren.bluetooth.BluetoothVtcpRemoteDevice;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.core.Notifier;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.audio.AudioFocusManager;
import com.cyviren.vdrivo.notification.NotificationQueue;

import java.util.List;

/** CarSpirit 版本的电话操作控制器 */
public class DialerController extends com.cyviren.vdrivo.utility.DialerController
{
	/** 文件存储 */
	private DialerSettingsStorage settings = null;
	/** 是否说出来电的名字 */
	protected boolean speakContactName = true;
	/** 是否启用双卡手机 */
	boolean dualSim = false;
	/** Sim 卡位置 */
	int simSlot = 0;

	/** 是否处于通话中 */
	private boolean headsetInCall = false;

	/** 音频播放器 */
	MusicPlayer player = null;
	/** 通知管理器 */
	private NotificationQueue callHandler = null;

	/**
	 * constructor
	 * 
	 * @param context android context
	 */
	public DialerController(Context context, ContactsProvider contactsProvider, List<VoiceRecognizer> recognizers, MusicPlayer player, NotificationQueue handler)
	{
		super(context, contactsProvider);
		
		// Field initializers run before this line, so the values load() reads replace the defaults
		// instead of being overwritten by them.
		settings = new DialerSettingsStorage(this, this.context);
		this.player = player;
		callHandler = handler;

		// 增加通话状态监听器
		addListener(new CallStateListener(this, recognizers));
	}

	/**
	 * 0 means the call ended and 1 or 2 means ringing or in a call; other values are ignored.
	 */
	void onHeadsetState(int state)
	{
		switch (state)
		{
		case 0:
		{
			// 通话结束
			VLog.debug("CarSpiritDialerController", "is end call: " + headsetInCall);

			// 恢复手机音频输出
			AudioFocusManager.sendFocusBroadcast(context, "com.cyviren.vdrivo.OccupiedByPhoneCall", false);
			callHandler.resume();

			// The channel is only restored when a 1 or 2 came first; a lone 0 just resumes audio
			// output and notifications.
			if (headsetInCall == true)
			{
				// 恢复原始频道播放
				ChannelAction ca = (ChannelAction)ServiceLocator.getDevice().getAction(160000);
				if (ca != null)
				{
					VLog.debug("CarSpiritDialerController", "back to current channel: " + ca.getCurrentChannel());
					// The action stays disabled after switching back until ChannelResumeTask turns
					// it on again.
					ca.setEnabled(false);
					ca.backToCurrentChannel();
					
					scheduleChannelResume();
				}
			}

			// Reset so that a repeated 0 does not restore the channel a second time.
			headsetInCall = false;
			break;
		}

		case 1:
		case 2:
		{
			// 来电或通话中
			headsetInCall = true;

			// 屏蔽手机音频输出
			AudioFocusManager.sendFocusBroadcast(context, "com.cyviren.vdrivo.OccupiedByPhoneCall", true);
			callHandler.pause();

			 // 终止推荐频道播放
			ChannelAction ca = (ChannelAction)ServiceLocator.getDevice().getAction(160000);
			if (ca != null)
				ca.exitChannel();
			
			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void setVolumeMax()
	{
		// Volume is raised to maximum only when the SMS handler is a BluetoothVtcpRemoteDevice;
		// otherwise it is left unchanged.
		if (ServiceLocator.getSmsHandler() instanceof BluetoothVtcpRemoteDevice)
			super.setVolumeMax();
	}

	@Override
	public void dial(String number, Notifier connection)
	{
		// With dual SIM on, the stored slot is passed to dialWithSim; for example, simSlot 1 dials
		// from the second slot index.
		if (dualSim)
			super.dialWithSim(number, simSlot, connection);
		else
			super.dial(number, connection);
	}

	@Override
	protected void onCallEnded()
	{
	}

	@Override
	protected void speakContact()
	{
		if (speakContactName)
			super.speakContact();
	}

	/** 来电时是否说出联系人的名字 */
	public boolean enableSpeakerIfReady()
	{
		// Reports the persisted speak-contact-name flag that speakContact checks.
		return speakContactName;
	}

	public void setSpeakContactName(boolean value)
	{
		speakContactName = value;
		// Every setter writes all three settings at once, not only the changed field.
		settings.save();
	}

	public boolean isDualSim()
	{
		return dualSim;
	}

	public void setDualSim(boolean dualSim)
	{
		this.dualSim = dualSim;
		settings.save();
	}

	public int getSimSlot()
	{
		return simSlot;
	}

	public void setSimSlot(int simSlot)
	{
		this.simSlot = simSlot;
		settings.save();
	}
	
	private void scheduleChannelResume()
	{
		// A handler on the main looper runs the task on the UI thread after 5 * 1000 = 5000 ms.
		Handler handler = new Handler(context.getMainLooper());
		handler.postDelayed(new ChannelResumeTask(this), 5 * 1000);
	}
	
}
