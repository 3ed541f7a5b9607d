package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A {@link DialogInterface.OnClickListener} implementation for the dialog prompting
 * for the default download song count in download strategy setting activity.
 */
class SongCountChoiceListener implements DialogInterface.OnClickListener {

    final DownloadSongCountClickListener owner;
    final String[] songCountOptions;

    /**
     * Stores the chosen row's index and shows that row's label as the summary.
     */
    SongCountChoiceListener(DownloadSongCountClickListener owner, String[] songCountOptions) {
        this.owner = owner;
        this.songCountOptions = songCountOptions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // put the index of items array that user choose in shared preference
        SharedPreferences customSharedPreference = PreferenceManager
                .getDefaultSharedPreferences(owner.activity);
        SharedPreferences.Editor editor = customSharedPreference.edit();
        editor.putInt("pref_default_download_song_count", which);
        // commit() writes synchronously, so the next dialog reads the new index.
        editor.commit();

        owner.summaryView.setText(String.valueOf(songCountOptions[which]));
        // Single-choice rows don't close the dialog on their own.
        dialog.dismiss();
    }
}
