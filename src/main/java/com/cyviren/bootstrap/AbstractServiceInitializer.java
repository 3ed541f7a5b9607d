/*
 * Builds and wires the full set of components a VDrivoService runs with. attachService creates
 * each component through overridable factory methods, feeds earlier results into later
 * constructors, registers the results on the service, and last starts the playback controller's
 * periodic task. Subclasses supply the abstract pieces: speech resources, location tracking, the
 * task runner, UI registration and an optional location provider. They may also replace any
 * default factory. Some factories read the protected fields instead of taking parameters, so the
 * order of calls in attachService matters when it is changed.
 */
package com.cyviren.bootstrap;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.WindowManager;

import com.cyviren.carspirit.common.AppController;
import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.KeyEventController;
import com.cyviren.carspirit.common.ScreenController;
import com.cyviren.carspirit.common.action.channel.localmusic.LocalSongProvider;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.action.shortcut.VoiceCommanderActivity;
import com.cyviren.carspirit.common.device.DeviceAdapter;
import com.cyviren.carspirit.common.device.DeviceController;
import com.cyviren.carspirit.common.dialog.LoadingDialogAction;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.utility.AudioVolumeController;
import com.cyviren.carspirit.common.utility.CachedManager;
import com.cyviren.carspirit.common.utility.SessionManager;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.LocationProvider;
import com.cyviren.command.ResultCallback;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.TtsResourceSpec;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.remote.RemoteDevice;
import com.cyviren.bluetooth.BluetoothVtcpRemoteDevice;
import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.utils.PhoneContact;
import com.cyviren.vdrivo.MainActivity;
import com.cyviren.vdrivo.ServiceAware;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.UserActionController;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.action.smslocation.SmsLocationAction;
import com.cyviren.vdrivo.audio.SoundEffectPlayer;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.SpeechController;
import com.cyviren.vdrivo.location.LocationHistory;
import com.cyviren.vdrivo.location.LocationTracker;
import com.cyviren.vdrivo.notification.NotificationQueue;
import com.cyviren.vdrivo.notification.SmsDialogController;
import com.cyviren.vdrivo.service.NavigationManager;
import com.cyviren.vdrivo.sms.SmsManager;
import com.cyviren.vdrivo.utility.AppDownloadManager;
import com.cyviren.vdrivo.utility.DialerController;
import com.cyviren.vdrivo.utility.ScreenKeeper;
import com.cyviren.vdrivo.utility.UpdateChecker;
import com.cyviren.vdrivo.voicecommand.VoiceCommandFactory;
import com.cyviren.voice.MicrophoneVoiceRecord;
import com.cyviren.voiceservice.iflytek.IflyAudioRecognizer;
import com.cyviren.voiceservice.recording.RecordingRecognizer;
import com.cyviren.voiceservice.commander.CommanderBuilder;
import com.cyviren.voiceservice.voicerecognition.RecognizerController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class AbstractServiceInitializer extends ServiceAware
{
    /**
     * Shared with the factory methods: createCommonContacts and createPlaybackController read
     * player, createPlaybackController also reads commonUtility and songDownloader, and
     * createVoiceManager reads dataStore.
     */
    protected MusicPlayer player = null;
    protected LocalSongProvider channelManager = null;
    protected CachedManager commonUtility = null;
    protected SongDownloader songDownloader = null;
    protected SmsLocationAction voiceHelper = null;
    protected DialerController commandManager = null;
    protected NotificationQueue dataStore = null;

    public AbstractServiceInitializer()
    {
    }

    /**
     * Creates all service components, wires them together and registers them with the service.
     */
    @Override
    public void attachService(VDrivoService service)
    {
        // Set first because every factory method reads the service field.
        this.service = service;

        // Runs the subclass setup before any component is created.
        initializeServices();

        // Must come before createCommonContacts and createPlaybackController, which read this
        // field rather than taking the player as a parameter.
        player = createPlayer();

        channelManager = createChannelManager();
        commonUtility = createCommonUtility();
        songDownloader = getSongDownloader();
        RecognizerController asr = createAsrRecognizer();
        RecognizerController msc = createMscRecognizer();
        final LocationHistory locationHistory = new LocationHistory(service);
        // This local SoundEffectPlayer hides the player field for the rest of attachService. Every
        // later use of player in this method therefore gets the sound effect player and not the
        // MusicPlayer field. That includes createBluetoothHandler, createVoiceCommandHandler,
        // createActionProvider and setAudioRecorder.
        final SoundEffectPlayer player = new SoundEffectPlayer();
        player.load(service);
        final ConnectionProvider speaker = new ConnectionProvider();
        // The subclass's TTS resource goes straight into createSessionContext. The resulting
        // ContactsProvider is the tts handed to most later factories, and it is registered as the
        // wake lock.
        final ContactsProvider tts = createSessionContext(createSession());
        final AudioFocusFactory commonContacts = createCommonContacts();
        final SmsDialogController contactRepository = createContactRepository(tts, commonContacts);
        final SmsManager smsManager = createSmsManager(tts);
        final AbstractKeyManager speechSetting = createSpeechSettings();
        // The key manager is created just above because the data manager's constructor needs it.
        final NotificationQueue dataManager = createDataManager(tts, commonContacts, contactRepository, speechSetting);
        // Must be assigned before createVoiceManager below, because the default createVoiceManager
        // passes this field to its DialerController.
        dataStore = dataManager;
        // Recognizers are listed with asr first and msc second. The same two objects are also
        // passed one by one to createActionProvider.
        final List<VoiceRecognizer> recognizers = new ArrayList<VoiceRecognizer>();
        recognizers.add(asr);
        recognizers.add(msc);
        final DialerController voiceManager = createVoiceManager(tts, recognizers);
        commandManager = voiceManager;
        AppDownloadManager downloader = createDownloadDirManager();
        final UpdateChecker updater = new UpdateChecker(service);
        // The device is created without a key listener. The listener is attached after the
        // DeviceController exists, because that controller itself needs the device.
        final RemoteDevice device = createBluetoothHandler(player, voiceManager, tts);
        final LocationTracker moteAdapter = createAdapter();
        // The tracker is registered on the service before it goes to createActionProvider, and
        // before the periodic task that uses it is started at the end.
        service.setLocationTracker(moteAdapter);
        final NavigationManager speechController = createVoiceCommandHandler(tts, locationHistory, player);
        // The default createActionProvider returns null. Without an override, session is null when
        // it reaches createAiController and setSessionManager.
        final ActionProvider session = createActionProvider(tts, asr, msc, speaker, player, speechController,
                locationHistory, smsManager, moteAdapter, commonContacts, device);
        final UserActionController carspirit = createAiController(session);
        final AudioVolumeController audioVolumeController = createHelperUtility();
        final ScreenKeeper utility = createDeviceInfo();
        // The cast requires whatever createBluetoothHandler returns to be a HeadsetConnectionBase,
        // otherwise a ClassCastException ends attachService here. The default findDevice ignores
        // it and returns null.
        final DeviceController controller = createDeviceController(findDevice((HeadsetConnectionBase) device),
                voiceManager, dataManager, tts, device, speechSetting, speechController, utility,
                audioVolumeController);
        // Completes the cycle between device and controller now that both exist.
        device.setKeyListener(controller);
        final Notification notification = createForegroundNotification();
        AppController runner = createPlaybackController(utility, controller);
        LocationProvider locationProvider = createOptionalFeature(service);
        service.setSessionManager(session);
        service.setNetworkClient(device);
        service.setWakeLock(tts);
        service.setDeviceController(speechController);
        service.setSensorManager(voiceManager);
        service.setSmsManager(smsManager);
        service.setAlarmManager(downloader);
        service.setHeartbeatTimer(updater);
        service.setDataStore(speechSetting);
        service.setMainActivityClass(getDefaultActivity());
        service.setCallManager(carspirit);
        service.setAudioRecorder(player);
        service.setForegroundNotification(notification);
        service.setSettingsStore(controller);
        service.setVehicleLink(runner);
        service.setEventLogger(utility);
        service.setConfigStore(commonContacts);
        service.setVehicleState(dataManager);

        // The optional feature may be null, and in that case no power monitor is registered.
        if (locationProvider != null)
            service.setPowerMonitor(locationProvider);
        // Started only after every component is registered on the service.
        runner.startPeriodicTask(moteAdapter);
    }

    /**
     * Takes the runner from the subclass's createTaskRunner and fills in the application's shared
     * state, the screen keeper, the device controller and the three field components. onRegisterUi
     * is called only after all setters, so the subclass sees a fully configured runner.
     */
    protected AppController createPlaybackController(ScreenKeeper screenKeeper, DeviceController deviceController)
    {
        AppController controller = createTaskRunner();
        // Requires the service's application object to be a CarSpiritApplication, otherwise the
        // cast throws.
        controller.setUser(((CarSpiritApplication) service.getApplication()).getSharedState());
        controller.setScreenHelper(screenKeeper);
        controller.setActionHost(deviceController);
        controller.setPlayer(player);
        controller.setServiceHolder(commonUtility);
        controller.setDownloader(songDownloader);
        onRegisterUi(controller);
        return controller;
    }

    protected abstract void initializeServices();

    /**
     * Returning null is allowed; attachService then skips setPowerMonitor.
     */
    protected abstract LocationProvider createOptionalFeature(VDrivoService service);

    protected abstract TtsResourceSpec createSession();

    /**
     * Receives the object just returned by createSession.
     */
    protected abstract ContactsProvider createSessionContext(TtsResourceSpec res);

    protected abstract LocationTracker createAdapter();

    protected abstract NavigationManager createVoiceCommandHandler(ContactsProvider tts,
            LocationHistory locationHistory, SoundEffectPlayer player);

    protected abstract AppController createTaskRunner();

    /**
     * Called as the last step of createPlaybackController, after the runner has all its
     * collaborators.
     */
    protected abstract void onRegisterUi(AppController runner);

    protected CachedManager createCommonUtility()
    {
        return new CachedManager(service);
    }

    protected MusicPlayer createPlayer()
    {
        return new MusicPlayer(service);
    }

    protected AudioVolumeController createHelperUtility()
    {
        return new AudioVolumeController(service);
    }

    protected ScreenKeeper createDeviceInfo()
    {
        return new ScreenController(service);
    }

    /**
     * Joins the two string resources with a slash, so an app directory "a" and a download
     * directory "b" give "a/b".
     */
    protected AppDownloadManager createDownloadDirManager()
    {
        String path = service.getString(StringResources.app_dir) + "/"
                + service.getString(StringResources.download_dir);
        return new AppDownloadManager(service, path);
    }

    /**
     * Tapping the notification opens MainActivity through a PendingIntent with request code 0 and
     * no flags.
     */
    protected Notification createForegroundNotification()
    {
        Intent notificationIntent = new Intent(service, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(
                service);
        notiBuilder.setContentTitle(service.getString(StringResources.app_name))
                .setContentText(service.getString(StringResources.title_foreground_service_content_text))
                .setSmallIcon(DrawableRes.ic_launcher).setContentIntent(pendingIntent);
        return notiBuilder.build();
    }

    /**
     * Default returns null; subclasses that need an action session override it.
     */
    protected ActionProvider createActionProvider(ContactsProvider tts, RecognizerController asr,
            RecognizerController msc, SourceHolder speaker, SoundEffectPlayer player,
            NavigationManager speechController, LocationHistory locationHistory, SmsManager smsManager,
            LocationTracker tracker, AudioFocusFactory commonContacts, RemoteDevice device)
    {
        return null;
    }

    /**
     * The connection listener gets this initializer, the voice manager and tts so it can speak a
     * prompt when a device connects.
     */
    protected RemoteDevice createBluetoothHandler(SoundEffectPlayer player, DialerController voiceManager,
            ContactsProvider tts)
    {
        BluetoothVtcpRemoteDevice btDevice = new BluetoothVtcpRemoteDevice(service);
        btDevice.setDeviceListener(new BluetoothConnectionListener(this, voiceManager, tts));
        return btDevice;
    }

    protected LocalSongProvider createChannelManager()
    {
        return new LocalSongProvider(service);
    }

    protected DeviceController createDeviceController(DeviceAdapter adapter, DialerController voiceManager,
            NotificationQueue dataManager, ContactsProvider tts, RemoteDevice device,
            AbstractKeyManager speechSetting, NavigationManager speechController, ScreenKeeper utility,
            AudioVolumeController audioVolumeController)
    {
        return new DeviceController(service, adapter, voiceManager, dataManager, tts, device, speechSetting,
                speechController, utility, audioVolumeController);
    }

    protected AbstractKeyManager createSpeechSettings()
    {
        return new KeyEventController(service);
    }

    /**
     * Default null is what attachService passes to setMainActivityClass.
     */
    protected Class<?> getDefaultActivity()
    {
        return null;
    }

    protected UserActionController createAiController(ActionProvider session)
    {
        return new com.cyviren.carspirit.common.UserActionController(service, session);
    }

    /**
     * Default null reaches the DeviceController constructor as its adapter unless a subclass
     * overrides this.
     */
    protected DeviceAdapter findDevice(HeadsetConnectionBase device)
    {
        return null;
    }

    protected SmsManager createSmsManager(ContactsProvider tts)
    {
        return new SmsManager(service, tts);
    }

    /**
     * Here player is the MusicPlayer field, and dataStore must already be assigned. attachService
     * sets dataStore just before calling this.
     */
    protected DialerController createVoiceManager(ContactsProvider tts,
            List<VoiceRecognizer> voiceRecognizers)
    {
        return new com.cyviren.carspirit.common.DialerController(service, tts,
                voiceRecognizers, player, dataStore);
    }

    protected SmsDialogController createContactRepository(ContactsProvider tts, AudioFocusFactory commonContacts)
    {
        return new LoadingDialogAction(service, tts, commonContacts);
    }

    protected NotificationQueue createDataManager(ContactsProvider tts, AudioFocusFactory commonContacts,
            SmsDialogController shortMessageContactRepository, AbstractKeyManager speechSetting)
    {
        return new NotificationQueue(service, tts, commonContacts, shortMessageContactRepository, speechSetting);
    }

    /**
     * A null or empty contact list only triggers the warning dialog. The recognizer is still
     * created with those names.
     */
    protected RecognizerController createAsrRecognizer()
    {
        HashSet<String> contactNames = PhoneContact.GetContactNames(service);
        if (contactNames == null || contactNames.isEmpty()) {
            showContactWarning();
        }

        String[] triggerWords = new String[]{"AsrRecognizerClient"};

        return createRecognizer(service, contactNames, triggerWords);
    }

    /**
     * Built without contact names, only with its trigger word.
     */
    protected RecognizerController createMscRecognizer()
    {
        String[] triggerWords = new String[]{"MscRecognizerClient"};
        return createRecognizer(service, null, triggerWords);
    }

    /**
     * Both default recognizers are built here, so overriding this changes both at once.
     */
    protected RecognizerController createRecognizer(Context context, HashSet<String> names, String[] words)
    {
        return new RecognizerController(context, names, words);
    }

    /**
     * Reads the player field, which attachService sets before calling this.
     */
    protected AudioFocusFactory createCommonContacts()
    {
        return new SessionManager(service, player);
    }

    protected SongDownloader getSongDownloader()
    {
        return SongDownloader.getInstance(service);
    }

    /**
     * Non-cancelable, so the Ok button, through DialogDismissListener, is the only way to close
     * it.
     */
    private void showContactWarning()
    {
        AlertDialog dialog = new AlertDialog.Builder(service)
                .setTitle(service.getString(StringResources.alert_failed_to_get_contact_title))
                .setCancelable(false)
                .setMessage(
                        service.getString(StringResources.alert_failed_to_get_contact_help))
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                new DialogDismissListener(this, dialog));
        // Shown from a service, so it needs a system alert window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Builds an offline voice commander. One microphone record is shared by the Ifly recognizer,
     * the RecordingRecognizer wrapped around it (given a record path) and the CommanderBuilder.
     * The builder's result callback receives the current contact names. This method loads its own
     * SoundEffectPlayer, separate from the one created in attachService.
     */
    protected VoiceCommanderAction createVoiceCommander(ContactsProvider tts)
    {
        MicrophoneVoiceRecord voiceRecord = new MicrophoneVoiceRecord();
        VoiceCommandFactory voiceCommandFactory = new VoiceCommandFactory(service);
        IflyAudioRecognizer iflyAudio = new IflyAudioRecognizer(service, voiceRecord, voiceCommandFactory);
        RecordingRecognizer rcdAudio = new RecordingRecognizer(iflyAudio, voiceRecord, "carspirit/voice_record/");
        CommanderBuilder commanderBuilder = new CommanderBuilder(service, voiceRecord, voiceCommandFactory);
        ResultCallback resultCallback = commanderBuilder
                .attachInput(rcdAudio).withOffline(true).build();
        HashSet<String> contactNames = PhoneContact.GetContactNames(service);
        resultCallback.onResultNames(contactNames);

        SpeechController speechMgr = createSpeechController(tts);
        VoiceCommanderAction commanderAction = new VoiceCommanderAction(service,
                VoiceCommanderActivity.class, resultCallback,
                speechMgr);

        SoundEffectPlayer player = new SoundEffectPlayer();
        player.load(service);
        commanderAction.setRecognizer(player);

        return commanderAction;
    }

    /**
     * The list, its navigator and the controller all share one ItemList. That list is built from
     * tts with a null second argument, plus a fresh ResultSource.
     */
    private SpeechController createSpeechController(ContactsProvider tts)
    {
        ItemList items = new ItemList(tts, null);
        ItemNavigator navigator = new ItemNavigator(items);
        ResultSource resultSource = new ResultSource();
        SpeechController speechMgr = new SpeechController(resultSource, items, navigator, tts);
        return speechMgr;
    }

}
