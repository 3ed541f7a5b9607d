/*
 * Tracks the playback sessions that currently hold focus and keeps the MusicPlayer suspended while
 * any exist. Sessions from createSession or createController go into the inherited controllers
 * list. PlaybackSession calls addSession and removeSession from its requestFocus and abandonFocus.
 */
package com.cyviren.carspirit.common.utility;

import android.content.Context;

import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.core.AudioFocusController;
import com.cyviren.vdrivo.audio.AudioFocusProvider;

import java.util.ArrayList;
import java.util.List;

public class SessionManager extends AudioFocusProvider {
  public boolean active = false;
  
  private List<AudioFocusController> sessions = null;
  private MusicPlayer player = null;
  
  public SessionManager(Context context, MusicPlayer player) {
    super(context);
    sessions = new ArrayList<AudioFocusController>();
    this.player = player;
  }
  
  public AudioFocusController createSession(boolean useOwnSession) {
    AudioFocusController session = new PlaybackSession(context, this, useOwnSession);
    controllers.add(session);
    return session;
  }
  
  @Override
  public AudioFocusController createController() {
    return createSession(true);
  }
  
  public void addSession(AudioFocusController session) {
    if (!sessions.contains(session)) {
      sessions.add(session);
    }
    
    // Runs on every add, duplicates included, so each focus request suspends playback again.
    player.suspendPlayback();
  }
  
  public void removeSession(AudioFocusController session) {
    if (sessions.contains(session)) {
      sessions.remove(session);
    }
    
    // Resumes only when the last session leaves: with two sessions, the first removal leaves
    // playback suspended.
    if (sessions.isEmpty()) {
      player.resumeSuspendedPlayback();
    }
  }
}
