/*
 * Playback screen for previewing an online channel. It loads the channel's songs on create and
 * reports CHANNEL_PREVIEW to EventDispatcher once per run. It shows an add button only when the
 * channel isn't already held. On back or destroy it detaches the provider listener, and destroy
 * also exits the channel.
 */
package com.cyviren.carspirit.common.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;

public class PreviewMediaPlaybackActivity extends MediaPlaybackActivity {

	/**
	 * Stops the start event from being sent again on each resume; onDestroy resets it.
	 */
	private boolean registered = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // True only when the activity is being recreated from saved state. PreviewLoadListener
        // receives it along with the activity.
        boolean playOnLoaded = savedInstanceState != null;
        songProvider.setOnSongProviderReadyListener(new PreviewLoadListener(this, playOnLoaded));
        songProvider.loadSongs();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	if (!registered) {
    		registered = true;
    		EventDispatcher.notifyStop(this, "CHANNEL_PREVIEW");
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (songProvider != null) {
        	songProvider.setOnSongProviderReadyListener(null);
        }
        
        registered = false;
        EventDispatcher.notifyError(this, "CHANNEL_PREVIEW");
        
        if (mAction != null) {
        	mAction.exit();
        	mAction = null;
        }
    }
    
    @Override
    protected void setupPlayControls() {
    	super.setupPlayControls();
    	
		TextView textView = (TextView) findViewById(ViewIds.textview_add);
		textView.setText(StringResourceIds.add_channel);
		
		// The preview's data is loaded into a fresh OnlineChannel only to learn its id, which is
		// then looked up among the actions held by device action 160000.
		PreviewOnlineChannel action = (PreviewOnlineChannel) mAction;
		String data = action.getData();
		OnlineChannel channel = (OnlineChannel) ChannelManager.getInstance().createAction(1);
		channel.load(data);
		
		int id = channel.getId();
		
		ChannelAction manageAction = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		Object existAction = manageAction.getActionById(id);
		
		// An existing channel hides the add button but keeps its space, since INVISIBLE is used
		// rather than GONE. The click listener is set in either case.
		if (existAction != null) {
			textView.setVisibility(View.INVISIBLE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
		textView.setOnClickListener(new DownloadClickListener(this));
    }
    
	final boolean getOrientation() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VDrivoService.getInstance());
		// Returns the stored download preference, or true when it was never set.
		return preferences.getBoolean("pref_wifi_donwload_only", true);
	}	
	
	@Override
	public void onBackPressed() {
		if (songProvider != null) {
			songProvider.setOnSongProviderReadyListener(null);
		}
		// The channel is detached from this screen before the default back handling runs.
		if (mAction != null) {
			((PreviewOnlineChannel) mAction).setActivity(null, false);
		}
		super.onBackPressed();
	}

}
