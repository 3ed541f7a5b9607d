/*
 * Base playback screen for song-list channels. It takes the player and song provider from the
 * current action, shows the current song's title, artist, cover and timing, and wires the
 * previous, play/pause, next and song-list controls. Progress is refreshed by a task that reposts
 * itself every second through a main-looper handler while playing; onDestroy removes it. Song info
 * and progress are drawn only when a player exists. Subclasses override initView and
 * setupPlayControls to add their own controls.
 */
package com.cyviren.carspirit.common.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.player.SongProvider;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * The base class of media playback view.
 */
public class MediaPlaybackActivity extends ActionActivity {
    private ListView songListView = null;
    private TextView titleView = null;
    private TextView artistView = null;
    private ImageButton previousButton = null;
    ImageButton playPauseButton = null;
    private ImageButton nextButton = null;
    private ImageView coverView = null;
    private SeekBar progressBar = null;
    private TextView elapsedView = null;
    private TextView durationView = null;
    /**
     * Current song's duration in the units formatTime divides by 1000; it is 0 with no song and
     * serves as the divisor for the seek bar ratio.
     */
    int durationMs = 0;

    protected MusicPlayer player = null;
    protected SongProvider songProvider = null;
    private Handler handler = null;
    SongListDialog progressListener = null;
    /**
     * Created along with the field so that onDestroy can remove this same instance from the
     * handler.
     */
    private Runnable updateProgressTask = new UpdateProgressTask(this);

    // Static entry to the private song info display.
    static void displaySongInfo(MediaPlaybackActivity activity, Song song) {
        activity.showSongInfo(song);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_media_playback);
        // Bound to the main looper, so posted progress updates run on the UI thread.
        handler = new Handler(getMainLooper());
        // Without an action, player and provider stay null, and each player-dependent step below
        // is skipped.
        if (mAction != null) {
            player = ((SongListChannel)mAction).getMediaPlayer();
            songProvider = ((SongListChannel)mAction).getSongProvider();
        }

        // initView runs before the callback is set, so the views it looks up exist before any
        // player event arrives.
        initView();
        if (player != null) {
            player.setCallback(new MediaPlaybackListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes on each resume during an active call, so the screen cannot be used while a call
        // is in progress.
        if (ServiceLocator.getCallHandler().isInCall()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting progress task so that it does not keep updating views of the
        // destroyed activity.
        handler.removeCallbacks(updateProgressTask);
        if (mAction != null) {
            // Clears the exit listener so that the action stops calling back into this finished
            // activity.
            mAction.setOnActionExitListener(null);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setupActionBarTitle();
        // The layout branch is chosen from which views the inflated layout contains, not from the
        // device configuration.
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            setupSongListView();
        } else {
            setupLandscapeLayout();
        }
        setupProgressViews();

        setupPlayControls();

        setupListButton();
    }

    private int getOrientation() {
        // Only the landscape layout contains this marker view; if it is absent, the layout is
        // treated as portrait.
        if (findViewById(ViewIds.orientation_landscape) != null) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else return Configuration.ORIENTATION_PORTRAIT;
    }

    private void setupSongListView() {
        songListView = (ListView)findViewById(ViewIds.listview_song);
        songListView.setVisibility(View.GONE);
    }

    private void setupLandscapeLayout() {
    }

    private void setupActionBarTitle() {
        if (mAction != null) {
            TextView titleBar = (TextView)findViewById(ViewIds.title_action_bar);
            titleBar.setText(mAction.getName());
        }
    }

    private void setupProgressViews() {
        progressBar = (SeekBar)findViewById(ViewIds.seekbar_song_elapse);
        // The seek bar runs from 0 to 1000, so each step is a tenth of a percent of the song.
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        elapsedView = (TextView)findViewById(ViewIds.textview_song_elapse);
        durationView = (TextView)findViewById(ViewIds.textview_song_duration);
        elapsedView.setText("");
        durationView.setText("");
        titleView = (TextView)findViewById(ViewIds.textview_song_title);
        artistView = (TextView)findViewById(ViewIds.textview_song_artist);
        coverView = (ImageView)findViewById(ViewIds.imageview_song_cover);
        // Draws the current song and position at once instead of waiting for the first player
        // event.
        updateSongInfo();
        updateProgress();
    }

    protected void setupPlayControls() {
        if (player != null) {
            previousButton = (ImageButton)findViewById(ViewIds.previous);
            previousButton.setOnClickListener(new SkipBackClickListener(this));

            playPauseButton = (ImageButton)findViewById(ViewIds.play_pause);
            playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
            // Only when the player is already playing does the button switch to pause and progress
            // tracking resume; otherwise the layout's default icon stays.
            if (player.isPlaying()) {
                playPauseButton.setImageResource(DrawableResources.icon_music_pause);
                updateSongInfo();
                updateProgress();
            }

            nextButton = (ImageButton)findViewById(ViewIds.next);
            nextButton.setOnClickListener(new SkipForwardClickListener(this));
        }
    }

    protected void setupListButton() {
        View listButton = findViewById(ViewIds.imagebutton_list);
        listButton.setOnClickListener(new SongListClickListener(this));
    }

    private void showSongInfo(Song song) {
        // Fields are reset first, so a null song or a missing artist or cover shows blanks and the
        // default cover rather than the previous song's data.
        titleView.setText("");
        artistView.setText("");
        coverView.setImageResource(DrawableResources.icon_default_cover_view);
        durationMs = 0;
        if (song != null) {
            titleView.setText(song.title);
            // An artist of "<unknown>", in any letter case, is shown as blank.
            if (song.artist != null && !song.artist.equalsIgnoreCase("<unknown>")) {
                artistView.setText(song.artist);
            }
            Bitmap bm = song.loadArtwork();
            if (bm != null) {
                coverView.setImageBitmap(bm);
            }
            // The duration is narrowed to int; in milliseconds, that fits up to about 24.8 days.
            durationMs = (int)song.duration;
        }
    }

    final void updateSongInfo() {
        if (player != null) {
            showSongInfo(player.getCurrentSong());
        }
    }

    final void updateProgress() {
        if (player != null) {
            // The position is treated like durationMs: both pass through formatTime, which divides
            // by 1000.
            int elapsedSec = player.getCurrentPosition();
            int progress = 0;
            // Widened to long before multiplying so large positions do not overflow. For example,
            // a position of 30000 against a duration of 120000 gives 30000*1000/120000 = 250 on
            // the 0–1000 bar. A zero duration keeps the bar at 0 instead of dividing by zero.
            if (durationMs != 0) progress = (int)((long)elapsedSec * 1000 / durationMs);
            progressBar.setProgress(progress);
            elapsedView.setText(formatTime(elapsedSec));
            durationView.setText(formatTime(durationMs));
            // Reposts itself only while playing; after a pause, the bar stays still until
            // something calls updateProgress again.
            if (player.isPlaying()) handler.postDelayed(updateProgressTask, 1000);
        }
    }

    private String formatTime(int time_ms) {
        // Truncates to whole seconds; formatElapsedTime then gives MM:SS or H:MM:SS, so 125000
        // becomes 02:05.
        int sec = time_ms / 1000;
        StringBuilder builder = new StringBuilder();
        String timeStr = DateUtils.formatElapsedTime(builder, sec);
        return timeStr;
    }
}
