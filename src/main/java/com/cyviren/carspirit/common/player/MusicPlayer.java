/*
 * Wraps one Android MediaPlayer and runs play, pause and stop on a background HandlerThread, while
 * the public methods set playbackState at once on the caller's thread and enqueue message codes 1,
 * 2 or 3. startPlayback takes the current Song from the SongProvider, reports it through
 * PlayerCallback, refuses to play during a phone call, requests audio focus, and either resumes
 * the prepared file or resets, prepares and seeks to the saved position. AudioFocusListener and
 * VolumeRestoreTask share the package-private mediaPlayer, mainHandler, playbackState,
 * volumeDucked and restoreVolumeTask fields. The call-state and suspend hooks resume only a pause
 * they caused themselves.
 */
package com.cyviren.carspirit.common.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.utils.VLog;

public class MusicPlayer
    implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Handler.Callback {
    private Context context = null;
    private SongProvider songProvider = null;

    /**
     * Package-private so the focus listener and restore task can change its volume; set to null
     * only by the release task on the player thread.
     */
    MediaPlayer mediaPlayer = null;
    private PlayerCallback callback = null;

    /**
     * The song last given to setDataSource; its path decides whether a later play can resume
     * instead of re-preparing.
     */
    private Song lastSong = null;
    /**
     * Position in milliseconds, reset to 0 for each new song and on a failed prepare, and
     * refreshed only while playing.
     */
    private int playbackPosition = 0;
    private boolean playerPrepared = false;

    private BecomingNoisyReceiver becomingNoisyReceiver = null;
    /**
     * pausedByCall and pausedByFocus record that this object itself paused playback, so only those
     * pauses are undone later.
     */
    private boolean pausedByCall = false;
    private boolean pausedByFocus = false;

    private AudioManager audioManager = null;
    /**
     * Main-thread handler used only for the delayed volume restore.
     */
    Handler mainHandler = null;

    private Looper looper = null;
    /**
     * Handler on the player thread; every prepare, start, pause and stop of the MediaPlayer goes
     * through its message queue.
     */
    private Handler handler = null;

    private TelephonyManager telephonyManager = null;

    // -- 1: paused, 2: playing, 3: stopped
    int playbackState = 1;

    boolean volumeDucked = false;
    private AudioFocusListener focusListener = new AudioFocusListener(this);
    Runnable restoreVolumeTask = new VolumeRestoreTask(this);

    public MusicPlayer(Context context) {
        this.context = context;
        initComponents();
    }

    private void initComponents() {
        HandlerThread thread = new HandlerThread("CarSpiritMediaPlayer", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // The MediaPlayer is created on the constructing thread but afterwards driven from the
        // player thread.
        createMediaPlayer();

        becomingNoisyReceiver = new BecomingNoisyReceiver(this);
        IntentFilter noisyFilter = new IntentFilter();
        noisyFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // The registered receiver stays registered until release() unregisters it.
        context.registerReceiver(becomingNoisyReceiver, noisyFilter);

        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        mainHandler = new Handler(context.getMainLooper());

        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        looper = thread.getLooper();
        handler = new Handler(looper, this);
    }

    /**
     * Release the resources.
     */
    public void release() {
        // Queued play, pause and stop messages are discarded, and the player is released on its
        // own thread after any message already running, so none of them runs against it.
        if (null != looper) {
            // Captured locally because the field is set to null right after the post, before the
            // runnable runs.
            final Looper playerLooper = looper;
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mediaPlayer) {
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.setOnErrorListener(null);

                        try {
                            mediaPlayer.stop();
                        } catch (IllegalStateException ex) {

                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    // Quitting from inside the posted runnable makes the teardown the last thing
                    // the thread does.
                    playerLooper.quit();
                }
            });
            looper = null;
        }

        if (becomingNoisyReceiver != null) {
            context.unregisterReceiver(becomingNoisyReceiver);
            becomingNoisyReceiver = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacks(restoreVolumeTask);
        }

        // Focus is abandoned on every call to release, even a repeated one.
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Set the song provider of the player.\n
     * The Song provider is responsible for selecting the
     * playback song and providing relative operations of song access.
     *
     * @param songProvider Song provider to set
     */
    public void setSongProvider(SongProvider songProvider) {
        this.songProvider = songProvider;
    }

    /**
     * Save the current playback position to the song provider.
     */
    public void savePlaybackPosition() {
        if (songProvider != null && mediaPlayer != null) {
            // getCurrentPosition is read on the calling thread, not the player thread.
            songProvider.setCurrentSongPlaybackPosition(mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Set the player callback
     * 
     * @param callback Callback to set
     */
    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void play() {
        playbackState = 2;
        handler.sendEmptyMessage(1);
    }

    public void pause() {
        playbackState = 1;
        handler.sendEmptyMessage(2);
    }

    public void stop() {
        playbackState = 3;
        handler.sendEmptyMessage(3);
    }

    private void startPlayback() {
        VLog.debug("CarSpiritMediaPlayer",
            "play, call state: " + telephonyManager.getCallState());

        if (songProvider == null) {
            return;
        }

        Song song = songProvider.getCurrentSong();
        if (song == null) {
            return;
        }

        // onSongChanged fires before the call and state checks, so listeners see the new song even
        // when playback is then refused.
        if (callback != null) {
            callback.onSongChanged(song);
        }

        if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            // -- device is busy now
            Toast.makeText(context, StringResourceIds.toast_can_not_play_music_when_phone_in_call, Toast.LENGTH_SHORT).show();
            return;
        }

        // -- check playback state
        if (playbackState != 2) {
            // Catches a pause or stop requested after this start was queued.
            return;
        }

        // -- request the audio focus
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);

        if (mediaPlayer != null) {
            // Same path, ignoring case, while still prepared means resume in place: pausing and
            // playing "/a.mp3" again just calls start(). After stop() clears playerPrepared, the
            // next play re-prepares and seeks to the saved position.
            if (playerPrepared && lastSong != null && song.path.compareToIgnoreCase(lastSong.path) == 0) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else {
                // lastSong is updated before preparing, so a failed prepare still records which
                // song was tried.
                lastSong = song;
                playbackPosition = 0;

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                try {
                    playerPrepared = false;
                    // reset returns the player to its idle state, so setDataSource is legal
                    // whatever state it was in.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(song.path);

                    // The synchronous prepare blocks the player thread, not the caller.
                    mediaPlayer.prepare();
                    playerPrepared = true;
                    // The provider zeroes this position whenever the current song changes, so a
                    // new song starts at 0 and a restored one resumes where it was saved.
                    playbackPosition = songProvider.getCurrentSongPlaybackPosition();
                    if (playbackPosition != 0) {
                        // -- restore the playback position
                        mediaPlayer.seekTo(playbackPosition);
                    }

                    mediaPlayer.start();
                } catch (Exception ex) {
                    VLog.error("CarSpiritMediaPlayer", Log.getStackTraceString(ex));
                    playbackPosition = 0;
                    if (callback != null) {
                        callback.onPlaybackError();
                    }
                }
            }

            // onPlaybackStarted is reported only if the player is really playing, so it is skipped
            // after a failed prepare.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (callback != null) {
                    callback.onPlaybackStarted();
                }
            }
        }
    }

    private void pausePlayback() {
        VLog.debug("CarSpiritMediaPlayer",
            "pause, call state: " + telephonyManager.getCallState());
        if (null != mediaPlayer) {
            try {
                // Pausing in an invalid state throws IllegalStateException, which is ignored;
                // onPlaybackPaused still fires.
                mediaPlayer.pause();
            } catch (IllegalStateException ex) {

            }
        }

        if (callback != null) {
            callback.onPlaybackPaused();
        }
    }

    private void stopPlayback() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            // lastSong is kept, but clearing playerPrepared forces the next play to reset and
            // prepare again.
            playerPrepared = false;
        }
    }

    public void togglePlayPause() {
        // Decides by the real MediaPlayer state, not playbackState, so a start still waiting in
        // the queue counts as not playing.
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void playPrevious() {
        if (songProvider != null) {
            // Moves the provider's index first and then queues play, which picks up the new
            // current song on the player thread.
            songProvider.getPrevSong();
            play();
        }
    }

    public void playNext() {
        if (songProvider != null) {
            songProvider.getNextSong();
            play();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying()
                : false;
    }

    public boolean isPlaybackRequested() {
        return playbackState == 2;
    }

    public Song getCurrentSong() {
        return lastSong;
    }

    public int getCurrentPosition() {
        // The stored position is refreshed only while playing; otherwise the last cached value is
        // returned.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playbackPosition = mediaPlayer.getCurrentPosition();
        }
        return playbackPosition;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playerPrepared = false;
        // Returning false makes MediaPlayer also call onCompletion, so an error during requested
        // playback moves on to the next song.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playbackState == 2) {
            // playback finished, play next song
            playNext();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown message codes return false so the handler reports them as unhandled.
        boolean handled = true;

        // -- 1: play, 2: pause, 3: stop
        switch (msg.what) {
        case 1:
            startPlayback();
            break;
        case 2:
            pausePlayback();
            break;
        case 3:
            stopPlayback();
            break;
        default:
            handled = false;
            break;
        }

        return handled;
    }

    private void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setVolume(1.0f, 1.0f);
    }

    public void suspendPlayback() {
        if (!pausedByFocus) {
            // The flag is captured only while unset: a suspend while playing sets it, and a second
            // suspend after the pause (state 1) keeps it true.
            pausedByFocus = playbackState == 2;
        }
        pause();
    }

    public void resumeSuspendedPlayback() {
        if (pausedByFocus) {
            pausedByFocus = false;
            play();
        }
    }

    /**
     * phone call state change handling
     *
     * @param state State to change
     */
    public void onCallStateChanged(int state) {
      switch (state) {
      case TelephonyManager.CALL_STATE_RINGING:
      case TelephonyManager.CALL_STATE_OFFHOOK:
          // Ringing and off-hook share one pause; ringing then answering pauses once, and
          // returning to idle plays again only when this code did the pausing.
          if (!pausedByCall && playbackState == 2) {
              // -- pause the playback
              pausedByCall = true;
              pause();
          }
          break;
      case TelephonyManager.CALL_STATE_IDLE:
          if (pausedByCall) {
              // -- resume the playback
              pausedByCall = false;
              play();
          }
          break;
      }
    }
}
