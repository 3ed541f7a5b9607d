/*
 * Keeps an ordered list of channel actions and moves playback among them, next to a shortcut slot
 * action reached by device keys. currentAction is whatever runs now, either a channel or
 * shortcutAction, while currentChannel is the channel to return to after a shortcut or navigation.
 * switchToChannel exits the current action before running the target, and previous/next wrap
 * around the list. A shortcut that would cut into running navigation waits in pendingAction until
 * the driver answers a spoken prompt through ChannelKeyListener. writeObject and readObject
 * persist the list and the current channel id as JSON.
 */
package com.cyviren.carspirit.common.action.channel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.action.shortcut.ShortcutSlotAction;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.audio.AudioFocusManager;
import com.cyviren.vdrivo.service.NavigationManager;
import com.cyviren.core.AudioFocusController;
import com.cyviren.core.voicecore.ContactsProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelAction extends AbstractAction {

	/**
	 * Non-fixed channels are inserted in front of the last entry, where ensurePreviewChannel puts
	 * the preview channel; fixed ones go at the front.
	 */
	private List<AbstractAction> actions = null;
	private ActionProvider actionFactory = null;
	private ContactsProvider settings = null;
	NavigationManager navigation = null;

    /**
     * Persisted by id as current_channel, and set to null when that channel is removed or
     * resetToMain runs.
     */
    AbstractAction currentChannel = null;
	
	/**
	 * Exited before each channel switch; switchToShortcutAction sets it to shortcutAction for
	 * every shortcut except 150001.
	 */
	AbstractAction currentAction = null;
	private ChannelManager actionCreator = null;
	ShortcutSlotAction shortcutAction = null;
	private PreviewOnlineChannel previewChannel = null;
	private boolean enabled = true;
	/**
	 * Navigation-related shortcut held while the driver is asked whether to end navigation. It is
	 * cleared by cancelPendingNavigation or by the shortcut keys.
	 */
	AbstractAction pendingAction = null;
	
    /**
     * Created on the first intercepted switch and reused afterwards.
     */
    AudioFocusController recognizer = null;

	
	public ChannelAction(Context context,
			Class<?> mainActivityClass,
			ChannelManager actionCreator,
			ActionProvider actionfactory,
			ContactsProvider settings,
			NavigationManager navigation) {
		super(context, mainActivityClass);
		mId = 160000;
		
		this.actionFactory = actionfactory;
		this.settings = settings;
		this.navigation = navigation;
		this.actionCreator = actionCreator;
		this.actions = new ArrayList<AbstractAction>();
	}
	
	/* Runs the current channel again and makes it the current action. */
	void restoreChannel(boolean isShow) {
		// currentChannel must be non-null, since this log line already calls getName on it.
		VLog.debug("ChannelAction", "restoreChannel, mCurrentChannel:" + currentChannel.getName() + 
				"show:" + isShow);
		
		// Resumes the previous play state without auto play and marks the request as not coming
		// from the device.
		JSONObject params = new JSONObject();
		try {
			params.put("from_device", false);
			params.put("auto_play", false);
			params.put("resume_play_state", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		currentChannel.setIsShow(isShow);
		currentChannel.run(params);
		
		currentAction = currentChannel;

	}
	
	@Override
	protected void internal_init(InitCompleteListener listener) {

		mOnInitCompleteListener = listener;
		
		// Action 150000 must be a ShortcutSlotAction. Only it gets the init listener; the channels
		// are initialised with null.
		shortcutAction = (ShortcutSlotAction)actionFactory.getAction(150000);
		shortcutAction.init(mOnInitCompleteListener);
		
		for (AbstractAction action : actions) {
			action.init(null);
		}
		
		// The callback is only registered when a NavigationManager was supplied. Most switch
		// methods call navigation without a null check, so they need one.
		if (navigation != null)
			navigation.setNavigationCallback(new NavigationStateListener(this));
		
	}

	@Override
	protected void internal_destroy() {
		super.internal_destroy();
		
		if (navigation != null)
			navigation.setNavigationCallback(null);
		
		for (AbstractAction action : actions)
			action.destroy();
		
		save();
	}

	@Override
	public void run() {
		super.run();
		openMainActivity();
	}
	
	public void startMainActivity() {
		VLog.debug("ChannelAction", "startMainActivity");
		startMainActivity(false);
	}
	
	public void startMainActivity(boolean start) {

		// Nothing starts without a main activity class. FLAG_ACTIVITY_NEW_TASK is required when
		// starting an activity from a non-activity context.
		if (mMainActivityClass != null) {
			Intent intent = new Intent(mContext, mMainActivityClass);
			intent.putExtra("action_id", getId());
			intent.putExtra("start", start);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
			mContext.startActivity(intent);
		}	
	}
	
	public List<AbstractAction> getActions() {
		return actions;
	}	
	
	public ShortcutSlotAction getShortcutAction() {
		return shortcutAction;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void previewChannel(String id) {
		VLog.debug("ChannelAction", "previewChannel:" + id);
		// previewChannel exists only after ensurePreviewChannel has run, through load or
		// readObject.
		previewChannel.load(id);
		previewChannel.run();
	}
	
	public void addChannel(String url, int songCount, boolean save) {
		VLog.debug("ChannelAction", "addChannel:" + url);
		// Factory type 1 must yield an OnlineChannel for this cast. The new channel loads from the
		// URL and takes songCount as its download count.
		OnlineChannel newChannel = (OnlineChannel)actionCreator.createAction(1);
		newChannel.load(url);
		newChannel.setDownloadCount(songCount);
		// The inner addAction never saves, so the save flag alone decides. readObject passes false
		// while rebuilding the list.
		addAction(newChannel, false);
		if (save) 
		    save();
	}
	
	public void addChannel(String url, int songCount) {
	    addChannel(url, songCount, true);
	}

    public void showAddChannelDialog(final Context context, final String url, final ChannelReadyCallback callback) {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(StringResourceIds.text_download_song_count_dialog_title);
    	AlertDialog dialog = builder.create();
    	
    	// This local SharedPreferences hides the ContactsProvider field of the same name within
    	// this method.
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	// The preference holds an index, not a count. For example, index 0 picks the first entry
    	// of the option array, which is parsed as the default button's song count.
    	int selectedIndex = settings.getInt("pref_default_download_song_count", 0);
    	int songCount = Integer.valueOf(mContext.getResources().getStringArray(OptionResources.option_default_download_song_count)[selectedIndex]);
    	
    	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, 
				String.format(context.getString(StringResourceIds.text_add_channel_dialog_default), songCount), 
    			new DefaultDownloadClickListener(this, url, songCount, callback));
    	
    	// The positive button uses AllDownloadClickListener, whose count does not depend on the
    	// preference.
    	dialog.setButton(DialogInterface.BUTTON_POSITIVE, 
				context.getString(StringResourceIds.text_add_channel_dialog_all), 
				new AllDownloadClickListener(this, url, callback));

    	// The chosen button adds the channel with its song count.
    	dialog.show();
    }
	
	public void addAction(AbstractAction action) {
		addAction(action, true);
	}
	
	private void addAction(AbstractAction action, boolean save) {
		VLog.debug("ChannelAction", "addChannel action" + action);
		int id = action.getId();
		// A duplicate id is ignored, but the list is still saved when saving is requested.
		if (getActionById(id) == null) {
			// New actions are initialised with no listener, as internal_init does for the stored
			// channels.
			action.init(null);
			
			// Fixed ids get reserved front positions; any other id goes before the last entry,
			// e.g. [A, preview] plus B gives [A, B, preview]. The list must be non-empty here,
			// since size() - 1 would be -1.
			if (isFixedChannel(id)) {
			    insertAction(action);
			} else {
			    actions.add(actions.size() - 1, action);
			}
		}
		
		if (save)
		    save();
	}
	
    private boolean isFixedChannel(int id) {
	    // These three ids are positioned by insertAction instead of before the last entry.
	    return id == 160001 ||
	            id == 160005 ||
	            id == 160002;
	}
    
    private void insertAction(AbstractAction action) {
        // Keeps 160001, 160005 and 160002 in that order at the front. For 160002, with 160005
        // absent and 160001 at index 0, the position is 0 + 1 = 1; with neither present, -1 + 1
        // gives 0. Any other id goes to position 0.
        if (!actions.contains(action)) {
            int position = 0;
            switch (action.getId()) {
            case 160001:
                // insert in front of all actions
                break;
            case 160005:
                if (actions.contains(actionFactory.getAction(160001))) {
                    position = 1;
                }
                break;
            case 160002:
                // check action 160005
                position = actions.indexOf(actionFactory.getAction(160005));
                if (position == -1) {
                    // check action 160001
                    position = actions.indexOf(actionFactory.getAction(160001));
                }
                position ++;
                break;
            }
            actions.add(position, action);
        }
    }
	
	public void removeChannel(int id) {
		VLog.debug("ChannelAction", "removeChannel id:" + id);
		
		AbstractAction action = getActionById(id);
		// An unknown id removes nothing, but currentChannel is still cleared if it has that id,
		// and the list is saved on every call.
		if (action != null) {
			action.remove();
			actions.remove(action);
		}
		
		if (currentChannel != null && currentChannel.getId() == id)
			currentChannel = null;
		
		save();
	}
	
	public void exitChannel() {
		VLog.debug("ChannelAction", "exitChannel");
		if (currentAction != null)
			currentAction.exit();
	}
	
	public AbstractAction getCurrentChannel() {
		return currentChannel;
	}
	
	public AbstractAction getActionById(int id) {

		// Id 160004 returns the preview channel without searching, even if it is not in the list.
		if (id == 160004)
			return previewChannel;
		
		for (AbstractAction action : actions) {
			if (action.getId() == id) {
				return action;
			}
		}
		
		return null;
	}
	
	private void ensurePreviewChannel() {
		// The preview channel is created once with factory type 2 but appended on every call, so
		// callers first clear or check the list, as readObject and load do.
		if (null == previewChannel) {
			previewChannel = (PreviewOnlineChannel) actionCreator
					.createAction(2);
		}
		
		actions.add(previewChannel);
	}
	
	@Override
	public void load() {
		super.load();
		
		// Runs after super.load: an empty list gets the preview channel, and a one-entry list gets
		// the defaults. From empty, this gives [preview], then [160001, preview], then [160001,
		// 160002, preview].
		if (actions.isEmpty()) {
			ensurePreviewChannel();
		}
		
		if (actions.size() == 1) {
			addDefaultChannels();
		}
	}
	
	private void addDefaultChannels() {
	    // 160001 goes to the front through insertAction; addAction then places 160002 after it and
	    // saves the list.
	    insertAction(actionFactory.getAction(160001));
	    addAction(actionFactory.getAction(160002));
	}
	
	final void cancelPendingNavigation() {
        // navigation must be non-null. A running navigation is reset with a spoken notice, and the
        // pending action is dropped either way.
        if (navigation.isNavigating()) {
            settings.startTTS(StringResourceIds.quit_navigation, null);
            navigation.reset();
        }
        pendingAction = null;
	}

	@Override
	protected void setupOnKeyPressedListener() {
		mOnKeyPressedListener = new ChannelKeyListener(this);
	}
	
	public void switchToShortcut(int index, boolean fromDevice) {
		// setEnabled(false) makes shortcut requests do nothing.
		if (!enabled)
			return;
		
		AbstractAction action = shortcutAction.getAction(index);
		/* If navigation running, we should warn the driver about it, and eventually
		 * if the driver confirms, we terminate the navigation and switch to shortcut
		 * action. 
		 */
	    if (!interceptNavigation(action)) {
			switchToShortcutAction(action, fromDevice);
	    }
	}
	
	/**
	 * If navigation is running, test if the action is navigation related. If it
	 * is, store the action and prompt the driver with a voice, if the driver
	 * acknowledges, call {@link #switchToShortcutAction(AbstractAction, boolean)}
	 * to continue the process.
	 * @param action Target action to switch.
	 * @return If the switch is intercepted, return true; otherwise false.
	 */
	protected boolean interceptNavigation (AbstractAction action) {
	    boolean ret = false;
        if (action.mIsNavigationAction && navigation.isNavigating()) {
        	pendingAction = action;
        	// Audio focus is requested and the recognizer-occupied broadcast is sent before the
        	// question is spoken. SpeakOverListener then schedules a ReleaseRecognizerTask once
        	// the speech ends.
        	if (null == recognizer) {
        		recognizer = new AudioFocusManager(mContext);
        	}
        	recognizer.requestFocus(1);
        	AudioFocusManager.sendFocusBroadcast(mContext, "com.cyviren.vdrivo.OccupiedByRecognizer", true);
        	settings.startTTS(String.format(
            		mContext.getString(StringResourceIds.tts_navigation_again), action.getName()), 
            	new SpeakOverListener(this));
        	ret = true;
        }
        return ret;
	}
	
	public void resetToMain() {
		currentChannel = null;
		openMainActivity();
	}
	
	public void bringNavigationToFront() {
		if (navigation.isNavigating()) {
			if (!navigation.isInForeground()) {
				navigation.bringNavigatorToFront();
			}
		} 
	}
	
	void switchToShortcutAction(AbstractAction action, boolean fromDevice) {
		VLog.debug("ChannelAction", "switchToShortcutAction action:" + action);
		
	    // Any shortcut except 150001 exits the current channel first, while currentChannel keeps
	    // pointing to it for the way back.
	    final boolean leaveState = !isShortcutAction(action);
	    if (leaveState && null != currentChannel) {
	        currentChannel.exit();
	    }
		shortcutAction.setCurrentAction(action);
		// Action 150001 leaves the current action unchanged
		if (leaveState)
		    currentAction = shortcutAction;
		
	    JSONObject params = new JSONObject();
		try {
			params.put("from_device", fromDevice);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The shortcut is announced only for device presses, never for 150001.
		if (fromDevice && !isShortcutAction(action))
		    settings.startTTS(shortcutAction.getTTS(), null);

		shortcutAction.run(params);
		
		VLog.debug("ChannelAction", "switchToShortcutAction finish mCurrentAction:"+currentAction);
	}

	private boolean isShortcutAction(AbstractAction action) {
	    return action.getId() == 150001;
	}
	
	/**
	 * Resume the current action if any. While navigating, the navigator is
	 * brought to front instead; otherwise the current action (or the shortcut
	 * action's current child) is shown. Without a current action the main
	 * activity is started.
	 */
	public void resumeCurrentAction() {
		if (null != currentAction) {
		    if (navigation.isNavigating()) {
		        if (!navigation.isInForeground()) {
		            navigation.bringNavigatorToFront();
		        }
		    } else {
    			AbstractAction real = currentAction;
    			if (currentAction == shortcutAction) {
    				real = shortcutAction.getCurrentAction();
    			}

                real.setIsShow(true);
                real.openMainActivity(true);
	        }
		} else
		    startMainActivity();
	}
	
	/**
	 * Switch back to the current channel, if any: the current action is exited
	 * first and the current channel becomes the current action again. It is
	 * only shown when navigation is not running.
	 */
	public void backToCurrentChannel() {
		if (null != currentChannel) {
			VLog.debug("ChannelAction", "backToCurrentChannel mCurrentChannel:" + currentChannel +
					" mCurrentAction:" + currentAction);
			if (null != currentAction)
				currentAction.exit();
			// Unlike restoreChannel, auto_play is not put in the parameters.
			JSONObject params = new JSONObject();
			try {
				params.put("from_device", false);
				params.put("resume_play_state", true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			boolean shown = true;
            if (navigation.isNavigating()) {
                shown = false;
                if (!navigation.isInForeground()) {
                    navigation.bringNavigatorToFront();
                }
            }
			currentChannel.setIsShow(shown);
			currentChannel.run(params);
			
			currentAction = currentChannel;
		} 
	}

	public void switchToChannel(int actionId, boolean fromDevice) {
		// Unknown ids do nothing.
		AbstractAction action = this.getActionById(actionId);	
		if (action != null) {
			
			VLog.debug("ChannelAction", "switchToChannel action:" + action + " mCurrentAction:" + currentAction);
			
			if (currentAction != null)
				currentAction.exit();
			
			currentAction = action;
			
			JSONObject params = new JSONObject();
			try {
				params.put("from_device", fromDevice);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// While navigating, the channel runs hidden, and the navigator is raised if it is
			// behind.
			boolean shown = true;
			if (navigation.isNavigating()) {
				shown = false;
				if (!navigation.isInForeground()) 
					navigation.bringNavigatorToFront();
			}
			
			VLog.debug("TEST", "navigating: " + navigation.isNavigating() + ", on top: " + navigation.isInForeground());
			
			currentAction.setIsShow(shown);
			
			
			currentAction.run(params);
			            
            /* The add channel action never becomes the current channel. */
            if (!isAddChannelAction(currentAction)) {
            	currentChannel = currentAction;
            }
		}
	}

	public void switchToCurrentChannel() {
		VLog.debug("ChannelAction", "switchToCurrentChannel mCurrentAction:" + currentAction);
		
		// Reruns the current channel as a non-device switch; without one, only the navigator is
		// raised.
		if (currentChannel != null) {
			switchToChannel(currentChannel.getId(), false);
		} else {
			bringNavigationToFront();
		}
	}
	
	public void switchToPrevChannel() {
		VLog.debug("ChannelAction", "switchToPrevChannel mCurrentAction:" + currentAction);
		// Previous and next switches both count as device presses.
		AbstractAction action = getPrevAction();
		if (action != null)
			switchToChannel(action.getId(), true);
	}
	
	public void switchToNextChannel() {
		VLog.debug("ChannelAction", "switchToNextChannel mCurrentAction:" + currentAction);
		
		AbstractAction action = getNextAction();
		if (action != null)
			switchToChannel(action.getId(), true);
	}
	
	public void switchToFirstChannel() {
		AbstractAction action = getFirstAction();
		if (action != null)
			switchToChannel(action.getId(), true);
	}
	
	private AbstractAction getFirstAction() {
		// Null when the list has at most one entry; [A, B] gives A.
		return actions.size() <= 1 ? null : actions.get(0);
	}
	
	private AbstractAction getPrevAction() {
		// Wraps backwards: no current channel, or the current one at index 0, gives the last
		// index; e.g. current at index 2 gives 1. A current channel not in the list leaves the
		// loop at size, so size - 1 is picked. An empty list gives null.
		int index = -1;
		
		if (currentChannel == null) {
			index = actions.size() - 1;
		} else {
			for (index = 0; index < actions.size(); index ++) {
				if (actions.get(index).getId() == currentChannel.getId())
					break;
			}
			if (index == 0)
				index = actions.size() - 1;
			else 
				index = index - 1;
		}

		return (index >= 0 && index < actions.size()) ? actions.get(index) : null; 
	}
	
	private AbstractAction getNextAction() {
		// Wraps forwards: no current channel gives index 0, the current one at index 3 of 4 gives
		// 0, and at index 1 gives 2. A current channel not in the list also gives 0, and an empty
		// list gives null.
		int index = 0;
		
		if (currentChannel != null) {
    		for (index = 0; index < actions.size(); index++) {
                if (actions.get(index).getId() == currentChannel.getId())
                    break;
            }

            if (index + 1 < actions.size()) {
                index = index + 1;
            } else
            	index = 0;
		}

		return (index >= 0 && index < actions.size()) ? actions.get(index) : null;
	}
	
	@Override
	protected void readObject(JSONObject json) {
		VLog.debug("ChannelAction", "readObject, reset channel list");
		// The list is rebuilt from scratch, preview channel first, with saving off for each added
		// entry.
		actions.clear();
		ensurePreviewChannel();
		
		try {
			JSONArray array = json.getJSONArray("channel_list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);					
				String url = item.optString("channel_data");						
				// Empty channel_data marks a factory action restored by action_id. Anything else
				// is a URL reloaded as an online channel with a download count of 10, since the
				// saved data holds no count.
				if (url.isEmpty()) {
					int id = item.getInt("action_id");
					AbstractAction action = actionFactory.getAction(id);
					if (action != null) addAction(action, false);
				} else {
					addChannel(url, 10, false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// optInt gives 0 when the key is absent, the same value writeObject stores when there is
		// no current channel.
		currentChannel = getActionById(json.optInt("current_channel"));
	}

	@Override
	protected void writeObject(JSONObject json) {
		JSONArray array = new JSONArray();
		try {
			for (AbstractAction a : actions) {
				
			    // The add channel action is never written, so readObject never restores it.
			    if (isAddChannelAction(a))
			        continue;
				
				JSONObject item = new JSONObject();
				item.put("action_id", a.getId());
				// Online channels store their data, which readObject reloads as a URL; other
				// actions store an empty string and are restored by id.
				item.put("channel_data", (a instanceof OnlineChannel) ? ((OnlineChannel)a).getData() : "");
				array.put(item);
			}
			
			json.put("channel_list", array);
			json.put("current_channel", currentChannel != null ? currentChannel.getId() : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
    private boolean isAddChannelAction(AbstractAction action) {
        // Matches any class whose name contains AddChannelAction, including package and outer
        // class names.
        return action.getClass().getName().contains("AddChannelAction");
    }

}
