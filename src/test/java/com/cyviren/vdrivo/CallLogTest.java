/*
 * Seeds the call log with four calls and no contacts, logs in, chooses SIM slot 2 in the dual-SIM
 * settings, then runs action 100002. It checks the action's screen, the spoken text and the
 * dialled intent. The list shows each number once, newest first, under its cached name when there
 * is one. Touching a row must place an ACTION_CALL whose simSlot extra is 1 for slot 2. After the
 * call log is emptied, the next run shows a failure dialog instead.
 */
package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.CallLogDialActionActivity;
import com.cyviren.carspirit.common.setting.DualSimSettingActivity;
import com.cyviren.vdrivo.action.AbstractAction;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.R;
import com.velmevia.youkong.ble.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Call-log redial (100002) on the SIM the dual-SIM setting chose; the start without contacts. */
@RunWith(RobolectricTestRunner.class)
public class CallLogTest
{
	@Test
	public void redialDialsTheChosenRecentNumberOnTheChosenSim() throws Exception
	{
		// no contacts on this phone: the calls carry their cached names or none
		PhoneSide.addCall("13912345678", "张伟", 1000);
		// A null cached name makes the row show the bare number.
		PhoneSide.addCall("13800001111", null, 2000);
		// The same number again, later. The list keeps it as one row, placed by this later date.
		PhoneSide.addCall("13912345678", "张伟", 3000);
		// a later call from another contact whose name holds 张伟
		PhoneSide.addCall("13700002222", "张伟强", 4000);
		Host.loginToHome();
		// Only the call log provider is registered, so reading contacts fails at login and shows
		// this dialog.
		assertTrue(dialogTitles().toString(), dialogTitles().contains("Cannot get your contacts"));

		SettingActivity settings = Host.launch(SettingActivity.class);
		settings.findViewById(R.id.layout_setting_dual_sim).performClick();
		DualSimSettingActivity dualSim = Host.waitFor(DualSimSettingActivity.class, 1000);
		// The dual-SIM mode is switched on first, before a slot is chosen.
		dualSim.findViewById(ViewIds.layout_setting_dual_sim_mode).performClick();
		dualSim.findViewById(ViewIds.layout_setting_sim_slot_2).performClick();

		AbstractAction redial = ServiceLocator.getDevice().getAction(100002);
		redial.run();
		CallLogDialActionActivity screen = Host.waitFor(CallLogDialActionActivity.class, 3000);
		// Waits up to 5000 ms for the asynchronously loaded list to include the last row.
		PhoneSide.until(() -> Host.texts(screen).contains("13800001111"), 5000);
		// Rows are ordered by each number's latest date: 4000, 3000, 2000. The call at 1000 merges
		// into the 3000 row.
		assertEquals(Arrays.asList("Call log dial", "张伟强", "张伟", "13800001111", "Choose a call from the list to call that number back."), Host.texts(screen));

		PhoneSide.touch(screen, "13800001111");
		Intent call = PhoneSide.dialled(10000);
		assertTrue(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().contains("Calling 13800001111"));
		assertEquals("tel:13800001111", String.valueOf(call.getData()));
		// -1 is the default when the extra is missing, so a dial without a SIM choice fails here.
		assertEquals(1, call.getIntExtra("simSlot", -1));

		// with the call log emptied, the next redial shows its failure dialog
		redial.exit();
		// A null selection deletes every call row.
		Host.app().getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
		redial.run();
		PhoneSide.until(() -> dialogTitles().contains("Cannot get the call log"), 5000);
		// The failure dialog must be the last one shown, not an earlier dialog.
		assertEquals("Cannot get the call log", dialogTitles().get(dialogTitles().size() - 1));
	}

	private static List<String> dialogTitles()
	{
		List<String> titles = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog)
				titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
		return titles;
	}
}
