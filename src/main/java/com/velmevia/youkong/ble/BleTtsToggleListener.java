/*
 * Click handler for the TTS row. It reads the detail-help flag from the TTS resource of the
 * service locator's contacts provider, stores its inverse, and shows btn_check or btn_uncheck to
 * match the stored value.
 */
package com.velmevia.youkong.ble;

import android.view.View;
import android.widget.ImageView;

import com.velmevia.youkong.R;
import com.cyviren.core.voicecore.TtsResourceSpec;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * Flips the TTS detail help and shows the new state on the row's switch image.
 */
class BleTtsToggleListener implements View.OnClickListener {

	final SettingActivity activity;
	final ImageView switcher;

	BleTtsToggleListener(SettingActivity activity, ImageView switcher) {
		this.activity = activity;
		this.switcher = switcher;
	}

	@Override
	public void onClick(View v) {
		TtsResourceSpec ttsResource = ServiceLocator.getContactsProvider().getTtsResource();
		// Inverted before storing, so each click alternates: enabled becomes false and shows
		// btn_uncheck.
		boolean ttsMode = !ttsResource.isDetailHelpEnabled();
		ttsResource.setDetailHelpEnabled(ttsMode);
		if (ttsMode) {
			switcher.setImageResource(R.drawable.btn_check);
		} else {
			switcher.setImageResource(R.drawable.btn_uncheck);
		}
	}
}
