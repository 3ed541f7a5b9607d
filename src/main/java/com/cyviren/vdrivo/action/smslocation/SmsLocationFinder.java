/*
 * Runs one POI search at a time and speaks the outcome once both the search and the spoken wait
 * prompt have finished. searchPoi marks the finder busy, records the start time and starts the
 * wait prompt; the POI callbacks feed useResult, SpeakOverListener sets speechDone, and whichever
 * of the two finishes second calls announceResults. onReset cancels, so a late announcement is
 * skipped.
 */
package com.cyviren.vdrivo.action.smslocation;

import android.content.Context;
import android.os.SystemClock;

import com.cyviren.core.PoiList;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.navigation.DestinationCallback;
import com.cyviren.vdrivo.datasearch.ResultSource;

public class SmsLocationFinder extends ResultSource {

    boolean searching = false;
    boolean speechDone = false;
    private SearchStateListener stateListener = null;
    private PoiList poiResults = null;
    LocationRequester poiSearcher;
    long searchStartTime = 0;
    private ContactsProvider tts;
    private boolean cancelled = false;

    public SmsLocationFinder(Context context, ContactsProvider tts,
            LocationRequester searcher, SearchStateListener stateListener,
            SoundPlayer soundPlayer) {
        this.stateListener = stateListener;
        poiSearcher = searcher;
        this.tts = tts;
    }

    @Override
    public void onReset() {
        // markIdle clears searching so results still in flight are ignored, and cancelled stops a
        // pending announcement from speaking.
        cancelled = true;
        markIdle();
        super.onReset();
    }

    public void startSearch(String query) {
        searchPoi(query);
    }

    PoiCallback amapCallback = new AmapPoiCallback(this);
    PoiCallback baiduCallback = new BaiduPoiCallback(this);
    DestinationCallback searchCallback = new PoiQueryListener(this);

    /**
     * Synchronized so that, of several callbacks, only the first to arrive while searching stores
     * its list; later ones and those after onReset return false.
     */
    synchronized boolean useResult(PoiList result) {
        boolean updated = false;
        if (searching) {
            searching = false;
            poiResults = result;
            if (speechDone) {
                announceResults();
            }
            markIdle();
            updated = true;
        }
        return updated;
    }

    final void searchPoi(String query) {
        // Both flags are reset so a new search is not affected by an earlier prompt or reset.
        speechDone = false;
        cancelled = false;
        markSearching();
        // Read by both POI callbacks to measure how long the search took.
        searchStartTime = SystemClock.elapsedRealtime();
        poiSearcher.searchPoi(query, amapCallback);
        listener.onResults(new PoiList());
        tts.startTTS(tts.getTtsResource().getTtsText(
                ResourceIds.tts_wait_for_poi_search, query),
                new SpeakOverListener(this));
    }

    private void markSearching() {
        searching = true;
        if (stateListener != null) {
            stateListener.onSearchStateChanged();
        }
    }

    private void markIdle() {
        searching = false;
        if (stateListener != null) {
            stateListener.onSearchStateChanged();
        }
    }

    final void announceResults() {
        if (cancelled) {
            return;
        }
        String ttsText;
        // Null or empty results speak the failure prompt and stop the listener; a single result's
        // prompt takes its name, and a larger list's prompt takes the count, e.g. 3.
        if (poiResults == null || poiResults.isEmpty()) {
            tts.startTTS(ResourceIds.tts_search_failed, null);
            listener.onStop();
        } else {
            if (poiResults.size() == 1) {
                ttsText = tts.getTtsResource()
                        .getTtsText(ResourceIds.tts_press_ok_to_navigation,
                                poiResults.get(0).getName());
            } else {
                ttsText = tts
                        .getTtsResource()
                        .getTtsText(
                                ResourceIds.tts_multi_destination_for_selection,
                                Integer.valueOf(poiResults.size()));
            }
            tts.startTTS(ttsText, null);
            listener.onResults(poiResults);
        }
    }
}
