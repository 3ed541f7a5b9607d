/*
 * Click handler that resumes the voice navigation search of its activity. It does nothing while
 * the activity has no action set.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class NavigationConfirmClickListener implements View.OnClickListener {
    final InstanceVoiceNavigationActionActivity activity;

    NavigationConfirmClickListener(
            InstanceVoiceNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.action != null) {
            activity.action.resumeSearch();
        }
    }
}
