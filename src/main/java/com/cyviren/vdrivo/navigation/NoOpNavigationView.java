package com.cyviren.vdrivo.navigation;

/**
 * A view that ignores every event.
 */
public class NoOpNavigationView implements NavigationView
{
	public void onShowResults()
	{
	}

	public void onShowError()
	{
	}

	public void onStateUpdated()
	{
	}

	public void onRetry()
	{
	}
}
