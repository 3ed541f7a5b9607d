/*
 * Settings screen: onCreate locks portrait, inflates the layout, fetches providers from
 * ServiceLocator and calls initView, which fills each row of the shared row layout (icon, title,
 * optional info line, check image or value text). Most rows register this activity as their click
 * listener. Three toggle rows keep a field that mirrors a default SharedPreferences key; onClick
 * flips the field, swaps the check image and commits the key. Other rows open screens through
 * explicit intents or show dialogs whose buttons are handled by listener classes given this
 * activity. The BLE remote is reached through ServiceLocator.getSmsHandler cast to
 * BluetoothBleRemoteDevice, and that step is skipped when the result is null.
 */
package com.velmevia.youkong.ble;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevia.youkong.R;
import com.cyviren.bluetooth.BluetoothBleRemoteDevice;
import com.cyviren.carspirit.common.DialerController;
import com.cyviren.carspirit.common.setting.CustomizeSwitchActionSettingActivity;
import com.cyviren.carspirit.common.setting.DualSimSettingActivity;
import com.cyviren.carspirit.common.setting.FeedbackSettingActivity;
import com.cyviren.carspirit.common.setting.NotificationReaderSettingActivity;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.core.LocationProvider;
import com.cyviren.core.location.CommandHandler;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.headset.ClassAction;

import java.util.List;

public class SettingActivity extends BaseActionBarActivity implements View.OnClickListener {

	/**
	 * These mirror the preference keys ble_connection_switch, app_auto_start and
	 * pref_wifi_donwload_only. The setup methods load them and onClick flips them, so setup must
	 * run before any click.
	 */
	private boolean bleConnectionSwitch = false;
	private boolean autoStart = false;
	private boolean downloadOnWifiOnly = false;
	
	/**
	 * Check images of the toggle rows are captured during setup and swapped by onClick, so they
	 * stay null until initView has run.
	 */
	private ImageView bleSwitchImage = null;
	private ImageView autoStartImage = null;
	private ImageView speakContactNameImage = null;
	private ImageView wifiOnlyImage = null;
	
	/**
	 * Set in onCreate and read only when the navigation row is clicked.
	 */
	private CommandHandler navigationProvider = null;
	
	private List<String> stringListFirst = null;
    private List<String> stringListSecond = null;
    
    private LocationProvider remoteManager = null;
	
    /**
     * Value text on the reset-remote and driving-mode rows, assigned during initView.
     */
    TextView resetValueView = null;
    TextView naviModeValueView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_setting);
		
		navigationProvider = ServiceLocator.getCommandHandler();
		
		// 100010 identifies the remote control action
		remoteControlDevice = (ClassAction)ServiceLocator.getDevice().getAction(100010);
		// The action is initialised only when the device returns one for that id. A null result
		// leaves remoteControlDevice null.
		if(remoteControlDevice != null){
			remoteControlDevice.init(null);
		}
		
		remoteManager = ServiceLocator.getLocationProvider();
		
		// initView runs last so every row can find its view in the inflated layout. The setup
		// methods use findViewById results without null checks, so the layout must contain every
		// row.
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Rows are matched by view id. Each setup method registered this activity on its row,
		// except the TTS row, which has its own listener.
		if (v.getId() == R.id.layout_setting_ble_switch) {
			// Each toggle follows the same order: flip the field, update the image, then commit
			// synchronously. The stored value therefore matches the icon before applyBleConnection
			// pushes it to the remote.
			bleConnectionSwitch = ! bleConnectionSwitch;
			if (bleConnectionSwitch) {
				bleSwitchImage.setImageResource(R.drawable.btn_check);
			} else {
				bleSwitchImage.setImageResource(R.drawable.btn_uncheck);
			}
			SharedPreferences sharedPref = 
			        PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor edit = sharedPref.edit();
			edit.putBoolean("ble_connection_switch", bleConnectionSwitch);
			edit.commit();
			applyBleConnection(bleConnectionSwitch);
		} else if (v.getId() == R.id.layout_setting_auto_start) {
			autoStart = ! autoStart;
			if (autoStart) {
				autoStartImage.setImageResource(R.drawable.btn_check);
			} else {
				autoStartImage.setImageResource(R.drawable.btn_uncheck);
			}
			SharedPreferences sharedPref = 
			        PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor edit = sharedPref.edit();
			edit.putBoolean("app_auto_start", autoStart);
			edit.commit();
		} else if (v.getId() == R.id.layout_setting_enable_speak_incoming_call_contact_name) {
			
			// The current state comes from DialerController, not from preferences. With no running
			// service or no controller, the click does nothing. Example: enableSpeakerIfReady
			// returns true, so false is set and the unchecked image is shown.
			if(VDrivoService.getInstance() != null){
				DialerController dialerController = 
						(DialerController)(ServiceLocator.getConnectionListener());
				if(dialerController != null){
					boolean defaultValue = dialerController.enableSpeakerIfReady();
					dialerController.setSpeakContactName(!defaultValue);
					if (!defaultValue) {
						speakContactNameImage.setImageResource(R.drawable.btn_check);
					} else {
						speakContactNameImage.setImageResource(R.drawable.btn_uncheck);
					}
				}
			}
		} else if (v.getId() == R.id.layout_setting_download_on_wifi_only) {
			// The stored default for this key is true, so the first click on a fresh install turns
			// it off.
			downloadOnWifiOnly = ! downloadOnWifiOnly;
			if (downloadOnWifiOnly) {
				wifiOnlyImage.setImageResource(R.drawable.btn_check);
			} else {
				wifiOnlyImage.setImageResource(R.drawable.btn_uncheck);
			}
			SharedPreferences sharedPref = 
			        PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor edit = sharedPref.edit();
			edit.putBoolean("pref_wifi_donwload_only", downloadOnWifiOnly);
			edit.commit();
		} else if (v.getId() == R.id.layout_setting_navigation) {
			
			// A null target class means no navigation screen is available, and the click is
			// ignored.
			Class navigationActivity = navigationProvider.getTargetClass();
			
			if (null != navigationActivity) {
				openActivity(navigationActivity);
			}
		} else if (v.getId() == R.id.layout_setting_customize_switch_action) {
			openActivity(CustomizeSwitchActionSettingActivity.class);
		} else if (v.getId() == R.id.layout_setting_feedback) {
			openActivity(FeedbackSettingActivity.class);

		} else if (v.getId() == R.id.layout_setting_about) {
			openActivity(BleAboutActivity.class);
			
		} else if (v.getId() == R.id.layout_setting_dual_sim) {
			openActivity(DualSimSettingActivity.class);
		} else if (v.getId() == R.id.layout_setting_reset_remote_control) {
			// The reset and driving-mode rows open dialogs whose results are handled by listener
			// classes that receive this activity.
			showResetDialog();
		} else if (v.getId() == R.id.layout_setting_navi_driving_mode) {
			showNaviModeDialog();
		} else if (v.getId() == R.id.layout_setting_notificationSetting) {
			openActivity(NotificationReaderSettingActivity.class);
		}
	}
	
	@Override
	protected void initView() {
		// The base initView runs first, then each row is filled. setupResetRemoteControl also
		// registers a remote state listener, so a new listener is registered each time initView
		// runs.
		super.initView();

		setupActionBarText(R.string.menu_settings);
		
		setupBleSwitch();
		setupAutoStart();
		setupSpeakContactName();
		setupNotificationSetting();
		setupTtsMode();	
		setupDualSim();
		setupWifiDownload();
		setupNaviDrivingMode();
		setupNavigation();
		setupCustomizeSwitch();
		setupFeedback();
		setupResetRemoteControl();
		setupAbout();
	}
	
	/**
	 * Reads the stored flag (default false), then attaches the click listener, icon, title, info
	 * text and check image. The info line is made visible explicitly, unlike rows such as dual SIM
	 * that set only an icon and a title.
	 */
	private void setupBleSwitch() {
		SharedPreferences sharedPref = 
		        PreferenceManager.getDefaultSharedPreferences(this);
		bleConnectionSwitch = sharedPref.getBoolean("ble_connection_switch", false);
		
		View setting = findViewById(R.id.layout_setting_ble_switch);
		
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_ble_switch);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.title_setting_ble_switch);
		
		TextView textviewInfo = (TextView)setting.findViewById(R.id.textview_setting_info);
		textviewInfo.setText(R.string.setting_auto_connect_info);
		
		bleSwitchImage = (ImageView) setting.findViewById(R.id.imageview_setting_action);
		if (bleConnectionSwitch) {
			bleSwitchImage.setImageResource(R.drawable.btn_check);
		} else {
			bleSwitchImage.setImageResource(R.drawable.btn_uncheck);
		}
		
		View view = setting.findViewById(R.id.textview_setting_info);
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Same pattern as the BLE switch row, backed by app_auto_start with default false.
	 */
	private void setupAutoStart() {
		SharedPreferences sharedPref = 
		        PreferenceManager.getDefaultSharedPreferences(this);
		autoStart = sharedPref.getBoolean("app_auto_start", false);
		
		View setting = findViewById(R.id.layout_setting_auto_start);
		
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_auto_start);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_auto_start_when_bluetooth_connected_title);
		
		TextView textviewInfo = (TextView)setting.findViewById(R.id.textview_setting_info);
		textviewInfo.setText(R.string.setting_auto_start_when_bluetooth_connected_info);
		
		autoStartImage = (ImageView) setting.findViewById(R.id.imageview_setting_action);
		if (autoStart) {
			autoStartImage.setImageResource(R.drawable.btn_check);
		} else {
			autoStartImage.setImageResource(R.drawable.btn_uncheck);
		}
		
		View view = setting.findViewById(R.id.textview_setting_info);
		view.setVisibility(View.VISIBLE);
	}
	
	private void setupSpeakContactName() {
		// Stays false (unchecked) when the service or the dialer controller is absent. This row
		// sets no info text.
		boolean defaultValue = false;
		if(VDrivoService.getInstance() != null){
			DialerController dialerController = 
					(DialerController)(ServiceLocator.getConnectionListener());
			if(dialerController != null){
				defaultValue = dialerController.enableSpeakerIfReady();
			}
		}
		
		View setting = findViewById(R.id.layout_setting_enable_speak_incoming_call_contact_name);
		
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_speak_incoming_call_contact_name);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_enable_speak_incoming_call_contact_name_title);
		
		speakContactNameImage = (ImageView) setting.findViewById(R.id.imageview_setting_action);
		if (defaultValue) {
			speakContactNameImage.setImageResource(R.drawable.btn_check);
		} else {
			speakContactNameImage.setImageResource(R.drawable.btn_uncheck);
		}
	}
	
	private void setupDualSim() {
		View setting = findViewById(R.id.layout_setting_dual_sim);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_dual_sim);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_dual_sim_title);
	}
	
	private void setupWifiDownload() {
			SharedPreferences sharedPref = 
			        PreferenceManager.getDefaultSharedPreferences(this);
			// Unlike the other toggles, a missing key counts as enabled, so a fresh install shows
			// this row checked.
			downloadOnWifiOnly = sharedPref.getBoolean("pref_wifi_donwload_only", true);
			
			View setting = findViewById(R.id.layout_setting_download_on_wifi_only);
			
			setting.setOnClickListener(this);
			
			ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
			icon.setImageResource(R.drawable.icon_setting_auto_start);
			
			TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
			title.setText(R.string.text_download_on_wifi_only);
			
			TextView textviewInfo = (TextView)setting.findViewById(R.id.textview_setting_info);
			textviewInfo.setText(R.string.text_download_on_wifi_only_info);
			
			wifiOnlyImage = (ImageView) setting.findViewById(R.id.imageview_setting_action);
			if (downloadOnWifiOnly) {
				wifiOnlyImage.setImageResource(R.drawable.btn_check);
			} else {
				wifiOnlyImage.setImageResource(R.drawable.btn_uncheck);
			}
			
			View view = setting.findViewById(R.id.textview_setting_info);
			view.setVisibility(View.VISIBLE);
	}
	
	private void setupNavigation() {
		// Link-style rows (navigation, customize switch, feedback, about, dual SIM, notifications)
		// set only a click listener, an icon and a title. Clicking one opens a screen.
		View setting = findViewById(R.id.layout_setting_navigation);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_navigation_app);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_navigation_app_title);
	}
	
	private void setupCustomizeSwitch() {
		View setting = findViewById(R.id.layout_setting_customize_switch_action);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_custmize_mode);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_customize_switch_action_title);
	}
	
	private void setupFeedback() {
		View setting = findViewById(R.id.layout_setting_feedback);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_feedback);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_feedback_title);
	}
	
	private void setupResetRemoteControl(){
		View setting = findViewById(R.id.layout_setting_reset_remote_control);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_reset_remote_control);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_reset_remote_control);
		
		resetValueView = (TextView) setting.findViewById(R.id.textview_setting_value);
		
		// runOnUiThread runs the updater at once when already on the UI thread, so resetValueView
		// is assigned before this call and made visible afterwards.
		refreshResetValue();
		
		resetValueView.setVisibility(View.VISIBLE);
		
		registerRemoteListener();
		
	}
	
	private void registerRemoteListener(){
		// With no remote device registered, nothing is listened to. Otherwise a BleDeviceListener
		// bound to this activity receives the remote's state changes.
		BluetoothBleRemoteDevice bleRemoteDevice = 
				(BluetoothBleRemoteDevice)ServiceLocator.getSmsHandler();
		if(bleRemoteDevice != null){
			bleRemoteDevice.setStateListener(new BleDeviceListener(this));
		}
	}
	
	/**
	 * Builds a new BleDeviceInfoUpdater for this activity on each call and hands it to
	 * runOnUiThread. That runs it inline on the UI thread or posts it from another thread, so this
	 * method can be called from any thread.
	 */
	final void refreshResetValue(){
		BleDeviceInfoUpdater updater = new BleDeviceInfoUpdater(this);
		runOnUiThread(updater);
	}

	private void setupAbout() {
		View setting = findViewById(R.id.layout_setting_about);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_about);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_about_title);
	}
	
	private void openActivity(Class<?> clazz)
    {
    	// An explicit intent with this activity as context starts exactly the given screen class.
    	Intent intent = new Intent();
    	intent.setClass(this, clazz);
    	startActivity(intent);
    }
	
	
	private void showResetDialog(){
		// The dialog is created first and its buttons are attached with setButton. Cancel goes to
		// BleDialogCancelListener and OK to BleDisconnectListener, both given this activity.
		AlertDialog.Builder builde = new AlertDialog.Builder(this);
		AlertDialog alertDialog = builde.setMessage(R.string.dialog_factory_reset_remote_control).create();
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), 
				new BleDialogCancelListener(this));
    	alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), 
    			new BleDisconnectListener(this));
    	alertDialog.show();
	}
	
	/**
	 * onClick passes the autoboxed primitive field, so the argument is never null here. With no
	 * remote device registered, the choice is stored but not applied.
	 */
	private void applyBleConnection(Boolean connection){
		BluetoothBleRemoteDevice bleRemoteDevice = 
				(BluetoothBleRemoteDevice)ServiceLocator.getSmsHandler();
		if(bleRemoteDevice != null){
			bleRemoteDevice.setAutoConnect(connection.booleanValue());
		}
	}
	
	/**
	 * Returns the remote's getDeviceAddress value, or an empty string when no remote device is
	 * registered. It is package-private, so other classes in the package can call it.
	 */
	final String getRemoteVersion(){
		String deviceVer = "";
		BluetoothBleRemoteDevice deviceProvider = 
				(BluetoothBleRemoteDevice)ServiceLocator.getSmsHandler();
		if(deviceProvider != null){
			deviceVer = deviceProvider.getDeviceAddress();
		}
		return deviceVer;
	}
	
	/**
	 * Remote-control action looked up by id in onCreate; it stays null if the device has none.
	 */
	private ClassAction remoteControlDevice = null;
	private void setupTtsMode() {
		boolean ttsMode = false;
		// The row's icon is hidden. BleTtsToggleListener receives the same switcher image so it
		// can redraw it on click.
		View layoutTtsEnable = (View)findViewById(R.id.layout_setting_tts_mode);
		
		ImageView switcher = (ImageView)layoutTtsEnable.findViewById(
				R.id.imageview_setting_action);
		layoutTtsEnable.setOnClickListener(new BleTtsToggleListener(this, switcher));
		
		ImageView settingIcon = 
				(ImageView)layoutTtsEnable.findViewById(R.id.imageview_setting_icon);
		settingIcon.setVisibility(View.GONE);
		
		TextView textviewSettingTitle = (TextView)layoutTtsEnable.findViewById(R.id.textview_setting_title);
		textviewSettingTitle.setText(R.string.setting_tts_mode_title);
		
		// The initial check state comes from the TTS resource's isDetailHelpEnabled flag, not from
		// preferences.
		ttsMode = ServiceLocator.getContactsProvider().getTtsResource().isDetailHelpEnabled();
        if (ttsMode) {
            switcher.setImageResource(R.drawable.btn_check);
        } else {
            switcher.setImageResource(R.drawable.btn_uncheck);
        }
	}
	
	private void showNaviModeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.text_navi_driving_mode_dialog_title);

		// The stored mode is used directly as the preselected index into option_default_navi_mode.
		// BleDrivingModeListener receives the same items array so it can map a chosen index back
		// to its text.
		String[] items = getResources().getStringArray(R.array.option_default_navi_mode);
		builder.setSingleChoiceItems(items, getNaviDrivingMode(),
				new BleDrivingModeListener(this, items));

		builder.show();
	}
	
	private void setupNaviDrivingMode(){
		View setting = findViewById(R.id.layout_setting_navi_driving_mode);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_navigation_driving_mode);
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_navigation_driving_mode_title);
		
		// The stored mode indexes modes directly. Any stored value, and the default 4 when nothing
		// is stored, must be below the array length.
		String[] modes = getResources().getStringArray(R.array.option_default_navi_mode);
		
		naviModeValueView = (TextView) setting.findViewById(R.id.textview_setting_value);
		naviModeValueView.setText(modes[getNaviDrivingMode()]);
		naviModeValueView.setVisibility(View.VISIBLE);
	}
	
	private int getNaviDrivingMode(){
		SharedPreferences sharedPref = 
		        PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to 4 when nothing is stored. Callers treat the result as an index into
		// option_default_navi_mode, both for the row text and for the dialog's preselected item.
		int naviDrivingMode = sharedPref.getInt("navi_driving_mode", 4);
		return naviDrivingMode;
	}
	
	private void setupNotificationSetting() {
		// The notification row opens NotificationReaderSettingActivity when clicked.
		View setting = findViewById(R.id.layout_setting_notificationSetting);
		setting.setOnClickListener(this);
		
		ImageView icon = (ImageView) setting.findViewById(R.id.imageview_setting_icon);
		icon.setImageResource(R.drawable.icon_setting_notification_center);	
		
		TextView title = (TextView) setting.findViewById(R.id.textview_setting_title);
		title.setText(R.string.setting_notification_setting_title);
	}
	
}
