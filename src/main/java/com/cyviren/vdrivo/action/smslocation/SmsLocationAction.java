/*
 * Action that searches points of interest for a query and lets the user pick one with keys. The
 * constructor stores its sources and registers a receiver for the SMS navigation broadcast; init
 * builds the SmsLocationFinder and its SmsNavigationSearch once, run starts a search for
 * pendingQuery and opens the main activity, and exit cancels the location requester and pauses the
 * navigator.
 */
package com.cyviren.vdrivo.action.smslocation;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SearchListener;
import com.cyviren.vdrivo.location.LocationTracker;

/**
 * This action is used to do navigation.
 * 
 */
public class SmsLocationAction extends AbstractAction {

    private ContactsProvider dataSource;
    /**
     * Read by SmsKeyListener; null until the first init, and exit also dereferences it, so init
     * must come before exit.
     */
    SmsNavigationSearch navigator;
    /**
     * Query passed to the finder's startSearch on each run.
     */
    String pendingQuery;
    private SoundPlayer ttsProvider;
    private LocationRequester poiSearch;
    private LocationTracker smsService;
    private SmsLocationFinder finder;
    /**
     * Given to the finder, which notifies it on each switch between searching and idle.
     */
    private SearchStateListener stateListener;
    private SearchListener navigationListener;

    @Override
    public void init(InitCompleteListener listener) {
        // The finder and navigator are built on the first init only. Later calls reuse them, and
        // take again the requester (the tracker's one) that exit cancels.
        poiSearch = smsService.getRequester();
        if (finder == null) {
            finder = new SmsLocationFinder(mContext, dataSource, poiSearch,
                    stateListener, ttsProvider);
            ItemList items = new ItemList(dataSource, null);
            ItemNavigator cursor = new ItemNavigator(items);
            navigator = new SmsNavigationSearch(finder, items, cursor);
            navigator.setListener(navigationListener);
        }
        super.init(listener);
    }

    @Override
    public void run() {
        super.run();
        // Starts the search before the activity opens; the finder immediately publishes an empty
        // list and speaks the wait prompt.
        finder.startSearch(pendingQuery);
        openMainActivity();
    }

    @Override
    public void exit() {
        super.exit();
        // The requester is stopped and cleared here; the next init takes it again.
        if (poiSearch != null) {
            poiSearch.cancel();
            poiSearch = null;
        }
        navigator.onPause();
    }

    @Override
    protected void setupOnKeyPressedListener() {
        mOnKeyPressedListener = new SmsKeyListener(this);
    }

    /**
     * Runs a search for each address that the com.cyviren.sms.action_sms_navigation broadcast
     * carries.
     */
    public SmsLocationAction(Context context, Class<?> mainActivityClass, LocationTracker smsService,
            ContactsProvider dataSource, SoundPlayer ttsProvider) {
        super(context, mainActivityClass);
        this.smsService = smsService;
        this.dataSource = dataSource;
        this.ttsProvider = ttsProvider;
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(new SmsNavigationReceiver(this),
                    new IntentFilter("com.cyviren.sms.action_sms_navigation"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(new SmsNavigationReceiver(this),
                    new IntentFilter("com.cyviren.sms.action_sms_navigation"));
        }
    }

}
