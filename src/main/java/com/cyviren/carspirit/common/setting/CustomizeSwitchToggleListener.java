/*
 * Toggles whether the user action at a fixed list position is enabled, through the app launcher
 * cast to UserActionController, and updates that row's check icon.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.UserActionController;
import com.cyviren.vdrivo.ServiceLocator;

class CustomizeSwitchToggleListener implements View.OnClickListener {
    final CustomizeSwitchActionSettingActivity activity;
    /**
     * Index into activity.actions, fixed when this listener is built; the list must still hold
     * that index when the click arrives.
     */
    final int position;
    final ImageView icon;    

    CustomizeSwitchToggleListener(CustomizeSwitchActionSettingActivity activity, int position,
            ImageView icon) {
        this.activity = activity;
        this.position = position;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        UserActionController uac = (UserActionController) ServiceLocator.getAppLauncher();

        boolean enabled = !uac.isActionEnabled(activity.actions.get(position).getId());
        uac.setActionEnabled(activity.actions.get(position).getId(), enabled);
        // The icon follows the state read back from the controller after the write, not the local
        // flag.
        if (uac.isActionEnabled(activity.actions.get(position).getId())) {
            icon.setImageResource(DrawableResources.btn_check);
        } else {
            icon.setImageResource(DrawableResources.btn_uncheck);
        }
    }
}
