/*
 * Supplies the service's parts through the hooks of AbstractServiceInitializer, with one hook per
 * component, each building its object from the inherited service field. Several hooks take as
 * parameters the types that other hooks return: TtsResourceSpec, ContactsProvider,
 * NavigationManager, RemoteDevice and ActionProvider. createActionProvider does most of the
 * wiring. It fills one ChannelRegistry with three channels and with the other actions, and several
 * of those actions share the same registry, shortcut list and NavigationManager.
 */
package com.velmevia.youkong.ble;

import android.preference.PreferenceManager;

import com.cyviren.amapnavi.sdknavi.AmapSdkNavigator;
import com.cyviren.amapnavi.sdknavi.OfflineMapActivity;
import com.cyviren.bluetooth.BluetoothBleRemoteDevice;
import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.bootstrap.AbstractServiceInitializer;
import com.cyviren.bootstrap.DetailHelpTtsResource;
import com.cyviren.carspirit.common.AppController;
import com.cyviren.carspirit.common.ChannelRegistry;
import com.cyviren.carspirit.common.UmengUseStatistic;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.ChannelInfoModule;
import com.cyviren.carspirit.common.action.channel.ChannelKeyAction;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.hotmusic.HotMusicChannel;
import com.cyviren.carspirit.common.action.channel.localmusic.LocalMusicChannel;
import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClientVelmevia;
import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClientXimalaya;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoChannel;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoChannelActivity;
import com.cyviren.carspirit.common.action.notification.IncomingMessageReader;
import com.cyviren.carspirit.common.action.shortcut.AllShortcutActionActivity;
import com.cyviren.carspirit.common.action.shortcut.CallLogDialActionActivity;
import com.cyviren.carspirit.common.action.shortcut.InstanceVoiceDialActionActivity;
import com.cyviren.carspirit.common.action.shortcut.InstanceVoiceNavigationActionActivity;
import com.cyviren.carspirit.common.action.shortcut.QuickNavigationAction;
import com.cyviren.carspirit.common.action.shortcut.QuickNavigationActionActivity;
import com.cyviren.carspirit.common.action.shortcut.ShortcutAction;
import com.cyviren.carspirit.common.action.shortcut.ShortcutSlotAction;
import com.cyviren.carspirit.common.action.shortcut.ShortcutConfig;
import com.cyviren.carspirit.common.action.shortcut.TakePictureShortcutAction;
import com.cyviren.carspirit.common.action.shortcut.VoiceNavigationAction;
import com.cyviren.carspirit.common.ui.LocalMediaPlaybackActivity;
import com.cyviren.carspirit.common.ui.OnlineMediaPlaybackActivity;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.LocationProvider;
import com.cyviren.core.location.Controller;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.TtsResourceSpec;
import com.cyviren.remote.RemoteDevice;
import com.cyviren.vdrivo.MainActivity;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.a.sms.SmsReaderAction;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.UserActionController;
import com.cyviren.vdrivo.action.headset.PrivateHeadsetAction;
import com.cyviren.vdrivo.action.smslocation.SmsLocationAction;
import com.cyviren.vdrivo.audio.SoundEffectPlayer;
import com.cyviren.vdrivo.calllog.CallLogDialAction;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;
import com.cyviren.vdrivo.location.LocationHistory;
import com.cyviren.vdrivo.location.LocationTracker;
import com.cyviren.vdrivo.service.NavigationManager;
import com.cyviren.vdrivo.sms.SmsManager;
import com.cyviren.vdrivo.utility.DialerController;
import com.cyviren.vdrivo.voicedial.ContactResultSelector;
import com.cyviren.vdrivo.voicedial.ContactVoiceSearch;
import com.cyviren.vdrivo.voicedial.VoiceDialAction;
import com.cyviren.voiceservice.tts.DefaultTts;
import com.cyviren.voiceservice.voicerecognition.RecognizerController;

import java.util.ArrayList;
import java.util.List;

/**
 * The service bootstrap of the BLE app: the home screen is the channel hub (160000) with its
 * shortcut slots, keys go to the channel key manager, and the remote is the BLE key remote.
 */
public class BleServiceFactory extends AbstractServiceInitializer {

	@Override
	protected void initializeServices() {
		// The only step of this hook: the service's event callbacks become a new
		// UmengUseStatistic.
		service.setEventCallbacks(new UmengUseStatistic());
	}

	/**
	 * No optional feature in this app.
	 */
	@Override
	protected LocationProvider createOptionalFeature(VDrivoService service) {
		return null;
	}

	@Override
	protected TtsResourceSpec createSession() {
		return new DetailHelpTtsResource(service, false);
	}

	@Override
	protected ContactsProvider createSessionContext(TtsResourceSpec res) {
		// The provider is built on the resource from createSession's type and initialized before
		// it is handed out, so callers never get an uninitialized one.
		ContactsProvider tts = new DefaultTts(service, res, "");
		tts.init();
		return tts;
	}

	@Override
	protected LocationTracker createAdapter() {
		// Written with its full name because com.cyviren.core.LocationProvider is imported under
		// the same simple name. The saved location is loaded before the tracker is returned.
		com.cyviren.amapnavi.LocationProvider tracker = new com.cyviren.amapnavi.LocationProvider(service);
		tracker.loadSavedLocation();
		return tracker;
	}

	/**
	 * The navigation manager has one navigator, the map SDK's own; its screen is the offline maps.
	 */
	@Override
	protected NavigationManager createVoiceCommandHandler(ContactsProvider tts,
			LocationHistory locationHistory, SoundEffectPlayer player) {
		// A one-element list: NavigationManager gets the map SDK navigator as its only controller.
		List<Controller> navigators = new ArrayList<Controller>();
		navigators.add(new AmapSdkNavigator(service, tts, player));
		return new NavigationManager(service, navigators, locationHistory, OfflineMapActivity.class);
	}

	@Override
	protected AppController createTaskRunner() {
		return new AppController(service);
	}

	/**
	 * The settings icon of the home screen opens this app's settings.
	 */
	@Override
	protected void onRegisterUi(AppController runner) {
		runner.setTargetClass(SettingActivity.class);
	}

	@Override
	protected RemoteDevice createBluetoothHandler(SoundEffectPlayer player, DialerController voiceManager,
			ContactsProvider tts) {
		// The auto-connect setting is read once, here, from the default preferences. If the
		// settings switch was never stored, the default of false applies.
		BluetoothBleRemoteDevice remote = new BluetoothBleRemoteDevice(service);
		// the settings' auto-connect switch, as it was left
		remote.updateAutoConnect(PreferenceManager.getDefaultSharedPreferences(service)
				.getBoolean("ble_connection_switch", false));
		return remote;
	}

	@Override
	protected AbstractKeyManager createSpeechSettings() {
		return new ChannelKeyAction(service);
	}

	@Override
	protected UserActionController createAiController(ActionProvider session) {
		return new ChannelInfoModule(service, session);
	}

	@Override
	protected Class<?> getDefaultActivity() {
		// The same class is the screen that ChannelAction opens at the end of
		// createActionProvider.
		return BleChannelMainActivity.class;
	}

	/**
	 * Builds every action that has an id, registers it with the channel registry and returns the
	 * registry. The channels go into its channel list, all other actions into its other list.
	 */
	@Override
	protected ActionProvider createActionProvider(ContactsProvider tts, RecognizerController asr,
			RecognizerController msc, SourceHolder speaker, SoundEffectPlayer soundPlayer,
			NavigationManager speechController, LocationHistory locationHistory, SmsManager smsManager,
			LocationTracker tracker, AudioFocusFactory commonContacts, RemoteDevice device) {
		// The registry is both the returned ActionProvider and a constructor argument of
		// ShortcutSlotAction and ChannelAction, so those two actions see the same lists that are
		// filled below.
		ChannelRegistry registry = new ChannelRegistry();

		// The hot music channel reads its provider from the channel manager when it is built.
		// The catalogue (browse, search, tracks) comes through the podcast SDK the app carries,
		// whose key and package id are the manifest's meta-data; the hot list is album 0 of the
		// music server.
		ChannelManager channelCreator = ChannelManager.getInstance();
		// The singleton must be initialized, and its hot-music provider set, before the
		// HotMusicChannel below is constructed, because that channel reads its provider at
		// construction.
		channelCreator.initialize(service, player, commonContacts, songDownloader,
				new ChannelInfoClientXimalaya(service, "YOUR_APP_SECRET"), tts);
		channelCreator.initHotMusic(new ChannelInfoClientVelmevia());

		// Three channels in this order: local music, stock info, hot music.
		List<AbstractAction> channels = new ArrayList<AbstractAction>();
		channels.add(new LocalMusicChannel(service, LocalMediaPlaybackActivity.class, player,
				channelManager, commonContacts, tts));
		channels.add(new StockInfoChannel(service, StockInfoChannelActivity.class, tts,
				commonContacts, dataStore));
		channels.add(new HotMusicChannel(service, OnlineMediaPlaybackActivity.class, player,
				commonContacts, tts));
		registry.setChannels(channels);

		// contactItems is shared by the navigator and the selector, so both work on one result
		// list filled by the voice search.
		ItemList contactItems = new ItemList(tts, null);
		ItemNavigator contactNavigator = new ItemNavigator(contactItems);
		ContactVoiceSearch contactSearch = new ContactVoiceSearch(service, asr, speaker, tts,
				new ContactNumberFinder(service), soundPlayer);
		ContactResultSelector contactSelector = new ContactResultSelector(contactSearch, contactItems,
				contactNavigator, tts);

		// Six shortcut actions. The same list object is added to the other actions and wrapped in
		// the ShortcutConfig of the all-shortcuts action.
		List<AbstractAction> shortcuts = new ArrayList<AbstractAction>();
		shortcuts.add(new VoiceDialAction(service, InstanceVoiceDialActionActivity.class, asr,
				commonContacts, contactSelector));
		shortcuts.add(createVoiceCommander(tts));
		shortcuts.add(new CallLogDialAction(service, CallLogDialActionActivity.class, tts));
		shortcuts.add(new VoiceNavigationAction(service, InstanceVoiceNavigationActionActivity.class,
				speechController, tracker, msc, speaker, tts, soundPlayer, commonContacts));
		shortcuts.add(new QuickNavigationAction(service, QuickNavigationActionActivity.class, tts,
				speechController, locationHistory));
		shortcuts.add(new TakePictureShortcutAction(service, soundPlayer));

		// The additions go straight into the list returned by getOtherActions. No setter is
		// called, unlike the channels.
		List<AbstractAction> others = registry.getOtherActions();
		others.addAll(shortcuts);
		others.add(new ShortcutAction(service, AllShortcutActionActivity.class,
				new ShortcutConfig(shortcuts), tts));
		others.add(new ShortcutSlotAction(service, registry, dataStore));
		// The cast requires the RemoteDevice passed in to be a HeadsetConnectionBase; anything
		// else throws ClassCastException here and the provider is never returned.
		others.add(new PrivateHeadsetAction(service, (HeadsetConnectionBase) device));
		others.add(new SmsReaderAction(service, null, smsManager));
		others.add(new IncomingMessageReader(service));
		others.add(new ChannelAction(service, BleChannelMainActivity.class, channelCreator, registry,
				tts, speechController));
		// Kept in the inherited voiceHelper field rather than in either registry list.
		voiceHelper = new SmsLocationAction(service, MainActivity.class, tracker, tts, soundPlayer);

		return registry;
	}
}
