/*
 * Manages which actions take part in key-driven cycling and carries out pending switches. The
 * constructor registers four actions, and a fixed id list sets the cycling order. enabledStates
 * holds each id's on/off flag and is persisted through readObject and writeObject. switchToAction
 * and switchToNextAction only record previousAction and nextAction; doSwitch later runs the next
 * action and exits the previous one. attach must run before cycling, so that states are filled in
 * and each action is initialised.
 */
package com.cyviren.carspirit.common;

import android.content.Context;
import android.widget.Toast;

import com.cyviren.carspirit.common.ui.PowerSaveActivity;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.ActionRunHandler;
import com.cyviren.vdrivo.action.ChangeListener;
import com.cyviren.vdrivo.action.IndexListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** CarSpirit 版本的 UserActionController */
public class UserActionController extends com.cyviren.vdrivo.action.UserActionController
{
	/** 所有参与切换的 AbstractAction */
	private List<AbstractAction> actions = null;
	/** 默认的排列顺序 */
	private List<Integer> actionIds = null;
	/** Action 是否参加切换的状态 */
	private Map<Integer, Boolean> enabledStates = null;

	/**
	 * constructor
	 * 
	 * @param context android context
	 */
	public UserActionController(Context context, ActionProvider provider)
	{
		super(context, provider);
		actions 		= new ArrayList<AbstractAction>();
		actionIds 		= new ArrayList<Integer>();
		enabledStates 	= new HashMap<Integer, Boolean>();

		registerDefaultActions();
		registerDefaultIds();
	}

	@Override
	public void attach(ChangeListener callback)
	{
		super.attach(callback);

		// Only missing ids default to enabled, so any false values already loaded are kept.
		initEnabledStates();

		for (int i = 0; i < actions.size(); i++)
		{
			actions.get(i).init(initListener);
		}

		// With no registered actions, no init runs, so the change listener is notified directly
		// here.
		if (actions.isEmpty() && changeListener != null)
		{
			changeListener.onChange();
		}
	}

	@Override
	public void detach()
	{
		super.detach();

		for (int i = 0; i < actions.size(); i++)
		{
			actions.get(i).destroy();
		}
		
		// After this, attach has nothing to initialise until registerAction adds actions again,
		// because the defaults are only registered in the constructor.
		actions.clear();
	}
	
	@Override
	public void doSwitch()
	{
		VLog.debug("UserActionController", "doSwitch from: " + (previousAction != null ? previousAction.getName() : "")
				+ " to: " + (nextAction != null ? nextAction.getName() : ""));

		// The next action is hidden while the power-save screen is showing.
		if (nextAction != null)
			nextAction.setIsShow((PowerSaveActivity.isVisible() == false));

		// Choosing the current action again runs nothing and exits nothing; only the pending
		// references are cleared.
		if (nextAction != null && nextAction.equals(currentAction))
		{
			nextAction = previousAction = null;
		}
		else
		{
			if (nextAction != null)
			{
				// The new action runs before the previous one exits.
				nextAction.run();
				currentAction = nextAction;
				nextAction = null;
			}
			if (previousAction != null)
			{
				previousAction.exit();
				previousAction = null;
			}
		}
	}

	/**
	 * 注册一个 AbstractAction
	 * 
	 * @param action
	 */
	public void registerAction(AbstractAction action)
	{
		// Duplicates are detected with equals and ignored, so each action gets exactly one
		// ActionRunHandler.
		boolean found = false;
		for (int i = 0; i < actions.size(); i++)
		{
			if (actions.get(i).equals(action))
			{
				found = true;
				break;
			}
		}

		if (found == false)
		{
			actions.add(action);
			action.setOnActionRunListener(new ActionRunHandler(this, action));
		}
	}

	public List<AbstractAction> getActions()
	{
		return actions;
	}

	public void switchToNextAction(IndexListener callback)
	{
		AbstractAction nextAction = findNextEnabledAction();
		// A repeated request for the already pending action is ignored and does not trigger speech
		// again.
		if (nextAction != null && !nextAction.equals(this.nextAction))
		{
			previousAction = currentAction;
			this.nextAction = nextAction;

			if (callback != null)
				callback.onSelect(this.nextAction.getTTS());
		}
	}

	public void switchToAction(int actionId, IndexListener callback)
	{
		AbstractAction nextAction = provider.getAction(actionId);
		if (nextAction != null && !nextAction.equals(this.nextAction))
		{
			previousAction = currentAction;
			this.nextAction = nextAction;

			if (callback != null)
				callback.onSelect(this.nextAction.getTTS());
		}
	}

	/**
	 * Action 是否参与轮播
	 * 
	 * @param id
	 * @return
	 */
	public boolean isActionEnabled(int id)
	{
		// Ids outside the cycling list always report false.
		return (actionIds.contains(id)) ? enabledStates.get(id) : false;
	}

	/**
	 * 设置 Action 是否参与轮播
	 * 
	 * @param id
	 * @param isEnabled
	 */
	public void setActionEnabled(int id, boolean isEnabled)
	{
		// The new value is stored first and then checked. If no id is left enabled, this id is
		// forced back on, a toast is shown and nothing is saved. For example, turning off 150001
		// when it is the only enabled id leaves it on.
		enabledStates.put(id, isEnabled);

		boolean allDisable = true;
		for (int i = 0; i < actionIds.size(); i++)
		{
			if (enabledStates.get(actionIds.get(i)))
			{
				allDisable = false;
				break;
			}
		}

		if (allDisable == true)
		{
			enabledStates.put(id, true);
			Toast.makeText(mContext,
					mContext.getString(StringResourceIds.toast_at_least_one_enable_switch_action),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			save();
		}
	}

	private AbstractAction findNextEnabledAction()
	{
		// 0 stands for nothing found; provider ids here are never 0.
		int next = 0;

		if (currentAction == null)
		{
			// find the first one
			next = findEnabledActionId(0);
		}
		else
		{
			int idx = 0;

			// If the current action is not in the list, idx ends at size and the search wraps to
			// 0; for example, current 100010 gives idx 4.
			for (idx = 0; idx < actionIds.size(); idx++)
			{
				// The Integer is unboxed, so this compares values rather than references.
				if (actionIds.get(idx) == currentAction.getId())
				{
					break;
				}
			}

			// The last position wraps around; for example, current 150003 at idx 3 searches from
			// 0.
			if (idx + 1 < actionIds.size())
			{
				next = findEnabledActionId(idx + 1);
			}
			else
			{
				next = findEnabledActionId(0);
			}
		}

		return (next != 0) ? provider.getAction(next) : null;
	}

	/** 从索引idx开始， 有效的下一个 ActionId */
	private int findEnabledActionId(int idx)
	{
		// Searches in two passes, from idx to the end and then from 0 to idx - 1. For example, idx
		// 2 with only 100006 enabled returns 100006. If the current action is the only enabled
		// one, it is returned again, and doSwitch then treats it as no change.
		int nextActionId = 0;
		
		for (int i = idx; i < actionIds.size(); i++)
		{
			int actionId = actionIds.get(i);
			if (enabledStates.containsKey(actionId) && enabledStates.get(actionId))
			{
				nextActionId = actionIds.get(i);
				break;
			}
		}
		
		if (nextActionId == 0 && idx != 0)
		{
			for (int i = 0; i < idx; i++)
			{
				int actionId = actionIds.get(i);
				if (enabledStates.containsKey(actionId) && enabledStates.get(actionId))
				{
					nextActionId = actionIds.get(i);
					break;
				}
			}
		}
		
		return nextActionId;
	}

	private void registerDefaultActions()
	{
		registerAction(provider.getAction(150001));
		registerAction(provider.getAction(150002));
		registerAction(provider.getAction(100006));
		registerAction(provider.getAction(150003));
	}

	private void registerDefaultIds()
	{
		// This order, not the registration order, drives cycling, so 100006 comes first.
		actionIds.add(100006);
		actionIds.add(150001);
		actionIds.add(150002);
		actionIds.add(150003);
	}

	private void initEnabledStates()
	{
		for (int id : actionIds)
		{
			if (!enabledStates.containsKey(id))
				enabledStates.put(id, true);
		}
	}

	@Override
	protected boolean isReady()
	{
		// Ready once the base class's switchCount reaches the number of registered actions, for
		// example 4 with the defaults.
		return switchCount >= actions.size();
	}

	@Override
	protected String getObjectId()
	{
		return "user_action_controller";
	}

	@Override
	protected void readObject(JSONObject obj)
	{
		// Cleared first, so only stored ids remain; ids outside actionIds are dropped, and missing
		// ones are filled in by attach. If a JSON error occurs partway, entries read so far are
		// kept.
		enabledStates.clear();

		try
		{
			JSONArray actions = obj.getJSONArray("enable_switch_action");
			for (int i = 0; i < actions.length(); i++)
			{
				JSONObject action = actions.getJSONObject(i);
				int actionId = action.getInt("action_id");
				boolean isEnabled = action.getBoolean("enable");
				
				if (actionIds.contains(actionId))
					enabledStates.put(actionId, isEnabled);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void writeObject(JSONObject obj)
	{
		JSONArray actionIds = new JSONArray();

		try
		{
			// Every map entry is written; HashMap iteration order leaves the array order
			// unspecified.
			Iterator<Map.Entry<Integer, Boolean>> iter = enabledStates.entrySet().iterator();
			while (iter.hasNext())
			{
				JSONObject actionJson = new JSONObject();
				Map.Entry<Integer, Boolean> entry = iter.next();
				actionJson.put("action_id", entry.getKey());
				actionJson.put("enable", entry.getValue());
				actionIds.put(actionJson);
			}

			obj.put("enable_switch_action", actionIds);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
