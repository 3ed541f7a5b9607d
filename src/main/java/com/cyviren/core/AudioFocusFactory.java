/*
 * Factory contract whose single method, createController, returns an AudioFocusController.
 */
package com.cyviren.core;

public interface AudioFocusFactory {
	AudioFocusController createController();
}
