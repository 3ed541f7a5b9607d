/*
 * Long-running Android service that wires the app's sub-components together and owns their
 * lifetime. onCreate runs initialize, which creates the ServiceLocator, starts the screen and
 * network monitors, and lets the application component call back into the setters. Those setters
 * store each component, and most also publish it on the locator. If the readiness gate allows it,
 * the service then publishes its static instance, enters the foreground and starts the modules it
 * was given. onDestroy leaves the foreground, and releaseResources stops and drops the components.
 */
package com.cyviren.vdrivo;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyviren.core.ActionHandler;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.LocationProvider;
import com.cyviren.core.RouteEngine;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.VoiceEngine;
import com.cyviren.core.device.NavigationAdapter;
import com.cyviren.core.device.RemoteControl;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.UserActionController;
import com.cyviren.vdrivo.location.LocationTracker;
import com.cyviren.vdrivo.notification.NotificationQueue;
import com.cyviren.vdrivo.service.NavigationManager;
import com.cyviren.vdrivo.sms.SmsManager;
import com.cyviren.vdrivo.utility.AppDownloadManager;
import com.cyviren.vdrivo.utility.DialerController;
import com.cyviren.vdrivo.utility.NetworkMonitor;
import com.cyviren.vdrivo.utility.ScreenStateMonitor;
import com.cyviren.vdrivo.utility.UpdateChecker;

/**
 * The core service of VDrivo.
 */
@SuppressWarnings("unused")
public class VDrivoService extends Service
{
	/**
	 * Set only once initialize passes the readiness check, and cleared first on release. So
	 * getInstance returns null before start-up, after a refused start and during teardown.
	 * MainActivity relies on this to fall back to the package launch intent.
	 */
	private static VDrivoService instance = null; ///< singleton

	private ActionProvider sessionManager = null;
	private UserActionController callManager = null;
	private NavigationManager deviceController = null;
	RemoteControl networkClient = null;
	private ContactsProvider wakeLock = null;
	private DialerController sensorManager = null;
	private LocationTracker voiceSession = null;
	private SmsManager smsManager = null;
	private UpdateChecker heartbeatTimer = null;
	private SoundPlayer audioRecorder = null;
	private AppDownloadManager alarmManager = null;
	private NavigationAdapter settingsStore = null;
	private AudioFocusFactory configStore = null;
	AbstractKeyManager dataStore = null;
	private Class<?> mainActivityClass = null;
	private ScreenStateMonitor connectionMonitor = null;
	private VoiceEngine eventLogger = null;
	/**
	 * Null means no check; a check that is not ready makes initialize stop the service.
	 */
	private ReadinessCheck gate = null; ///< to allow/disallow service creation
	volatile boolean started = false;
	private Notification foregroundNotification = null; ///< for staying in foreground
	private RouteEngine vehicleLink = null;
	private EventCallbacks eventCallbacks = null;
	private NotificationQueue vehicleState = null;
	private LocationProvider powerMonitor = null;
	private NetworkMonitor displayController = null;
	private ServiceLocator actionManager = null;
	/**
	 * One binder built around this service is returned to every client that binds.
	 */
	private final IBinder binder = new VDrivoBinder(this);
	private ActionHandler serviceListener = new LaunchAppCallback(this);

	/**
	 * Callback method executed when this service gets created
	 */
	@Override
	public void onCreate()
	{
		initialize();
	}

	/**
	 * Callback method executed when this service gets destroyed
	 */
	@Override
	public void onDestroy()
	{
		// Passing true also removes the foreground notification before the components are
		// released.
		stopForeground(true);
		releaseResources();
		super.onDestroy();
	}
	
	/**
	 * Callback method executed when this service starts
	 */
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId)
	{
		return super.onStartCommand(intent, Service.START_FLAG_REDELIVERY, startId);
	}
	
	/**
	 * Callback method executed when this service binds to another component
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
	
	/**
	 * Initialize services
	 */
	private void initialize()
	{
		VLog.debug("VDrivoService", "VDrivoService init");

		// Service Locator for giving clients access to sub-components
		actionManager = new ServiceLocator();
		// The locator must exist before attachService runs, because most component setters publish
		// to it.
		ServiceLocator.setInstance(actionManager);
		
		// Register app level callback
		registerAppListener();
		
		// Screen state monitor
		connectionMonitor = new ScreenStateMonitor(this);
		connectionMonitor.register();
		
		// Network monitor
		displayController = new NetworkMonitor(this);
		displayController.register();
		actionManager.setPrefs(displayController);
		
		actionManager.setCallHandler(serviceListener);
		
		// Let the application component attach to this service
		DrivoApplication app = (DrivoApplication) getApplication();
		// The application component calls this service's setters here. Anything not set stays null
		// and is skipped by the start and release steps.
		app.getAppComponent().attachService(this);
		
		// Check if the service is allowed
		if (gate != null && !gate.isReady())
		{
			// Returning here leaves instance null and skips the foreground step and the module
			// start-up.
			stopSelf();
			return;
		}
		
		// Published before the modules start, so they can already reach the service through
		// getInstance.
		instance = this;
		
		// Enter foreground
		enterForeground();

		// Start core modules
		if (sensorManager != null) sensorManager.startListening();
		// Each module starts only if the application component supplied it. callManager is
		// attached to a MainThreadNotifier built around this service.
		if (vehicleState != null) vehicleState.register();
		if (smsManager != null) smsManager.start();
		if (vehicleLink != null) vehicleLink.start();
		if (powerMonitor != null) powerMonitor.start();
		if (sessionManager != null) sessionManager.refresh();
		if (callManager != null) callManager.attach(new MainThreadNotifier(this));
	}
	
	/**
	 * Release any components that should be released when
	 * the service is destroyed
	 */
	final void releaseResources()
	{
		VLog.debug("VDrivoService", "VDrivoService destroy");

		// Cleared first, so callers of getInstance stop reaching the service while it is being
		// torn down.
		instance = null;
		
		// Release sub-components
		if (displayController != null)
		{
			displayController.unregister();
		}
		
		if (vehicleState != null)
		{
			vehicleState.unregister();
			vehicleState = null;
		}
		
		if (alarmManager != null)
		{
			alarmManager.release();
			alarmManager = null;
		}

		if (heartbeatTimer != null)
		{
			heartbeatTimer.clearListener();
			heartbeatTimer = null;
		}
		
		if (deviceController != null)
		{
			deviceController.stop();
			deviceController = null;
		}
	
		if (sessionManager != null)
		{
			sessionManager.release();
			sessionManager = null;
		}

		if (callManager != null)
		{
			callManager.detach();
			callManager = null;
		}
		
		if (networkClient != null)
		{
			networkClient.close();
			networkClient = null;
		}
		
		if (wakeLock != null)
		{
			wakeLock.release();
			wakeLock = null;
		}
		
		if (voiceSession != null)
		{
			voiceSession.stop();
			voiceSession = null;
		}
		
		if (sensorManager != null)
		{
			sensorManager.stopListening();
			sensorManager = null;
		}
		
		if (smsManager != null)
		{
			smsManager.stop();
			smsManager = null;
		}
		
		if (connectionMonitor != null)
		{
			connectionMonitor.unregister();
			connectionMonitor = null;
		}
		
		if (audioRecorder != null)
		{
			audioRecorder.release();
			audioRecorder = null;
		}
		
		if (dataStore != null)
		{
			dataStore.getJsonFileName();
			dataStore = null;
		}
				
		if (vehicleLink != null) vehicleLink.stop();
		if (powerMonitor != null) powerMonitor.stop();
	}
	
	public static VDrivoService getInstance()
	{
		return instance;
	}
	
	/**
	 * Runs a WaitForServiceRunnable for the given listener on a new thread.
	 * 
	 * @param listener
	 * 	the listener handed to the runnable
	 */
	public void runInBackground(final ReadyListener listener)
	{
		// Each call starts a separate thread; nothing here waits for it or keeps a reference to
		// it.
		new Thread(new WaitForServiceRunnable(this, listener)).start();
	}
	
	/**
	 * Enter foreground mode if a notification has been set
	 */
	private void enterForeground()
	{
		if (foregroundNotification != null)
		{
			// Needs setForegroundNotification to have been called during attachService; without a
			// notification the service stays in the background.
			startForeground(0x71b, foregroundNotification);
		}
	}

	private void registerAppListener()
	{
		// Installed before the readiness check and not cleared on release, so it stays registered
		// even when the service refuses to start.
		DrivoApplication.setCrashCallback(new ServiceReadyCallbackImpl(this));
	}

	/**
	 * Open MainActivity in a new task
	 */
	public void openMainActivityInNewTask()
	{
		Intent intent = new Intent(this, MainActivity.class);
		// NEW_TASK is required to start an activity from a service context. CLEAR_TOP removes
		// activities above an existing MainActivity, which then forwards to the configured main
		// activity class.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	/**
	 * Return to the main screen of the service
	 */
	public void returnToMainScreen()
	{
	    // Requires setCallManager to have run. With no active action it goes through MainActivity;
	    // otherwise the active action's openMainActivity(true) handles it.
	    if (callManager.getActiveAction() == null)
	    {
		openMainActivityInNewTask();
	    }
	    else
	    {
		// Return to the current active action's main screen
		callManager.getActiveAction().openMainActivity(true);
	    }
	}
	
	public void setMainActivityClass(Class<?> cls)
	{
		// MainActivity reads this while the service is running to pick the activity it brings to
		// the front.
		mainActivityClass = cls;
	}
	
	public Class<?> getMainActivityClass()
	{
		return mainActivityClass;
	}
	
	/* Setters for the sub-component instances */
	public void setLocationTracker(LocationTracker instance)
	{
		voiceSession = instance;
		// Like most setters below, this also publishes the instance on the locator. So it must be
		// called after initialize has created actionManager.
		actionManager.setActionHandler(instance);
	}
	
	public void setSmsManager(SmsManager instance)
	{
		smsManager = instance;
	}
	
	public void setDataStore(AbstractKeyManager instance)
	{
		dataStore = instance;
	}
	
	public void setForegroundNotification(Notification instance)
	{
		foregroundNotification = instance;
	}
	
	public void setAudioRecorder(SoundPlayer instance)
	{
		audioRecorder = instance;
		actionManager.setStateStore(instance);
	}
	
	public void setEventLogger(VoiceEngine instance)
	{
		eventLogger = instance;
		actionManager.setVoiceEngine(instance);
	}
	
	public void setEventCallbacks(EventCallbacks instance)
	{
		eventCallbacks = instance;
		
		EventDispatcher dispatcher = new EventDispatcher(instance);
		// Replaces any earlier static dispatcher, so EventDispatcher's notify calls reach only the
		// latest callbacks from now on.
		EventDispatcher.setInstance(dispatcher);
	}
	
	public void setSessionManager(ActionProvider instance)
	{
		sessionManager = instance;
		actionManager.setDevice(instance);
	}
	
	public void setCallManager(UserActionController instance)
	{
		callManager = instance;
		actionManager.setAppLauncher(instance);
	}
	
	public void setDeviceController(NavigationManager instance)
	{
		deviceController = instance;
		actionManager.setCommandHandler(instance);
	}
	
	public void setWakeLock(ContactsProvider instance)
	{
		wakeLock = instance;
		actionManager.setContactsProvider(instance);
	}
	
	public void setSensorManager(DialerController instance)
	{
		sensorManager = instance;
		actionManager.setConnectionListener(instance);
	}
	
	public void setHeartbeatTimer(UpdateChecker instance)
	{
		heartbeatTimer = instance;
		actionManager.setVoiceRecognizer(instance);
	}
	
	public void setAlarmManager(AppDownloadManager instance)
	{
		alarmManager = instance;
		actionManager.setMusicController(instance);
	}
	
	public void setSettingsStore(NavigationAdapter instance)
	{
		settingsStore = instance;
		actionManager.setNavigationAdapter(instance);
	}
	
	public void setConfigStore(AudioFocusFactory instance)
	{
		configStore = instance;
	}
	
	public void setPowerMonitor(LocationProvider instance)
	{
		powerMonitor = instance;
		actionManager.setLocationProvider(instance);
	}
	
	public void setVehicleLink(RouteEngine instance)
	{
		vehicleLink = instance;
		actionManager.setRouteEngine(instance);
	}
	
	public void setVehicleState(NotificationQueue instance)
	{
		// Kept only here, not on the locator; initialize registers it and releaseResources
		// unregisters it.
		vehicleState = instance;
	}
        
    public void setNetworkClient(RemoteControl instance)
    {
    	networkClient = instance;
    	// Published on the locator as its SMS handler, and closed in releaseResources.
    	actionManager.setSmsHandler(instance);
    }
}
