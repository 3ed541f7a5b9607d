/*
 * Action that lists shortcuts through its own SearchController and keeps a map of per-action
 * enabled flags, read and written as JSON by readObject and writeObject. internal_init calls load
 * and setupSearch before the base init, and internal_destroy calls save after the base teardown.
 * run refreshes the controller and opens the main activity. run(JSONObject) first exits any
 * pending action and can speak a prompt. pendingAction, callback and enabledActions are
 * package-visible fields.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.SearchListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutAction extends AbstractAction {
    ShortcutConfig config = null;

    ContactsProvider tts = null;

    SearchController searchManager = null;

    ShortcutListener callback = null;

    private ShortcutListLoader dataSource = null;

    AbstractAction pendingAction = null;

    /**
     * Action id to enabled flag. setActionEnabled never adds keys, so only readObject brings new
     * ids into it.
     */
    Map<Integer, Boolean> enabledActions = null;

    private SearchListener searchListener = new ShortcutSearchListener(this);

    /**
     * Sets this action's base fields. The name comes from a string resource, so the context must
     * be usable at construction.
     */
    public ShortcutAction(Context context, Class<?> delegation, ShortcutConfig config,
            ContactsProvider tts) {
        super(context, delegation);
        this.config = config;
        this.tts = tts;
        mTtsResourceId = 0;
        mId = 150002;
        mIcon = DrawableResources.icon_quick_navigation;
        mName = mContext.getString(StringResourceIds.action_all_shortcut);
        enabledActions = new HashMap<Integer, Boolean>();

    }

    @Override
    protected void internal_init(InitCompleteListener listener) {
        // Both steps run before super.internal_init receives the listener, so the controller
        // already exists when the base init proceeds.
        load();
        setupSearch();
        super.internal_init(listener);
    }

    @Override
    protected void internal_destroy() {
        super.internal_destroy();
        save();
    }

    @Override
    public void run() {
        super.run();
        // searchManager is set only by setupSearch during internal_init, so run needs the action
        // initialised first.
        searchManager.refresh();
        openMainActivity();
    }

    @Override
    public void run(JSONObject parms) {
        // A pending action from an earlier run is exited and dropped before the new run starts.
        if (pendingAction != null) {
            pendingAction.exit();
            pendingAction = null;
        }
        // A missing from_device flag reads as false, so the prompt is spoken only when the flag is
        // true.
        boolean fromDevice = parms.optBoolean("from_device");
        if (fromDevice) {
            tts.startTTS(StringResourceIds.tts_all_shortcut_action, null);
        }
        run();
    }

    @Override
    public void exit() {
        // The controller is paused before the base exit. A pending quick navigation action (id
        // 150001) is left running; any other pending action is exited and cleared.
        searchManager.onPause();
        super.exit();
        if (pendingAction != null && !isQuickNavigation(pendingAction)) {
            pendingAction.exit();
            pendingAction = null;
        }
    }

    @Override
    protected void setupOnKeyPressedListener() {
        mOnKeyPressedListener = new KeyListenerDelegate(this);
    }

    public void setCallback(ShortcutListener listener) {
        this.callback = listener;
    }

    public SearchController getSearchController() {
        return searchManager;
    }

    private void setupSearch() {
        dataSource = new ShortcutListLoader(this);
        ItemList searchResult = new ItemList(tts, null);
        ShortcutPageNavigator pageNavigator = new ShortcutPageNavigator(this, searchResult);
        searchManager = new SearchController(dataSource, searchResult,
                pageNavigator);
        searchManager.setListener(searchListener);
    }

    // 150001 is the id of the quick navigation action
    boolean isQuickNavigation(AbstractAction action) {
        return action.getId() == 150001;
    }

    public void setActionEnabled(int id, boolean enable) {
        // Unknown ids are ignored rather than added. For example, with {5:true},
        // setActionEnabled(5, false) stores false, while setActionEnabled(7, true) does nothing.
        if (enabledActions.containsKey(id)) {
            enabledActions.put(id, enable);
        }
    }

    @Override
    protected void readObject(JSONObject json) {
        // The map is cleared first, so saved entries replace the current ones rather than merge. A
        // JSON error stops the loop and keeps the entries read so far.
        enabledActions.clear();
        try {
            JSONArray actions = json.getJSONArray("shorcut_action_enable_list");
            for (int i = 0; i < actions.length(); i++) {
                JSONObject entry = actions.getJSONObject(i);
                int actionId = entry.getInt("action_id");
                boolean enable = entry.getBoolean("enable");
                enabledActions.put(actionId, enable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void writeObject(JSONObject json) {
        // Each map entry becomes one {action_id, enable} object, put under the same key readObject
        // reads, so a save followed by a load restores the map.
        JSONArray actions = new JSONArray();
        try {
            Iterator<Map.Entry<Integer, Boolean>> iter = enabledActions.entrySet().iterator();
            while (iter.hasNext()) {
                JSONObject entry = new JSONObject();
                Map.Entry<Integer, Boolean> kv = iter.next();
                entry.put("action_id", kv.getKey());
                entry.put("enable", kv.getValue());
                actions.put(entry);
            }
            json.put("shorcut_action_enable_list", actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
