/*
 * Flips the stored auto-download preference on each click and swaps the check icon to match the
 * new value.
 */
package com.cyviren.carspirit.common.setting;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;

class AutoDownloadToggleListener implements android.view.View.OnClickListener
{

    final ImageView checkIcon;
    final DownloadStrategySettingActivity activity;

    AutoDownloadToggleListener(DownloadStrategySettingActivity downloadstrategysettingActivity, ImageView imageview)
    {
        super();
        activity = downloadstrategysettingActivity;
        checkIcon = imageview;
    }

    public void onClick(View v)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // XOR with true negates the stored value, and a missing key reads as true, so the first
        // click stores false. Example: stored true gives flag false and the unchecked icon.
        boolean flag = settings.getBoolean("pref_auto_download_song", true) ^ true;
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("pref_auto_download_song", flag);
        // commit writes synchronously, so the new value is in storage before the icon changes.
        editor.commit();
        if(flag)
            checkIcon.setImageResource(DrawableResources.btn_check);
        else
            checkIcon.setImageResource(DrawableResources.btn_uncheck);
    }
}
