package com.cyviren.vdrivo.callback;

/**
 * No-operation {@link Refreshable} implementation.
 *
 */
public class NoOpRefreshable implements Refreshable {

    /**
     * Refresh requests are accepted and ignored, with no side effects.
     */
    @Override
    public void refresh() {
        // No-op
    }
}
