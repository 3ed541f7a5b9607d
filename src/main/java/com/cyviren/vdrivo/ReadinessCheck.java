package com.cyviren.vdrivo;

/**
 * Check that decides whether VDrivoService may start.
 * <p>
 * If a registered check is not ready, the service stops itself on creation.
 */
public abstract class ReadinessCheck
{
	/**
	 * Checked only in VDrivoService.initialize, after the application component attaches.
	 */
	public abstract boolean isReady();
}
