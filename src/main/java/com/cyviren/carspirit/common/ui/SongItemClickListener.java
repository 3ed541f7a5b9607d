/*
 * Row tap handler for the song list dialog. A playable song closes the dialog and is passed to the
 * song selection listener. An online song that is not yet playable only shows a wait toast.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;

class SongItemClickListener implements View.OnClickListener
{
    final int position;
    final SongListAdapter adapter;
    
    SongItemClickListener(SongListAdapter paramAdapter, int paramPosition)
    {
        this.adapter = paramAdapter;
        this.position = paramPosition;
    }

    @Override
    public void onClick(View paramView)
    {
        Song song = adapter.dialog.songs.get(position);
        
        // A song that is not an OnlineSong counts as playable. An OnlineSong is playable only when
        // its status is 1.
        boolean isReadyForPlay = (song instanceof OnlineSong == false || ((OnlineSong) song).status == 1);
        
        if (isReadyForPlay == true)
        {
            // The dialog is dismissed before the listener runs, so the listener sees a closed
            // dialog.
            this.adapter.dialog.dismiss();
            
            if (this.adapter.dialog.songSelectedListener != null)
                this.adapter.dialog.songSelectedListener.onSongSelected(this.adapter.dialog.songs.get(this.position));
        }
        else
        {
            Toast.makeText(this.adapter.dialog.getContext(), this.adapter.dialog.getContext().getString(StringResourceIds.toast_wait_for_download), Toast.LENGTH_SHORT).show();
        }
        
    }
    
}
