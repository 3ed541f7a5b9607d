package com.cyviren.carspirit.common.user;

import android.view.View;

import com.cyviren.carspirit.common.AppController;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * Back button click listener; resumes the channel when there is a controller and no activity is set, then
 * closes the page
 */
class BackClickListener implements View.OnClickListener {

    final BaseAccountActivity activity;

    BackClickListener(BaseAccountActivity baseAccountActivity) {
        activity = baseAccountActivity;
    }

    @Override
    public void onClick(View v) {
        AppController mController = (AppController) ServiceLocator.getRouteEngine();
        if (mController != null && mController.getActivity() == null) {
            mController.resumeChannel();
        }
        activity.finish();
    }
}
