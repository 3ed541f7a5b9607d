/*
 * Decides how the app starts. Without a login it opens the login screen after one second; with a
 * service already running it resumes the current channel action and closes at once; otherwise it
 * starts and binds the service from a worker thread. Once the bound service reports ready, the
 * screen closes no sooner than 500 ms after onCreate. Package-private fields are shared with the
 * helper tasks and the service connection.
 */
package com.cyviren.carspirit.common;

import android.app.Activity;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;

public class SplashScreenActivity extends Activity
{
    /**
     * Set by SplashServiceConnection on bind and cleared on disconnect; onDestroy unbinds only
     * while it is set.
     */
    VDrivoService        service = null;
    private long               startTime = 0;
    ProgressBar          progressBar = null;
    private Thread             initThread = null;
    ServiceConnection    serviceConnection = new SplashServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taken at creation so finishAfterMinimumDelay measures the minimum display time from
        // here.
        startTime = System.currentTimeMillis();
        setContentView(LayoutIds.activity_splash_screen);
        progressBar = (ProgressBar)findViewById(ViewIds.progressbar_init);
        progressBar.setVisibility(View.VISIBLE);

        CarSpiritApplication app = (CarSpiritApplication)getApplication();
        if (!app.getSharedState().isLoggedIn())
        {
            Handler handler = new Handler();
            handler.postDelayed(new StartLoginActivityTask(this), 1000);
        }
        else
        {
            // A local that shadows the field; it only checks for an existing instance and binds
            // nothing.
            VDrivoService service = VDrivoService.getInstance();
            if (service != null)
            {
                ChannelAction action = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
                if (action != null)
                {
                    action.resumeCurrentAction();
                }
                progressBar.setVisibility(View.GONE);
                finish();
            }
            else
            {
                // Runs on its own thread because StartServiceTask calls CommonUtil.wait(400)
                // first, which keeps the main thread free; the window flags keep the screen on
                // meanwhile.
                initThread = new Thread(new StartServiceTask(this));
                initThread.start();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (service != null)
            unbindService(serviceConnection);
    }

    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        setContentView(LayoutIds.activity_splash_screen);
    }

    final void finishAfterMinimumDelay()
    {
        final long MINIMUM_DELAY_MILLIS = 500;
        Handler handler = new Handler(Looper.getMainLooper());
        long elapsed = System.currentTimeMillis() - startTime;
        long delay = MINIMUM_DELAY_MILLIS - elapsed;
        // Example: 320 ms elapsed leaves 180 ms; 700 ms elapsed gives -200, clamped to 0 so the
        // task runs at once.
        if (delay < 0)
            delay = 0;
        handler.postDelayed(new DismissSplashTask(this), delay);
    }

}
