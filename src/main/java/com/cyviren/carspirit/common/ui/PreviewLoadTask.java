/*
 * Gives the activity's player its song provider. When autoPlay is off, it calls play and then
 * pause at once, leaving the player paused rather than playing.
 */
package com.cyviren.carspirit.common.ui;

class PreviewLoadTask implements Runnable
{
    final PreviewLoadListener owner;

    PreviewLoadTask(PreviewLoadListener paramListener)
    {
        this.owner = paramListener;
    }

    @Override
    public void run()
    {
        owner.activity.player.setSongProvider(owner.activity.songProvider);
        if (!owner.autoPlay)
        {
            owner.activity.player.play();
            owner.activity.player.pause();
        }
    }
}
