/*
 * Receives the song the user picked from the song list dialog, after the dialog has closed.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.player.Song;

public abstract interface OnSongSelectedListener
{
    public abstract void onSongSelected(Song song);
}
