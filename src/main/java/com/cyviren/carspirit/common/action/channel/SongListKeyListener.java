/*
 * Maps three device key codes to commands on the channel's MusicPlayer: 1001 plays the previous
 * song, 1002 the next one, and 1005 toggles play and pause. Other codes do nothing, and false is
 * returned for every code, the handled ones included.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.core.device.KeyListener;

class SongListKeyListener implements KeyListener {

  @Override
  public boolean onKeyPressed(int keyCode) {
    switch (keyCode) {
    case 1001:
      songListChannel.mCarSpiritMediaPlayer.playPrevious();
      break;

    case 1002:
      songListChannel.mCarSpiritMediaPlayer.playNext();
      break;

    case 1005:
      songListChannel.mCarSpiritMediaPlayer.togglePlayPause();
      break;
    }
    return false;
  }

  SongListKeyListener(SongListChannel songlistchannel) {
    super();
    songListChannel = songlistchannel;
  }

  final SongListChannel songListChannel;
}
