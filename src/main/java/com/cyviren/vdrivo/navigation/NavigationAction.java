/*
 * Sets up voice navigation as an action: init builds a VoiceLocationSearch, an item list, a
 * navigator and a DestinationResultHandler, initialises the recognizer, and runs the base init
 * only when the recognizer reports back through NavigationInitCallback. The listener objects keep
 * a reference to this action and use its package-level fields: the voice state listener flips
 * navigating, the search listener reacts to new results, and the state bridge tells the view to
 * retry when searching begins or ends. run takes audio focus and refreshes the search; exit pauses
 * it and gives focus back.
 */
package com.cyviren.vdrivo.navigation;

import android.content.Context;
import android.media.AudioManager;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.SearchItem;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.core.voicecore.VoiceStateListener;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SearchListener;
import com.cyviren.vdrivo.location.LocationTracker;

public class NavigationAction extends AbstractAction
{
	protected LocationRequester poiSearcher;
	protected ContactsProvider ttsEngine = null;
	protected VoiceRecognizer recognizer = null;
	protected SourceHolder voiceConfig = null;
	protected SoundPlayer settings = null;
	protected DestinationResultHandler searchHandler = null;
    /**
     * Starts as a no-op view, so listener callbacks that arrive before setView still have a
     * target.
     */
    protected NavigationView view = new NoOpNavigationView();
    protected LocationTracker poiProvider = null;
    protected AudioFocusController tracker = null;
	protected VoiceLocationSearch searchAction = null;
    protected boolean autoSearch = true;
    boolean navigating = false;
    private SearchStateListener navigationStateListener = new NavigationStateBridge(this);
	private SearchListener searchListener = new NavigationSearchListener(this);
	private VoiceStateListener voiceStateListener = new NavigationVoiceStateListener(this);

    public NavigationAction(Context context, Class<?> next, LocationTracker poiProvider, 
			VoiceRecognizer recognizer, SourceHolder voiceConfig, ContactsProvider tts, SoundPlayer settings, 
			AudioFocusFactory tracker)
	{
		super(context, next);
		this.ttsEngine = tts;
		mIsNavigationAction = true;

		this.poiProvider = poiProvider;
		this.recognizer = recognizer;
		this.voiceConfig = voiceConfig;
		this.settings = settings;
		
		mId = 100003;
		mIcon = DrawableResources.icon_voice_navigation;
		mName = mContext.getString(ResourceIds.action_voice_navigation_name);
		mTtsResourceId = ResourceIds.tts_action_voice_navigation;
		mHelpMessage = mContext.getString(ResourceIds.title_help_message_voice_navigation);
		
		// Focus is optional: with a null factory, run and exit skip the focus request and release.
		if(tracker!=null) { this.tracker = tracker.createController(); }
	}

	@Override
	protected void internal_init(InitCompleteListener callback) 
	{
		mIsNavigationAction = true;
		// Must come before the recognizer is initialised, because searchHandler, which run, exit
		// and the listeners use, is created here.
		setupSearch();

		recognizer.setVoiceStateListener(voiceStateListener);
		// Base init is deferred; NavigationInitCallback calls superInternalInit once the
		// recognizer finishes.
		recognizer.Init("", new NavigationInitCallback(this, callback));
	}

	@Override
	protected void internal_destroy() 
	{
		// Each field is nulled after release, so a second destroy call skips it.
		if(recognizer != null)
		{
			recognizer.release();
			recognizer = null;
		}
		if(poiSearcher != null)
		{
			poiSearcher.cancel();
			poiSearcher = null;
		}
		
		super.internal_destroy();
	}

	@Override
	public void run() 
	{
		super.run();
		if (tracker!=null)
		{
			tracker.requestFocus(AudioManager.AUDIOFOCUS_GAIN);
		}
		// Assumes init has run, since searchHandler is created only in setupSearch; before that
		// this throws NullPointerException.
		searchHandler.refresh();
		openMainActivity();
	}

	@Override
	public void exit() 
	{
		super.exit();
		searchHandler.onPause();
		
		if (tracker!=null)
		{
			tracker.abandonFocus();
		}
	}

	@Override
	protected void setupOnKeyPressedListener() 
	{
		mOnKeyPressedListener = new NavigationKeyListener(this);
	}

	public DestinationResultHandler getSearchHandler()
	{
		return searchHandler;
	}
	
	public void setView(NavigationView view)
	{
		this.view = view;
	}
	
	private void setupSearch() 
	{
		this.poiSearcher = poiProvider.getRequester();

		searchAction = new VoiceLocationSearch(mContext, recognizer, voiceConfig, ttsEngine, 
				poiSearcher, navigationStateListener, settings);
		searchAction.setEnabled(autoSearch);
		ItemList list = new ItemList(ttsEngine, null);
		ItemNavigator navigator = new ItemNavigator(list);
		searchHandler = new DestinationResultHandler(searchAction, list, navigator, ttsEngine);
		searchHandler.setListener(searchListener);
	}

	boolean isDestination(SearchItem item)
	{
		// Only DestinationItem entries count; plain SearchItem recognition results do not.
		return (item instanceof DestinationItem);
	}
	
	public boolean getNavigating()
	{
		return navigating;
	}

	void superInternalInit(InitCompleteListener callback)
	{
		// Lets NavigationInitCallback reach the base class's internal_init, which the override
		// does not call itself.
		super.internal_init(callback);
	}
}
