package com.velmevia.youkong.ble;

import android.content.Context;

import com.cyviren.carspirit.common.action.shortcut.ShortcutSelectDialog;

/**
 * The shortcut picker of this app's home screen.
 */
public class BleInfoAction extends ShortcutSelectDialog {

	public BleInfoAction(Context context) {
		super(context);
	}
}
