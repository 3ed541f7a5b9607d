/*
 * Waits until the preview song provider is ready, then runs the player setup in PreviewLoadTask on
 * the UI thread and passes along the autoPlay choice.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.player.SongProviderReadyListener;

class PreviewLoadListener implements SongProviderReadyListener
{
    final PreviewMediaPlaybackActivity activity;
    final boolean autoPlay;
    
    PreviewLoadListener(PreviewMediaPlaybackActivity paramActivity, boolean paramAutoPlay)
    {
        this.activity = paramActivity;
        this.autoPlay = paramAutoPlay;
    }
    
    @Override
    public void onReady()
    {
        // runOnUiThread runs the task at once if this is already the UI thread, and posts it
        // otherwise.
        this.activity.runOnUiThread(new PreviewLoadTask(this));
    }
}
