/*
 * Flips dual SIM mode on the dialer controller, obtained by casting the connection listener, and
 * mirrors the new state on the check icon and on both slot panels.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DialerController;
import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * A listener for toggling dual SIM support.
 */
class DualSimToggleListener implements View.OnClickListener {
    final DualSimSettingActivity activity;
    final ImageView icon;

    DualSimToggleListener(DualSimSettingActivity activity, ImageView toggleButton) {
        this.activity = activity;
        this.icon = toggleButton;
    }

    @Override
    public void onClick(View v) {
        // Looked up on each click; the cast needs the connection listener to be a
        // DialerController.
        DialerController controller = (DialerController) ServiceLocator.getConnectionListener();
        boolean isDualSim = !controller.isDualSim();
        controller.setDualSim(isDualSim);

        if (isDualSim) {
            icon.setImageResource(DrawableResources.btn_check);
            activity.slot1Panel.setVisibility(View.VISIBLE);
            activity.slot2Panel.setVisibility(View.VISIBLE);
        } else {
            icon.setImageResource(DrawableResources.btn_uncheck);
            // INVISIBLE, not GONE, keeps the panels' space in the layout while dual SIM is off.
            activity.slot1Panel.setVisibility(View.INVISIBLE);
            activity.slot2Panel.setVisibility(View.INVISIBLE);
        }
    }
}
