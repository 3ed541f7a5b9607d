/*
 * After the navigation prompt finishes speaking, posts a ReleaseRecognizerTask on the main looper
 * to run 5000 ms later.
 */
package com.cyviren.carspirit.common.action.channel;

import android.os.Handler;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class SpeakOverListener implements TtsSpeakOverListener {
    
    final ChannelAction channel;
    
    SpeakOverListener(ChannelAction channel) {
        this.channel = channel;
    }
    
    @Override
    public void onSpeakOver() {
        Handler postHandler = new Handler(channel.mContext.getMainLooper());
        postHandler.postDelayed(new ReleaseRecognizerTask(this), 5000L);
    }
    
}
