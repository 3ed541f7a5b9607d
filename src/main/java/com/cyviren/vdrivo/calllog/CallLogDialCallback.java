/*
 * Lets a UI show or hide the call list as the search reports updated items or starts playback.
 */
package com.cyviren.vdrivo.calllog;

public interface CallLogDialCallback
{
	public void onShow();
	public void onHide();
}
