/*
 * Selects SIM slot 0 on the dialer controller, marks the given icon as selected and calls the
 * activity's bindSimSlot2.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DialerController;
import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * A click listener of selecting SIM slot 0.
 */
class SimSlotZeroClickListener implements View.OnClickListener {

    final DualSimSettingActivity activity;
    final ImageView icon;

    SimSlotZeroClickListener(DualSimSettingActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        DialerController controller = (DialerController) ServiceLocator.getConnectionListener();
        // This listener sends slot value 0, the counterpart of the 1 sent by
        // SimSlotOneClickListener.
        controller.setSimSlot(0);

        icon.setImageResource(DrawableResources.icon_select);
        activity.bindSimSlot2();
    }
}
