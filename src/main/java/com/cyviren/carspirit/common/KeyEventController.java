/*
 * Turns key codes into action switches, call handling and the power-save screen. setContext must
 * run before any key arrives, because it fetches the power manager and the ServiceLocator
 * collaborators that the key handlers use without null checks. Key-down events are filtered by
 * call state. Key-up events go to the active action's own key listener only in the situations
 * listed in handleKeyUp. primaryListener speaks the text of a newly chosen action.
 */
package com.cyviren.carspirit.common;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.cyviren.carspirit.common.ui.PowerSaveActivity;
import com.cyviren.core.ConnectionListener;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.CommandHandler;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.IndexListener;
import com.cyviren.vdrivo.action.headset.ClassAction;

/** CarSpirit 版本的 基于 KeyEvent 的操作外设 */
public class KeyEventController extends AbstractKeyManager
{
	private ConnectionListener 	stateHolder 		= null;
	UserActionController			actionController	= null;
	ActionProvider				actionRegistry		= null;
	private CommandHandler			phoneCallController	= null;
	ContactsProvider 				recognizer 			= null;
	private SoundPlayer				feedbackController	= null;
	private PowerManager			powerManager		= null;

	/** 切换 Action 后朗读提示 */
	private IndexListener primaryListener = new TtsActionListener(this);
	private IndexListener secondaryListener = new KeyEventForwarder(this);

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public KeyEventController(Context context)
	{
		super(context);
	}

	/**
	 * 设置当前的上下文.
	 */
	@Override
	public void setContext(Context context)
	{
		super.setContext(context);

		powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);

		stateHolder 		= ServiceLocator.getConnectionListener();
		// The cast requires the app launcher to be this package's UserActionController; any other
		// type throws ClassCastException.
		actionController	= (UserActionController)	ServiceLocator.getAppLauncher();
		actionRegistry		= ServiceLocator.getDevice();
		phoneCallController	= ServiceLocator.getCommandHandler();
		recognizer 			= ServiceLocator.getContactsProvider();
		feedbackController	= ServiceLocator.getStateStore();
	}

	@Override
	public boolean dispatchKey(int keyEvent)
	{
		return super.dispatchKey(keyEvent);
	}

	@Override
	protected boolean handleKeyDown(int keyEvent)
	{
		// 连接状态为 0, 或者是 1010, 1012, 1014, 1016 按键时才处理
		if (stateHolder.getCallState() == 0 || 
				keyEvent == 1012 ||
				keyEvent == 1010 || 
				keyEvent == 1014 || 
				keyEvent == 1016)
		{
			// Of the keys let through, 1010 and 1014 reach the default and return false, while
			// 1007 and 1015 both switch to action 150001 but report through different listeners.
			switch (keyEvent)
			{
			case 1007:
				actionController.switchToAction(150001, primaryListener);
				return true;

			// Moves through enabled actions in UserActionController's id order, wrapping at the
			// end.
			case 1008:
				actionController.switchToNextAction(primaryListener);
				return true;

			case 1012:
				((ClassAction) actionRegistry.getAction(100010)).getJsonFileName();
				return true;

			case 1015:
				actionController.switchToAction(150001, secondaryListener);
				return true;

			// Works as a toggle: while the power-save screen is showing, it answers or returns to
			// the main screen; otherwise it opens that screen.
			case 1016:
				if (isPowerSaveActive())
					answerCallOrReturn();
				else
					enterPowerSave();
				return true;

			default:
				break;
			}

			return false;
		}

		// 其他情况下按键被拦截
		return true;
	}

	/**
	 * Returns false when there is no active action or none of the four conditions holds; otherwise
	 * it returns whatever the active action's key listener returns.
	 */
	@Override
	protected boolean handleKeyUp(int keyCode)
	{
		// 屏幕关闭、Action 在最上层、省电界面或通话中时, 按键交给当前 Action 处理
		return (actionController.getActiveAction() != null) ?
				(powerManager.isScreenOn() == false || actionController.getActiveAction().isActionOnTop() ||
				PowerSaveActivity.isVisible() || isCallActionActive()) ?
						actionController.getActiveAction().getKeyPressedListener().onKeyPressed(keyCode) : false : false;
	}
	

	private void answerCallOrReturn()
	{
		feedbackController.play(5);

		// 通话中则接听, 否则回到主界面
		if (isCallModeActive())
			acceptCall();
		else {
			// If no service instance exists, the key press only plays the sound.
			VDrivoService drs = VDrivoService.getInstance();
			if (null != drs)
				drs.returnToMainScreen();
		}

			
	}

	private void enterPowerSave()
	{
		// With the screen off, the power-save screen is not opened.
		if (powerManager.isScreenOn())
		{
			feedbackController.play(5);

			Intent intent = new Intent(context, PowerSaveActivity.class);
			// NEW_TASK is required to start an activity from a non-Activity context;
			// NO_USER_ACTION stops the current activity from getting a user-leave hint.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private void acceptCall() {
		// Answering here only brings the command handler to the front.
		phoneCallController.bringToFront();
	}
	
	private boolean isPowerSaveActive()
	{
		return PowerSaveActivity.isVisible();
	}

	/** 返回当前的操作是否在听电话控制界面 */
	private boolean isCallModeActive()
	{
		return isCallActionActive();
	}
	
	/** 是否为CallAction在活动状态 */
	private boolean isCallActionActive()
	{
		AbstractAction active = actionController.getActiveAction();
		// Both conditions are needed: the active action must be 150002 and the command handler
		// must report isNavigating().
		return (active != null && active.getId() == 150002 && phoneCallController.isNavigating());
	}
}
