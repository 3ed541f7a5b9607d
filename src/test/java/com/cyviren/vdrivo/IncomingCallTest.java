/*
 * Starts a channel playing, then drives the phone's call state from ringing through off-hook to
 * idle. It checks that the app speaks the caller's contact name, stops requesting playback,
 * answers through its accept screen and resumes playback once the call ends. Key 1005 goes through
 * the SMS handler twice: once to start the first channel and once to answer.
 */
package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An incoming call while the remote is connected and a channel plays. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest
{
	@Test
	public void anIncomingCallFromAContactSpeaksTheNameAndPausesTheChannel() throws Exception
	{
		// The contact that the ringing number resolves to, giving the spoken name.
		PhoneSide.addContact("张伟", "13912345678", Phone.TYPE_MOBILE);
		Host.loginToHome();
		PhoneSide.connectRemote();
		// OK on the home screen plays the first channel
		ServiceLocator.getSmsHandler().dispatchKey(1005);
		Host.run(1000);
		// Action 160000 is the channel hub; its current channel holds the player checked
		// throughout.
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		MusicPlayer player = ((SongListChannel) hub.getCurrentChannel()).getMediaPlayer();
		assertTrue(player.isPlaybackRequested());

		// Sets the shadow telephony state and broadcasts the state change, so the app sees the
		// call either way.
		PhoneSide.callState(TelephonyManager.CALL_STATE_RINGING, "13912345678");
		PhoneSide.until(() -> Tts.getSpokenTexts().contains("Incoming call from 张伟"), 5000);
		assertTrue(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().contains("Incoming call from 张伟"));
		// Ringing alone stops the playback request, before anything is answered.
		assertFalse(player.isPlaybackRequested());

		// OK on the remote answers through the accept screen, which presses the headset button
		ServiceLocator.getSmsHandler().dispatchKey(1005);
		AcceptCallActivity accept = Host.waitFor(AcceptCallActivity.class, 1000);
		List<Intent> sent = shadowOf(Host.app()).getBroadcastIntents();
		// The app answers by broadcasting a key event, which is the last intent it sent.
		KeyEvent key = sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, key.getKeyCode());
		// Going off-hook is what closes the accept screen.
		PhoneSide.callState(TelephonyManager.CALL_STATE_OFFHOOK, "13912345678");
		Host.run(500);
		assertTrue(accept.isFinishing());

		PhoneSide.callState(TelephonyManager.CALL_STATE_IDLE, null);
		Host.run(1000);
		// Idle brings back the playback request, so the channel resumes.
		assertTrue(player.isPlaybackRequested());
	}
}
