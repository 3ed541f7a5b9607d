/*
 * A focus session that registers with its SessionManager on requestFocus and unregisters on
 * abandonFocus, which pauses and resumes the player. With useOwnSession it also forwards to its
 * own AudioFocusManager, always passing 2 in place of the caller's use value.
 */
package com.cyviren.carspirit.common.utility;

import android.content.Context;

import com.cyviren.core.AudioFocusController;
import com.cyviren.vdrivo.audio.AudioFocusManager;

public class PlaybackSession extends AudioFocusManager {
  
  private SessionManager manager = null;
  private AudioFocusController delegate = null;

  public PlaybackSession(Context context, SessionManager manager,
      boolean useOwnSession) {
    super(context);
    this.manager = manager;
    if (useOwnSession) {
      delegate = new AudioFocusManager(context);
    }
  }

  @Override
  public void requestFocus(int use) {
    manager.addSession(this);
    
    if (delegate != null)
      delegate.requestFocus(2);
  }
  
  @Override
  public void abandonFocus() {
    manager.removeSession(this);
    
    if (delegate != null)
      delegate.abandonFocus();
  }
}
