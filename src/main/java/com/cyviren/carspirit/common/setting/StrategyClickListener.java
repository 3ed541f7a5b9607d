/*
 * Click listener holding the strategy activity. Its onClick is empty, so clicks on the view it is
 * attached to have no effect.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

class StrategyClickListener implements android.view.View.OnClickListener
{

    final DownloadStrategySettingActivity activity;

    StrategyClickListener(DownloadStrategySettingActivity downloadstrategysettingActivity)
    {
        super();
        activity = downloadstrategysettingActivity;
    }

    public void onClick(View v)
    {
    }
}
