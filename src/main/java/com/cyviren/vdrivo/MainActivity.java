package com.cyviren.vdrivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Main Activity for V-Drivo
 * <p>
 * This is a dummy activity simply to bring the app to front.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent;
		
		// Use the package's launch intent if the service is not available.
		// Otherwise bring the main activity class set on the service to front.
		VDrivoService service = VDrivoService.getInstance();
		// With no running service there is no main activity class to target, so fall back to the
		// package's own launch intent.
		if (service == null)
		{
			intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		}
		else
		{
			Class<?> cls = service.getMainActivityClass();
			intent = new Intent(this, cls);
			// REORDER_TO_FRONT moves an existing instance of that activity to the top of its task
			// instead of creating another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		
		startActivity(intent);
		// This activity only forwards, so it closes right after starting the target.
		finish();
	}
}
