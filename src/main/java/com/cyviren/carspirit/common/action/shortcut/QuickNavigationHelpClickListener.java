/*
 * Help bar handler for the quick navigation screen. It builds a new help dialog on each click,
 * sets the navigation help image and shows it.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.ui.ActionHelpDialog;

class QuickNavigationHelpClickListener implements View.OnClickListener {
    final QuickNavigationActionActivity activity;

    QuickNavigationHelpClickListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionHelpDialog helpDialog = new ActionHelpDialog(activity);
        helpDialog.setHelpImageResId(DrawableResources.help_action_navigation);
        helpDialog.show();
    }
}
