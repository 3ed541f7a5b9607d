/*
 * Channel main screen that supplies a BleInfoAction bound to this activity as its shortcut
 * controller.
 */
package com.velmevia.youkong.ble;

import com.cyviren.carspirit.common.action.channel.ChannelMainActivity;
import com.cyviren.carspirit.common.action.shortcut.ShortcutSelectDialog;

public class BleChannelMainActivity extends ChannelMainActivity {

	@Override
	protected ShortcutSelectDialog createShortcutController() {
		return new BleInfoAction(this);
	}
}
