/*
 * Overrides acquire to check its conditions on every call; release is inherited unchanged.
 */
package com.cyviren.carspirit.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.utility.ScreenKeeper;

/** CarSpirit 的屏幕控制器, 只有在设置了保持屏幕开启并且在通话时, 才保持屏幕开启 */
public class ScreenController extends ScreenKeeper
{

	public ScreenController(Context context)
	{
		super(context);
	}

	@Override
	public void acquire()
	{
		// Read on each acquire, so a changed setting takes effect on the next call without being
		// cached here.
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);

		boolean keepOn    = shared.getBoolean("keep_screen_on", false);

		// If either condition is false, the call does nothing, leaving the screen as it was.
		if (keepOn == true && ServiceLocator.getSmsHandler().isConnected()) {
			super.acquire();
		}
	}


	
}
