/*
 * Click handler that opens a help dialog for the voice navigation activity, set to the navigation
 * help image before it is shown. Each click builds a new dialog, so no dialog state carries over
 * between clicks.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.ui.ActionHelpDialog;

class NavigationHelpClickListener implements View.OnClickListener {
    final InstanceVoiceNavigationActionActivity activity;

    NavigationHelpClickListener(InstanceVoiceNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionHelpDialog helpDialog = new ActionHelpDialog(activity);
        helpDialog.setHelpImageResId(DrawableResources.help_action_navigation);
        helpDialog.show();
    }
}
