/*
 * Quick navigation action with its TTS resource id cleared. When it is started from the device, it
 * speaks a quick-navigation prompt and then runs.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.location.LocationHistory;
import com.cyviren.vdrivo.service.NavigationManager;

import org.json.JSONObject;

public class QuickNavigationAction extends com.cyviren.vdrivo.action.quicknavigation.QuickNavigationAction {

    private NavigationManager ttsPlayer = null;

    public QuickNavigationAction(Context context, Class<?> activityClass,
            ContactsProvider contactsProvider, NavigationManager ttsPlayer, LocationHistory locationHistory) {
        super(context, activityClass, contactsProvider, locationHistory);

        // Assigned after the super constructor so this zero takes effect whatever the superclass
        // sets.
        mTtsResourceId = 0;
        this.ttsPlayer = ttsPlayer;
    }

    @Override
    public void run(JSONObject options) {
        // optBoolean yields false for a missing key, so options without from_device skip the
        // prompt and run directly.
        if (options.optBoolean("from_device")) {
            destinationSource.startTTS(StringResourceIds.tts_action_quick_navigation, null);
        }
        run();
    }

}
