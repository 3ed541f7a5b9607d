/*
 * Home screen with the channel list, a header that shows the city and the connection status, and a
 * row of shortcut slots. onCreate closes the screen during a call and sends users who are not
 * logged in to LoginActivity. Otherwise it builds the layout, registers with AppController and
 * fetches the ChannelAction that supplies both the list and the shortcuts. onResume refills the
 * list, hooks up the connection listener, and either switches to the current channel once or
 * brings navigation to the front. onDestroy undoes those registrations, and two back presses
 * within 2 seconds exit the app.
 */
package com.cyviren.carspirit.common.action.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.amapnavi.sdknavi.OfflineMapDownloadManager;
import com.cyviren.carspirit.common.AppController;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.ShortcutSlotAction;
import com.cyviren.carspirit.common.action.shortcut.ShortcutSelectDialog;
import com.cyviren.carspirit.common.user.LoginActivity;
import com.cyviren.core.LocationProvider;
import com.cyviren.core.device.ConnectionEvents;
import com.cyviren.core.device.RemoteControl;
import com.cyviren.remote.RemoteDevice;
import com.cyviren.vdrivo.BaseActivity;
import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.AbstractAction;

import java.util.ArrayList;
import java.util.List;

public class ChannelMainActivity extends BaseActivity {

    /**
     * refreshChannels refills this list in place instead of replacing it, so any holder of the
     * reference sees the new contents.
     */
    List<AbstractAction> actions = null;
    private ChannelGridAdapter adapter = null;
    /**
     * Kept across recreation: onSaveInstanceState writes it and onCreate reads it back under the
     * key "app_has_update".
     */
    private boolean hasUpdate = false;
    private ProgressDialog progressDialog = null;
    /**
     * Time of the last unconfirmed back press; 0 means no press is pending.
     */
    private long lastBackPressTime = 0;

    ChannelAction channelAction = null;
    ImageView connectStatusIcon = null;
    private Runnable loadTask = null;
    private Thread loadThread = null;

    /**
     * Set on each resume; ConnectionStatusListener forwards connect and disconnect events to it
     * only when it is non-null.
     */
    LocationProvider connectionHandler = null;
    protected ShortcutActionConfig shortcuts = null;

    /**
     * Created once per activity, so onDestroy can compare references and clear only this
     * instance's listener.
     */
    private ConnectionEvents connectionListener = new ConnectionStatusListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // During a call the screen finishes without building any UI; onResume makes the same check
        // again.
        if (ServiceLocator.getCallHandler().isInCall()) {
            finish();
        } else {
            AppController app = (AppController) ServiceLocator.getRouteEngine();
            // A user who is not logged in causes the background service to stop and the login
            // screen to open.
            if (!app.getUser().isLoggedIn()) {
                stopService(new Intent(this, VDrivoService.class));
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
            if (savedInstanceState != null) {
                hasUpdate = savedInstanceState.getBoolean(
                        "app_has_update", false);
            }
            setContentView(LayoutIds.activity_channel_main);

            AppController applicationController = (AppController) ServiceLocator.getRouteEngine();
            applicationController.setActivity(this);

            actions = new ArrayList<AbstractAction>();
            // channelAction must be fetched before setup(), because setupShortcuts reads it.
            channelAction = (ChannelAction) getAction(160000);
            setup();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (ServiceLocator.getCallHandler().isInCall()) {
            finish();
        } else {
            EventDispatcher.notifyStartDefault(this);
            ((RemoteDevice) ServiceLocator.getSmsHandler()).setStateListener(connectionListener);
            connectionHandler = ServiceLocator.getLocationProvider();
            // This relies on actions and adapter, which onCreate creates.
            refreshChannels();

            Intent intent = getIntent();
            // Clearing "start" on the stored intent means a later resume does not switch channels
            // again; onNewIntent stores new intents, so a fresh "start" still takes effect.
            if (intent.getBooleanExtra("start", false)) {
                intent.putExtra("start", false);
                setIntent(intent);
                channelAction.switchToCurrentChannel();
            } else {
                channelAction.bringNavigationToFront();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventDispatcher.notifyStopDefault(this);
    }

    @Override
    protected void onDestroy() {
        AppController applicationController = (AppController) ServiceLocator
                .getRouteEngine();
        applicationController.setActivity((Activity) null);
        // Only this screen's own listener is cleared; a newer home screen may have set its own.
        RemoteControl remote = ServiceLocator.getSmsHandler();
        if (remote instanceof RemoteDevice && ((RemoteDevice) remote).stateListener == connectionListener) {
            ((RemoteDevice) remote).setStateListener((ConnectionEvents) null);
        }
        // Interrupts the thread started by startLoading and drops the reference to it.
        if (loadThread != null) {
            loadThread.interrupt();
            loadThread = null;
        }

        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast; a second press at 11500 ms gives 1500 <
        // 2000 and exits, while one at 12500 ms gives 2500, so the toast shows again and the
        // timestamp is reset. With lastBackPressTime at 0, the first press always takes the toast
        // branch.
        if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
            lastBackPressTime = 0;
            exitApp();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, StringResourceIds.exit_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("app_has_update", hasUpdate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that onResume reads its extras instead of the ones from the
        // original launch.
        setIntent(intent);
    }

    private void setup() {
        setupHeader();
        setupChannelList();
        setupShortcuts();
    }

    private void setupHeader() {
        findViewById(ViewIds.imageview_setting).setOnClickListener(
                new OpenActivityClickListener(this));

        // The same city name is shown in the header and passed to the offline map manager.
        String cityname = ServiceLocator.getActionHandler().getCity();

        TextView textViewCity = ((TextView) findViewById(ViewIds.textview_city));
        textViewCity.setText(cityname);

        scheduleLocationRefresh();

        OfflineMapDownloadManager.getInstance(this).updateCurrentCity(cityname);

        connectStatusIcon = (ImageView) findViewById(ViewIds.imageview_connect_status);
    }

    private void scheduleLocationRefresh() {
        CityUpdateListener listener = new CityUpdateListener(this);
        ServiceLocator.getActionHandler().requestCityUpdates(listener, 300000, true);
    }

    final void refreshOnUiThread() {
        // Lets code on background threads update views by running ClockUpdater on the UI thread.
        runOnUiThread(new ClockUpdater(this));
    }

    private void startLoading() {
        loadTask = new PeriodicRefreshTask(this);
        loadThread = new Thread(loadTask);
        loadThread.start();
    }

    private void setupChannelList() {
        ListView listView = (ListView) findViewById(ViewIds.listview_channel);
        View header = getLayoutInflater().inflate(LayoutIds.layout_header_channel, null);
        // The header is added before setAdapter, an order that older Android list views require.
        listView.addHeaderView(header);

        startLoading();

        adapter = new ChannelGridAdapter(this, this);
        listView.setAdapter(adapter);
    }

    final void setupShortcuts() {
        ShortcutSlotAction action = channelAction.getShortcutAction();
        AbstractAction[] actionArray = action.getActions();

        // shortcuts must exist before the loop reads from it; subclasses may override
        // createShortcutModel to supply a different configuration.
        createShortcutModel();

        // Each index i links a slot layout, the action at the same position in actionArray and the
        // click listener; actionArray needs at least getActionCount() entries.
        for (int i = 0; i < shortcuts.getActionCount(); i++) {
            View spot = findViewById(shortcuts.getLayoutId(i));
            ImageView icon = (ImageView) spot.findViewById(ViewIds.imageview_shortcut);
            int resId = action.getIconResId(actionArray[i].getId());
            icon.setImageResource(resId);
            TextView name = (TextView) spot.findViewById(ViewIds.textview_action_name);
            name.setText(actionArray[i].getName());
            spot.setOnClickListener(new ChannelClickListener(this, i));

            // Only slots that hold a selected action respond to long press.
            if (shortcuts.isActionSelected(i)) {
                spot.setOnLongClickListener(new ChannelLongClickListener(this, i));
            }
        }
    }

    protected void createShortcutModel() {
        this.shortcuts = new ShortcutActionConfig();
    }

    /**
     * Create a controller to handle short cut dialog.
     */
    protected ShortcutSelectDialog createShortcutController() {
        return new ShortcutSelectDialog(this);
    }

    final void refreshChannels() {
        // Clearing and refilling keeps the same list object, and notifyDataSetChanged then redraws
        // the adapter.
        this.actions.clear();
        this.actions.addAll(channelAction.getActions());
        this.adapter.notifyDataSetChanged();
    }

    private void exitApp() {
        // getInstance can return null when the service is not running, and in that case only
        // finish() runs.
        VDrivoService instance = VDrivoService.getInstance();
        if (instance != null) {
            instance.stopSelf();
        }

        finish();
    }
}
