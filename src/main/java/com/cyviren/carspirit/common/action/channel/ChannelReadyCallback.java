/*
 * Callback type with one no-argument method, onReady, for code that waits for a channel to become
 * ready.
 */
package com.cyviren.carspirit.common.action.channel;

public interface ChannelReadyCallback {
	public void onReady();
}
