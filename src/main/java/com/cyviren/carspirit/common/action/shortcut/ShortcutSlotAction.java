/*
 * Holds three shortcut slots, each filled by an action from the provider, and passes run, exit,
 * TTS and key handling to whichever slot action is current. internal_init fills the candidate
 * lists, loads the slots, then initializes each filled slot, counting completions through one
 * shared listener until every slot has reported. Slot contents persist as per-slot ids under
 * shortcut_0 to shortcut_2 through readObject and writeObject, and setAction saves after each
 * call. Running pauses the notification queue and exit resumes it, except for the action that
 * isTakePicture matches.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.notification.NotificationQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutSlotAction extends AbstractAction {
    protected ActionProvider actionFactory = null;

    /**
     * Fixed three-slot array. Entries may be null, and internal_init and readObject both allow for
     * that.
     */
    protected AbstractAction[] actions = null;

    /**
     * The action that run, exit, getTTS and the key listener act on. When it is null, those calls
     * do nothing or return 0 or false.
     */
    AbstractAction currentAction = null;

    /**
     * Completed initializations. It is reset in internal_init, where empty slots are counted at
     * once, and ShortcutInitCompleteListener adds one per finished slot.
     */
    int initCount = 0;

    /**
     * The choices offered in the selection dialog; setAction accepts only actions in this list.
     */
    protected List<AbstractAction> mainActions = null;
    protected List<AbstractAction> subActions = null;

    protected List<AbstractAction> extraActions = null;

    private Map<Integer, Integer> iconResIds = null;
    private Map<Integer, Integer> nameResIds = null;

    private NotificationQueue stateNotifier = null;

    /**
     * Every slot reports to this single listener, which compares initCount against the slot count.
     */
    private InitCompleteListener initListener = new ShortcutInitCompleteListener(this);

    public ShortcutSlotAction(Context context, ActionProvider actionFactory, NotificationQueue stateNotifier) {
        super(context, null);

        mId = 150000;
        this.actionFactory = actionFactory;

        this.stateNotifier = stateNotifier;

        actions = new AbstractAction[3];

        mainActions = new ArrayList<AbstractAction>();
        subActions = new ArrayList<AbstractAction>();

        extraActions = new ArrayList<AbstractAction>();

        initResourceMaps();
    }

    @Override
    protected void internal_init(InitCompleteListener listener) {
        super.internal_init(listener);

        // The candidate lists are rebuilt before load, and load assigns the default slot actions
        // through getJsonFileName before super.load runs.
        getTempFileName();
        getFilesDirPrefix();

        buildExtraActions();

        load();

        // Reset before the loop. Example: two filled slots and one empty slot start at 1 here and
        // reach 3 after both init callbacks.
        initCount = 0;

        for (int i = 0; i < actions.length; i++) {
            if (actions[i] != null) {
                actions[i].init(initListener);
            } else {
                initCount++;
            }
        }
    }

    @Override
    public void run() {
        if (currentAction != null) {

            if (!isTakePicture(currentAction))
                stateNotifier.pause();

            currentAction.run();
        }
    }

    @Override
    public void run(JSONObject options) {
        if (currentAction != null) {

            if (!isTakePicture(currentAction))
                stateNotifier.pause();

            currentAction.run(options);
        }
    }

    @Override
    public void exit() {
        // Resumes the queue under the same condition run uses to pause it, so each pause and
        // resume stay paired.
        if (currentAction != null) {
            if (!isTakePicture(currentAction))
                stateNotifier.resume();
            currentAction.exit();
        }
    }

    @Override
    public int getTTS() {
        // Returns 0 when no slot action is current.
        return currentAction != null ? currentAction.getTTS() : 0;
    }

    @Override
    public void load() {
        getJsonFileName();

        super.load();
    }

    /**
     * Assigns each slot's default action by provider id; a slot holds null if the provider returns
     * none.
     */
    protected void getJsonFileName() {
        actions[0] = actionFactory.getAction(100003);
        actions[1] = actionFactory.getAction(150001);
        actions[2] = actionFactory.getAction(100000);
    }

    private boolean isTakePicture(AbstractAction action) {
        return action.getId() == 150001;
    }

    public AbstractAction[] getActions() {
        return actions;
    }

    public AbstractAction getAction(int index) {
        return actions[index];
    }

    /**
     * Switching to a different action exits the previous one first. Setting the same action again
     * leaves it running.
     */
    public void setCurrentAction(AbstractAction action) {
        if ((currentAction != null) && (currentAction != action)) {
            currentAction.exit();
        }

        currentAction = action;
    }

    public AbstractAction getCurrentAction() {
        return currentAction;
    }

    @Override
    protected void setupOnKeyPressedListener() {
        mOnKeyPressedListener = new ShortcutKeyListener(this);
    }

    /**
     * Rebuilds mainActions, the dialog's choices, from four provider ids. Clearing first keeps
     * repeated init calls from adding duplicates.
     */
    protected void getTempFileName() {
        mainActions.clear();

        mainActions.add(actionFactory.getAction(1000020));
        mainActions.add(actionFactory.getAction(100002));
        mainActions.add(actionFactory.getAction(100009));
        mainActions.add(actionFactory.getAction(150001));
    }

    /**
     * Uses the same clear-and-refill pattern for subActions with two ids, and buildExtraActions
     * below does the same for extraActions.
     */
    protected void getFilesDirPrefix() {
        subActions.clear();

        subActions.add(actionFactory.getAction(100000));
        subActions.add(actionFactory.getAction(100002));
    }

    protected void buildExtraActions() {
        extraActions.clear();

        extraActions.add(actionFactory.getAction(100003));
        extraActions.add(actionFactory.getAction(100009));
    }

    public List<AbstractAction> getMainActions() {
        return mainActions;
    }

    public List<AbstractAction> getSubActions() {
        return subActions;
    }

    public List<AbstractAction> getExtraActions() {
        return extraActions;
    }

    /**
     * Out-of-range indexes and actions outside mainActions leave the slots unchanged, but save
     * still runs; for example, setAction(3, a) only rewrites the stored ids.
     */
    public void setAction(int index, AbstractAction action) {
        if (index >= 0 && index < actions.length && mainActions.contains(action)) {
            actions[index] = action;
        }
        save();
    }

    /**
     * Returns 0 for ids with no entry, and getNameResId does the same.
     */
    public int getIconResId(int id) {
        return iconResIds.containsKey(id) ? iconResIds.get(id) : 0;
    }

    public int getNameResId(int id) {
        return nameResIds.containsKey(id) ? nameResIds.get(id) : 0;
    }

    private void initResourceMaps() {
        iconResIds = new HashMap<Integer, Integer>();
        iconResIds.put(100000, DrawableResources.shortcut_voice_dial);
        iconResIds.put(1000020, DrawableResources.icon_voice_assistant);
        iconResIds.put(100002, DrawableResources.shortcut_call_log);
        iconResIds.put(100003, DrawableResources.navigation_to);
        iconResIds.put(100009, DrawableResources.shortcut_quick_navigation);
        iconResIds.put(150001, DrawableResources.shortcut_take_picture);
        iconResIds.put(150002, DrawableResources.shortcut_all);

        nameResIds = new HashMap<Integer, Integer>();
        nameResIds.put(100000, DrawableResources.shortcut_voice_dial_1);
        nameResIds.put(1000020, DrawableResources.icon_voice_assistant_1);

        nameResIds.put(100002, DrawableResources.shortcut_call_log_1);
        nameResIds.put(100003, DrawableResources.navigation_to_1);
        nameResIds.put(100009, DrawableResources.shortcut_quick_navigation_1);

        nameResIds.put(150001, DrawableResources.shortcut_take_picture_1);
        nameResIds.put(150002, DrawableResources.shortcut_all_1);
    }

    @Override
    protected void readObject(JSONObject dlo) {
        for (int i = 0; i < actions.length; i++) {
            // A missing key gives id 0. A slot keeps its default whenever the provider returns
            // null for the stored id.
            int id = dlo.optInt("shortcut_" + i, 0);
            AbstractAction action = actionFactory.getAction(id);
            if (action != null) {
                actions[i] = action;
            }
        }
    }

    @Override
    protected void writeObject(JSONObject localJSONObject) {
        try {
            for (int i = 0; i < actions.length; i++) {
                // Stores each slot's action id under shortcut_ plus the slot index, the keys
                // readObject reads back.
                localJSONObject.put("shortcut_" + i, actions[i].getId());
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
