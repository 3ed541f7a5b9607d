/*
 * Row tag for the song list that keeps the title view found when the row was inflated.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.TextView;

class SongViewHolder
{
    final SongListDialog dialog;
    TextView nameView;

    SongViewHolder(SongListDialog paramDialog)
    {
        this.dialog = paramDialog;
    }
}
