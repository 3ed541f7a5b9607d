package com.cyviren.vdrivo.audio;

import android.content.Context;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory that builds a new AudioFocusManager on each call, all sharing the provider's context. It
 * also records every controller it hands out in a list.
 */
public class AudioFocusProvider implements AudioFocusFactory
{
  protected Context context = null;
  /**
   * Grows by one on each createController call.
   */
  protected List<AudioFocusController> controllers = null;
  
  public AudioFocusProvider(Context context) {
    this.context = context;
    this.controllers = new ArrayList<AudioFocusController>();
  }
  
  @Override
  public AudioFocusController createController() {
    AudioFocusManager controller = new AudioFocusManager(this.context);
    this.controllers.add(controller);
    return controller;
  }
}
