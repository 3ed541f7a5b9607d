package com.cyviren.vdrivo.action;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyviren.core.device.KeyListener;
import com.cyviren.utils.JSONStorageObject;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Abstract action class.
 * 
 */
public abstract class AbstractAction extends JSONStorageObject {
  private static final String TAG = "AbstractAction";
  
  //--------------------------------------------------------------------------------
  // Constants.
  //--------------------------------------------------------------------------------
  private static final String OBJECT_ID = "action_";
  
  // Keys for JSON
  private static final String ALREADY_RUN_KEY = "AlreadyRun"; // The key string of the value saving if the action has ran.
  
  //--------------------------------------------------------------------------------
  // Protected Attributes.
  //--------------------------------------------------------------------------------
  /** Action ID. */
  protected int mId = 0;
  /** Action logo. */
  protected int mIcon = 0;

  /** Action name. */
  protected String mName = "";
  /** Resource ID of Action name for TTS. */
  public int mTtsResourceId = 0;

  /** Action owner name. */
  protected String mOwner = "";

  /** The bitmap for the logo. */
  protected Bitmap mIconBitmap = null;

  /** Help message that explains the function of the action. */
  protected String mHelpMessage = "";

  //--------------------------------------------------------------------------------
  // Public Attributes.
  //--------------------------------------------------------------------------------
  /** Context. */
  public Context mContext = null;
  /** The main activity class. */
  public Class<?> mMainActivityClass = null;
  /** The main activity. */
  public Activity mMainActivity = null;
  /** The InitCompleteListener. */
  public InitCompleteListener mOnInitCompleteListener = null;
  /** The ActionRunListener. */
  protected ActionRunListener mOnActionRunListener = null;
  /** The ActionExitListener. */
  protected ActionExitListener mOnActionExitListener = null;
  /** The key pressed listener. */
  protected KeyListener mOnKeyPressedListener = null;
  /** enable/disable mOnActionRunListener. */
  protected boolean mEnableOnActionRunListener = true;

  /**
   * True if the instance is a candidate of the user action; false if it should not be selected as a user action.
   */
  protected boolean mIsUserActionCandidate = true;
  /** True if it is initialized. */
  private boolean mIsInitialized = false;
  /** True if this action should be shown. */
  private boolean mIsShow = true;
  /** Indicates this is a navigation-related action. */
  public boolean mIsNavigationAction = false;
  /** Indicates the action has already run. */
  private boolean mIsAlreadyRun = false;
  /** Resource ID of Action name Detail for TTS. */
  protected int mTtsDetailResourceId = 0;

  /**
   * Constructor.
   */
  public AbstractAction(Context context, Class<?> mainActivityClass) {
    super(context);

    mContext = context;
    mMainActivityClass = mainActivityClass;

    // mContext must already be set. The owner defaults to a resource string.
    mOwner = mContext.getString(ResourceIds.default_action_owner);
    // This is called from the constructor, so an override runs before the subclass's own fields
    // are initialized.
    setupOnKeyPressedListener();
  }

  // --------------------------------------------------------------------------------
  // Public APIs
  // --------------------------------------------------------------------------------
  /**
   * Get the action ID.
   */
  public int getId() {
    return mId;
  }

  /**
   * Get the icon ID.
   */
  public int getIcon() {
    return mIcon;
  }
  
  /**
   * Get the bitmap of the icon.
   */
  public Bitmap getIconBitmap() {
    if (mIconBitmap == null) {
      // Decoded on first call and then cached, so a later change to mIcon is not reflected.
      mIconBitmap = BitmapFactory.decodeResource(mContext.getResources(), mIcon);
    }

    return mIconBitmap;
  }

  /**
   * Get the action name.
   */
  public String getName() {
    return mName;
  }

  /**
   * Get the action TTS name.
   */
  public int getTTS() {
    // The detail TTS is used only while the action has not run and a detail ID is set. For
    // example, with a detail ID of 0, or once run, mTtsResourceId is returned.
    return mIsAlreadyRun || mTtsDetailResourceId == 0 ? mTtsResourceId : mTtsDetailResourceId;
  }

  /**
   * Get the action owner name.
   */
  public String getOwner() {
    return mOwner;
  }

  /**
   * Get the help message.
   */
  public String getHelpMessage() {
    return mHelpMessage;
  }

  /**
   * An action begins.
   * 
   * @param listener
   *          Can be null.
   */
  public void init(InitCompleteListener listener) {
    // Initializes at most once until destroy(). A repeat call only tells the listener that init is
    // complete.
    if (!mIsInitialized) {
      VLog.debug(TAG, "init: " + mName);
      // Set before internal_init, so a nested init() from a listener does not initialize twice.
      mIsInitialized = true;
      internal_init(listener);
    } else {
      if (listener != null) {
        listener.onInitComplete();
      }
    }
    
    // Runs on every call, including repeats, so stored state is re-read each time.
    load(); // Load the stored state of this action.
  }

  /**
   * An action ends.
   */
  public void destroy() {
    // Does nothing on an action that is not initialized. exit() saves state before
    // internal_destroy().
    if (mIsInitialized) {
      exit();
      internal_destroy();
      // Cleared last, so a later init() runs the full initialization again.
      mIsInitialized = false;
    }
  }

  /**
   * Run the action.
   */
  public void run() {
    VLog.debug(TAG, "action " + mName + " run");
    
      if (ServiceLocator.getSmsHandler().isConnected()) 
      {
          mIsAlreadyRun = true; 
      }
   
    // Initializes if needed, so callers need not call init() before run().
    init(null);

    // Notify the run handler.
    if (mOnActionRunListener != null && mEnableOnActionRunListener) {
      // Skipped while disabled, so the action can run without the controller taking it as current.
      mOnActionRunListener.onRun();
    }
  }

  /**
   * Exit the action.
   */
  public void exit() {
    VLog.debug(TAG, "action " + mName + " exit");
    
    // After the action exit, we should save the information to permanent storage.
    save(); 
       
    // Notify the exit handler.
    if (mOnActionExitListener != null) {
      // Called after save(), so stored state is already written when the listener runs.
      mOnActionExitListener.onExit();
    }
  }

  /**
   * Run the action with parameters.
   */
  public void run(JSONObject params) {
    // Parameters are ignored here. Subclasses override this to use them.
    run();
  }

  /**
   * Remove the action.
   */
  public void remove() {
    destroy();
  }

  /**
   * Set the m_isShow flag.
   */
  public void setIsShow(boolean isShow) {
    mIsShow = isShow;
  }

  /**
   * Get the show flag.
   */
  protected boolean isShow() {
    return mIsShow;
  }

  /**
   * Set the OnActionRunListener.
   */
  public void setOnActionRunListener(ActionRunListener listener) {
    mOnActionRunListener = listener;
  }

  /**
   * Set the OnActionExitListener.
   */
  public void setOnActionExitListener(ActionExitListener listener) {
    mOnActionExitListener = listener;
  }

  /**
   * Enable/disable the OnActionRunListener temporally.
   */
  public void enableOnActionRunListener(boolean enable) {
    mEnableOnActionRunListener = enable;
  }

  /**
   * Get the OnKeyPressedListener.
   */
  public KeyListener getKeyPressedListener() {
    return mOnKeyPressedListener;
  }

  /**
   * Set main activity.
   */
  public void setMainActivity(Activity mainActivity) {
    mMainActivity = mainActivity;
  }

  /**
   * Get user action candidate flag.
   */
  public boolean isUserActionCandidate() {
    return mIsUserActionCandidate;
  }

  /**
   * Internal initialization.
   */
  protected void internal_init(InitCompleteListener listener) {
    // The base version reports completion at once. An override that replaces it takes over calling
    // the listener.
    if (listener != null) {
      listener.onInitComplete();
    }
  }

  /**
   * Internal destroy.
   */
  protected void internal_destroy() {
    // Do nothing.
  }

  /**
   * Set up the key pressed listener.
   */
  protected void setupOnKeyPressedListener() {
    mOnKeyPressedListener = new ActionKeyListener(this);
  }

  /**
   * Open the main activity.
   */
  public void openMainActivity() {
    openMainActivity(isShow());
  }

  /**
   * Open the main activity.
   */
  public void openMainActivity(boolean isShow) {
    VLog.debug(TAG, "action " + mName + " open main activity:"
        + (mMainActivityClass != null ? mMainActivityClass.getSimpleName() : null) + "(" + isShow + ")");
    // Nothing opens when there is no activity class or the show flag is false.
    if (mMainActivityClass != null && isShow) {
      Intent intent = new Intent(mContext, mMainActivityClass);
      intent.putExtra("action_id", getId());
      // Required when starting an activity from a context that is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(intent);
    }
  }

  /**
   * Whether the action main activity is on top.
   */
  public boolean isActionOnTop() {
    return mMainActivityClass != null && isActionOnTop(mMainActivityClass.getName());
  }

  /**
   * Whether the specified action main activity is on top.
   */
  protected boolean isActionOnTop(String activityClassName) {
    ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    // Asks only for the foreground task. Recent Android versions report only the caller's own
    // tasks.
    List<RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
    String topActivityclass = taskInfoList.get(0).topActivity.getClassName();
    if (activityClassName.equals(topActivityclass)) {
      return true;
    }
    return false;
  }

  //--------------------------------------------------------------------------------
  // Override of JSONStorageObject
  //--------------------------------------------------------------------------------
  @Override
  protected String getObjectId() {
    // For example, id 5 gives "action_5". Actions sharing an id share stored state.
    return OBJECT_ID + String.valueOf(mId);
  }

  @Override
  protected void readObject(JSONObject jsonObj) {
    // A missing key reads as not yet run.
    mIsAlreadyRun = jsonObj.optBoolean(ALREADY_RUN_KEY, false);
  }

  @Override
  protected void writeObject(JSONObject jsonObj) {
    try {
      jsonObj.put(ALREADY_RUN_KEY, mIsAlreadyRun);
    } catch (JSONException e) {
      // A failed put is only printed, so the flag is not stored.
      e.printStackTrace();
    }
  }

}
