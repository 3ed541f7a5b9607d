/*
 * Holds one shared set of service objects and hands them out through static getters, each of which
 * reads from a lazily created ServiceLocator. Setters are instance methods, so replacing a service
 * means setting fields on a locator and installing it with setInstance; setting a field on a
 * locator that is not installed does not change what the getters return. Eleven fields start with
 * a default implementation and five start null.
 */
package com.cyviren.vdrivo;

import com.cyviren.core.ActionHandler;
import com.cyviren.core.ConnectionListener;
import com.cyviren.core.DefaultCallHandler;
import com.cyviren.core.DefaultConnectionListener;
import com.cyviren.core.DefaultSettingsStore;
import com.cyviren.core.DefaultStateStore;
import com.cyviren.core.DefaultVoiceEngine;
import com.cyviren.core.DefaultUpdateChecker;
import com.cyviren.core.LocationProvider;
import com.cyviren.core.RouteEngine;
import com.cyviren.core.SettingsStore;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.VoiceEngine;
import com.cyviren.core.UpdateChecker;
import com.cyviren.core.location.LocationHandler;
import com.cyviren.core.location.CommandHandler;
import com.cyviren.core.location.DefaultLocationHandler;
import com.cyviren.core.location.DefaultCommandHandler;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.device.DefaultNavigationAdapter;
import com.cyviren.core.device.DefaultSmsHandler;
import com.cyviren.core.device.NavigationAdapter;
import com.cyviren.core.device.RemoteControl;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.UserActionController;
import com.cyviren.vdrivo.callback.DefaultResultFactory;
import com.cyviren.vdrivo.callback.ResultFactory;

public class ServiceLocator {

    /**
     * Null until the first static getter or setInstance call; setInstance(null) makes the next
     * getter build a fresh locator with only the defaults, dropping every service set before.
     */
    private static ServiceLocator instance;
    private SettingsStore prefs = new DefaultSettingsStore();
    /**
     * Starts null, as do device, appLauncher, routeEngine and contactsProvider; their getters
     * return null until a setter runs on the installed locator.
     */
    private LocationProvider locationProvider;
    private ActionProvider device;
    private CommandHandler commandHandler = new DefaultCommandHandler();
    private UserActionController appLauncher;
    private RouteEngine routeEngine;
    private SoundPlayer stateStore = new DefaultStateStore();
    private ConnectionListener connectionListener = new DefaultConnectionListener();
    private ContactsProvider contactsProvider;
    private VoiceEngine voiceEngine = new DefaultVoiceEngine();
    private LocationHandler actionHandler = new DefaultLocationHandler();
    private UpdateChecker voiceRecognizer = new DefaultUpdateChecker();
    private ResultFactory musicController = new DefaultResultFactory();
    private NavigationAdapter navigationAdapter = new DefaultNavigationAdapter();
    private RemoteControl smsHandler = new DefaultSmsHandler();
    private ActionHandler callHandler = new DefaultCallHandler();

    /**
     * Creates the locator on the first call and returns that same one afterwards. For example,
     * with no setInstance call, getRouteEngine() creates a default locator and returns null, while
     * getPrefs() returns its DefaultSettingsStore.
     */
    private static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * Replaces the shared locator outright rather than merging, so services set on the old one are
     * not carried over, and fields left unset on the new one keep their defaults or null.
     */
    public static void setInstance(ServiceLocator instance) {
        ServiceLocator.instance = instance;
    }

    /**
     * Changes only this locator; the static getPrefs sees the change only once this locator is the
     * installed one.
     */
    public void setPrefs(SettingsStore prefs) {
        this.prefs = prefs;
    }

    /**
     * Reads through getInstance, so a call before setInstance creates and installs a default
     * locator that a later setInstance then replaces.
     */
    public static SettingsStore getPrefs() {
        return getInstance().prefs;
    }

    public void setDevice(ActionProvider device) {
        this.device = device;
    }

    public static ActionProvider getDevice() {
        return getInstance().device;
    }

    public void setCommandHandler(CommandHandler commandHandler) {
        this.commandHandler = commandHandler;
    }

    public static CommandHandler getCommandHandler() {
        return getInstance().commandHandler;
    }

    public void setLocationProvider(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    public static LocationProvider getLocationProvider() {
        return getInstance().locationProvider;
    }

    public void setRouteEngine(RouteEngine routeEngine) {
        this.routeEngine = routeEngine;
    }

    public static RouteEngine getRouteEngine() {
        return getInstance().routeEngine;
    }

    /**
     * Field and accessor names do not follow the declared types: getStateStore returns a
     * SoundPlayer, and several other pairs differ in the same way, so wire services by type.
     */
    public void setStateStore(SoundPlayer stateStore) {
        this.stateStore = stateStore;
    }

    public static SoundPlayer getStateStore() {
        return getInstance().stateStore;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public static ConnectionListener getConnectionListener() {
        return getInstance().connectionListener;
    }

    public void setContactsProvider(ContactsProvider contactsProvider) {
        this.contactsProvider = contactsProvider;
    }

    public static ContactsProvider getContactsProvider() {
        return getInstance().contactsProvider;
    }

    public void setAppLauncher(UserActionController appLauncher) {
        this.appLauncher = appLauncher;
    }

    public static UserActionController getAppLauncher() {
        return getInstance().appLauncher;
    }

    public void setVoiceEngine(VoiceEngine voiceEngine) {
        this.voiceEngine = voiceEngine;
    }

    public static VoiceEngine getVoiceEngine() {
        return getInstance().voiceEngine;
    }

    public void setActionHandler(LocationHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public static LocationHandler getActionHandler() {
        return getInstance().actionHandler;
    }

    public void setVoiceRecognizer(UpdateChecker voiceRecognizer) {
        this.voiceRecognizer = voiceRecognizer;
    }

    public static UpdateChecker getVoiceRecognizer() {
        return getInstance().voiceRecognizer;
    }

    public void setMusicController(ResultFactory musicController) {
        this.musicController = musicController;
    }

    public static ResultFactory getMusicController() {
        return getInstance().musicController;
    }

    public void setNavigationAdapter(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }

    public static NavigationAdapter getNavigationAdapter() {
        return getInstance().navigationAdapter;
    }

    public void setSmsHandler(RemoteControl smsHandler) {
        this.smsHandler = smsHandler;
    }

    public static RemoteControl getSmsHandler() {
        return getInstance().smsHandler;
    }

    public void setCallHandler(ActionHandler callHandler) {
        this.callHandler = callHandler;
    }

    public static ActionHandler getCallHandler() {
        return getInstance().callHandler;
    }

}
