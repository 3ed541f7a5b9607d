/*
 * Navigation action that tracks whether it is active, so resumeSearch and stopSearch only act
 * between run and exit. run(JSONObject) can speak a prompt and resumes the search when the speech
 * ends, through NavigationSpeakOverListener.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.vdrivo.navigation.NavigationAction;
import com.cyviren.vdrivo.location.LocationTracker;
import com.cyviren.vdrivo.service.NavigationManager;

import org.json.JSONObject;

public class VoiceNavigationAction extends NavigationAction {
    /**
     * Set true after the base run and false at the end of exit.
     */
    private boolean active = false;

    public VoiceNavigationAction(Context context, Class<?> delegation,
            NavigationManager manager, LocationTracker locator,
            VoiceRecognizer commandServer, SourceHolder voiceConfig,
            ContactsProvider tts, SoundPlayer player, AudioFocusFactory factory) {
        super(context, delegation, locator, commandServer, voiceConfig, tts,
                player, factory);
        mTtsResourceId = 0;
        mIsNavigationAction = true;
    }

    @Override
    public void run() {
        super.run();
        active = true;
    }

    @Override
    public void run(JSONObject parms) {
        // A missing from_device flag reads as false, so no prompt is spoken.
        boolean fromDevice = parms.optBoolean("from_device");
        if (fromDevice) {
            int _tts_tips = StringResourceIds.tts_voice_navigation;
            ttsEngine.startTTS(_tts_tips, new NavigationSpeakOverListener(this));
        }
        run();
    }

    @Override
    public void exit() {
        super.exit();
        // stopSearch runs before active is cleared; in the other order the guard would skip
        // stopping speech and pausing the search.
        stopSearch();
        active = false;
    }

    public void resumeSearch() {
        // Calls before run or after exit are ignored, so a late end-of-speech callback cannot
        // reload a stopped search.
        if (active) {
            getSearchHandler().reload();
        }
    }

    public void stopSearch() {
        if (active) {
            ttsEngine.stopTTS();
            getSearchHandler().onPause();
        }
    }

    public boolean isSearchReady() {
        // Reports the search handler's searching state, not the active flag.
        return getSearchHandler().isSearching();
    }

}
