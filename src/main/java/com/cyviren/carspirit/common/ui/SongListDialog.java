/*
 * Side panel dialog that lists a SongProvider's songs, with buttons that toggle playback mode and
 * playback order and a close button. Call setPlayer before the dialog is first shown, because
 * onCreate reads the player and the song list to build the views. refresh needs onCreate to have
 * run. Picking a playable song closes the dialog and reports the song through
 * songSelectedListener.
 */
package com.cyviren.carspirit.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.StyleRes;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.player.SongProvider;

import java.util.ArrayList;
import java.util.List;

public class SongListDialog extends Dialog 
{
    /**
     * These fields are package-visible so the row adapter and the button listeners can read them.
     */
    OnSongSelectedListener songSelectedListener = null;
    /**
     * Holds a copy of the player's songs made in setPlayer. Later changes to the player's own list
     * appear here only after setPlayer runs again.
     */
    List<Song> songs = null;
    SongProvider player = null;
    
    private ImageButton playbackModeButton = null;
    private ImageButton playbackOrderButton = null;
    
    private ListView songListView = null;
    SongListAdapter songAdapter = null;
    
    public SongListDialog(Context context)
    {
        super(context, StyleRes.SongListDialog);
        songs = new ArrayList<Song>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_song_list);
        // Left gravity with content width and full height makes the dialog a full-height panel on
        // the left edge.
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        initViews();
    }
    
    public void setPlayer(SongProvider player)
    {
        this.player = player;
        songs.clear();
        songs.addAll(this.player.getSongs());
    }
    
    public void refresh()
    {
        songAdapter.notifyDataSetChanged();
        
        Song currentSong = player.getCurrentSong();
        if (currentSong != null)
        {
            // The current song is found by equals in the copied list, and the list scrolls to it.
            this.songListView.smoothScrollToPosition(songs.indexOf(currentSong));
        }
    }
    
    public void setSongSelectedListener(OnSongSelectedListener listener)
    {
        songSelectedListener = listener;
    }
    
    private void initViews()
    {
        TextView songCount = (TextView) findViewById(ViewIds.textview_song_count);
        songListView = (ListView) findViewById(ViewIds.listview_song);
        songAdapter = new SongListAdapter(this);
        songListView.setAdapter(songAdapter);
        // The count is formatted only once, at creation. refresh does not update it.
        songCount.setText(String.format(getContext().getString(StringResourceIds.song_count), songs.size()));
        
        this.playbackModeButton = (ImageButton) findViewById(ViewIds.imagebutton_playback_mode);
        this.playbackModeButton.setOnClickListener(new PlaybackModeClickListener(this));
        updatePlaybackModeView();
        
        this.playbackOrderButton = (ImageButton) findViewById(ViewIds.imagebutton_playback_order);
        this.playbackOrderButton.setOnClickListener(new PlaybackOrderClickListener(this));
        updatePlaybackOrderView();
        
        this.findViewById(ViewIds.imagebutton_close).setOnClickListener(new CloseClickListener(this));
    }

    final void updatePlaybackModeView()
    {
        // If the player does not support playback mode, the button is hidden, but its icon is
        // still set. Mode 0 shows the repeat icon and any other value shows the random icon.
        if (this.player.isSupportPlaybackMode() == false)
            this.playbackModeButton.setVisibility(View.GONE);
        if (this.player.getPlaybackMode() == 0)
            this.playbackModeButton.setImageResource(DrawableResources.icon_music_repeat);
        else
            this.playbackModeButton.setImageResource(DrawableResources.icon_music_random);
    }

    final void updatePlaybackOrderView() {
        // Same pattern for playback order: 0 shows the ascending icon and any other value shows
        // the descending icon.
        if (this.player.isSupportPlaybackOrder() == false)
            this.playbackOrderButton.setVisibility(View.GONE);
        if (this.player.getPlaybackOrder() == 0)
            this.playbackOrderButton.setImageResource(DrawableResources.ic_sort_asc);
        else
            this.playbackOrderButton.setImageResource(DrawableResources.ic_sort_desc);
    }
    
}
