/*
 * Told when an update download's progress dialog appears, and when it closes for any reason.
 */
package com.cyviren.carspirit.common.ui;

public abstract interface UpdateDownloadCallback
{
    public abstract void onDownloadStarted();

    public abstract void onDownloadFinished();
}
