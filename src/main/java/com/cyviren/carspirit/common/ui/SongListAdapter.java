/*
 * Adapter for the song list dialog that reads the dialog's song list and player directly. Each row
 * shows the song title. A row is marked selected when its song equals the player's current song,
 * and disabled while an online song is not yet playable.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;

class SongListAdapter extends BaseAdapter 
{
    final SongListDialog dialog;

    SongListAdapter(SongListDialog paramDialog) 
    {
        this.dialog = paramDialog;
    }

    @Override
    public int getCount() 
    {
        // Without a list the count is 0, so getView is never asked for a row.
        if (dialog.songs != null)
            return dialog.songs.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int paramInt) 
    {
        return null;
    }

    @Override
    public long getItemId(int paramInt) 
    {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) 
    {
        SongViewHolder localViewHolder;
        // A row view is inflated only when there is none to recycle. Its holder is stored as the
        // view's tag so later binds skip the view lookup.
        if (paramView == null) 
        {
            paramView = ((LayoutInflater)this.dialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.item_song_list_dialog, paramViewGroup, false);
            localViewHolder = new SongViewHolder(this.dialog);
            localViewHolder.nameView = ((TextView)paramView.findViewById(ViewIds.textview_song_name));
            paramView.setTag(localViewHolder);
        }
        else
        {
            localViewHolder = (SongViewHolder) paramView.getTag();
        }
        
        Song localSong = this.dialog.songs.get(paramInt);
        localViewHolder.nameView.setText(localSong.title);
        
        Song currentSong = this.dialog.player.getCurrentSong();
        // Songs are compared with equals, so a different but equal song object also counts as
        // current.
        boolean isSelected = currentSong != null && currentSong.equals(localSong);
        localViewHolder.nameView.setSelected(isSelected == true);
        
        boolean isReadyForPlay = (localSong instanceof OnlineSong == false || ((OnlineSong) localSong).status == 1);
        
        localViewHolder.nameView.setEnabled(isReadyForPlay == true);
        
        // The listener is attached again on every bind, because a recycled view may now show a
        // different position.
        paramView.setOnClickListener(new SongItemClickListener(this, paramInt));
        
        return paramView;
    }
}
