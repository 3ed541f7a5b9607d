package com.cyviren.vdrivo;

/**
 * Base class for classes that need a reference to VDrivoService.
 */
abstract public class ServiceAware
{
	/**
	 * Starts null; subclasses must assign it themselves, because nothing here does.
	 */
	protected VDrivoService service = null;

	public abstract void attachService(VDrivoService service);
}
