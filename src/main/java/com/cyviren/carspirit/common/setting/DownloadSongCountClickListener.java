/*
 * Opens a single-choice dialog of song count options with the saved choice preselected.
 * SongCountChoiceListener then stores the new index and updates summaryView.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.StringResourceIds;

/**
 * A click listener for song count selection text view in download strategy
 * setting activity. Display download count choice dialog.
 */
class DownloadSongCountClickListener implements View.OnClickListener {
    
    final DownloadStrategySettingActivity activity;
    final TextView summaryView;
    
    DownloadSongCountClickListener(DownloadStrategySettingActivity activity, TextView summaryView) {
        this.activity = activity;
        this.summaryView = summaryView;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResourceIds.text_default_download_song_count_dialog_title);
        
        //Retrieving the value from its shared preference
        int x = PreferenceManager.getDefaultSharedPreferences(activity).getInt(
                "pref_default_download_song_count", 0);
        // The preference stores an index into this array, not the count itself, so the array order
        // must stay stable. With no saved value, the first item (index 0) is checked.
        final String[] items = activity.getResources().getStringArray(
                OptionResources.option_default_download_song_count);
        
        // items is passed on so the choice listener can put the chosen label text into
        // summaryView.
        builder.setSingleChoiceItems(items, x, new SongCountChoiceListener(this, items));
        builder.show();
    }
}
