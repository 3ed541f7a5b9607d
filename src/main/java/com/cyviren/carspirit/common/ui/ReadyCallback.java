/*
 * Single callback with no arguments, for signalling that something has become ready.
 */
package com.cyviren.carspirit.common.ui;

public interface ReadyCallback {

	void onReady();

}
