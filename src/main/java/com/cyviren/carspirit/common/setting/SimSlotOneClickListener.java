/*
 * Selects SIM slot 1 on the dialer controller, marks the given icon as selected and calls the
 * activity's bindSimSlot1.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DialerController;
import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * A click listener of selecting SIM slot 1.
 */
class SimSlotOneClickListener implements View.OnClickListener {

    final DualSimSettingActivity activity;
    final ImageView icon;

    SimSlotOneClickListener(DualSimSettingActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        DialerController controller = (DialerController) ServiceLocator.getConnectionListener();
        // Slot values passed to the controller are 0 and 1; this listener sends 1.
        controller.setSimSlot(1);

        icon.setImageResource(DrawableResources.icon_select);
        activity.bindSimSlot1();
    }
}
