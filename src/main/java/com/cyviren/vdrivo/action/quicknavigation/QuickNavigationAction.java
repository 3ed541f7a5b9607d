/*
 * Navigation action that lists destinations from a LocationHistory and lets keys move through
 * them. The constructor only stores its sources and fixed display data; internal_init loads, then
 * builds the search pipeline through getFilesDirPrefix before the base init. run refreshes the
 * controller and opens the main activity, exit pauses it, and key presses and search events reach
 * it through NavigationKeyListener and NavigationSearchListener.
 */
package com.cyviren.vdrivo.action.quicknavigation;

import android.content.Context;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.SearchListener;
import com.cyviren.vdrivo.datasearch.result.ListResultSource;
import com.cyviren.vdrivo.location.LocationHistory;

/**
 * This action is used to do navigation.
 * 
 */
public class QuickNavigationAction extends AbstractAction {

    protected ContactsProvider destinationSource = null;
    SearchController navigationHelper = null;
    NavigationCallback navigationCallback = null;
    private ListResultSource searchEngine = null;
    protected LocationHistory poiProvider = null;

    public QuickNavigationAction(Context context, Class<?> actionActivity,
            ContactsProvider tts, LocationHistory recentNavigation) {
        super(context, actionActivity);
        mIsNavigationAction = true;
        destinationSource = tts;
        poiProvider = recentNavigation;
        mId = 100009;
        mIcon = DrawableResources.icon_quick_navigation;
        mName = mContext.getString(ResourceIds.action_quick_navigation_name);
        mTtsResourceId = ResourceIds.tts_action_quick_navigation;
        mHelpMessage = mContext
                .getString(ResourceIds.title_help_message_quick_navigation);
    }

    @Override
    protected void internal_init(InitCompleteListener listener) {
        mIsNavigationAction = true;
        load();
        // Built before super.internal_init; run, exit and the key listener use navigationHelper
        // without a null check, so none of them may run before this.
        getFilesDirPrefix();
        super.internal_init(listener);
    }

    @Override
    public void run() {
        super.run();
        navigationHelper.refresh();
        openMainActivity();
    }

    @Override
    public void exit() {
        super.exit();
        navigationHelper.onPause();
    }

    public LocationHistory getJsonFileName() {
        return poiProvider;
    }

    @Override
    protected void setupOnKeyPressedListener() {
        mOnKeyPressedListener = new NavigationKeyListener(this);
    }

    /**
     * Null until internal_init has run; each later init replaces it.
     */
    public SearchController getTempFileName() {
        return navigationHelper;
    }

    public void setNavigationCallback(NavigationCallback callback) {
        navigationCallback = callback;
    }

    /**
     * Created during instance setup with this as owner; it reads navigationHelper and
     * navigationCallback only when events fire, so their later assignment is seen.
     */
    private SearchListener searchListener = new NavigationSearchListener(this);

    private void getFilesDirPrefix() {
        // Each call builds a new source, list, cursor and controller, so the controller from an
        // earlier init is replaced rather than reused.
        searchEngine = new ListResultSource(poiProvider);
        ItemList items = new ItemList(destinationSource, null);
        ItemNavigator cursor = new ItemNavigator(items);
        navigationHelper = new SearchController(searchEngine, items, cursor);
        navigationHelper.setListener(searchListener);
    }
}
