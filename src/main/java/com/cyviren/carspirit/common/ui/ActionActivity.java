/*
 * Base activity bound to one action from the channel action registered under id 160000. onCreate
 * resolves the action from the "action_id" extra through getAction and closes at once if that
 * action is no longer the channel's current one. Otherwise it registers an ActionExitListener so
 * the action's exit finishes the activity. mIsActive follows onResume and onPause, so
 * onBackPressed can tell whether another activity covers this one and, if so, reset the channel to
 * its main state.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

public class ActionActivity extends BaseActionBarActivity {

    public AbstractAction mAction = null;
    protected boolean mIsActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mAction must be set before isCurrentChannelActivity runs, because that check compares it
        // with the channel's current channel.
        mAction = getAction();
        if (!isCurrentChannelActivity()) {
            // Close this activity since we are not in the channel any more.
            finish();
        } else if (mAction != null) {
            mAction.setOnActionExitListener(new ActionExitListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
    }

    @Override
    protected AbstractAction getAction() {
        AbstractAction action = null;

        Intent intent = getIntent();
        // A missing extra yields 0, which means no action, so getAction returns null.
        int actionId = intent.getIntExtra("action_id", 0);
        if (actionId != 0) {
            ChannelAction mChannel = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
            action = mChannel.getActionById(actionId);
            if (action != null) {
                action.init(null);
            }
        }

        return action;
    }

    protected boolean isCurrentChannelActivity() {
        ChannelAction mChannel = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
        if (mChannel != null) {
            return mAction == mChannel.getCurrentChannel();
        }

        // With no channel action registered, the activity counts as current and stays open.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // if this activity is not active (another activity is on top of it),
        // reset the channel to its main state.
        if (!mIsActive) {
            ChannelAction mChannel = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
            if (mChannel != null) {
                mChannel.resetToMain();
            }
        }
    }
}
