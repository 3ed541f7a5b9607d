/*
 * Handles POI search results for a PoiSearchAction. A null list is replaced by an empty one and
 * the count is announced. When there is more than one entry the first is preselected. The list is
 * then passed, tagged with the action's token, to the action's listener.
 */
package com.cyviren.vdrivo.a.search;

import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.vdrivo.ResourceIds;

class PoiSearchListener implements PoiCallback {
	
    final PoiSearchAction action;	

    PoiSearchListener(PoiSearchAction action) {
    	this.action = action;
    }
    
	@Override
	public void onPoiResults(PoiList results) { 
		// Null results are treated as an empty list, so the code below never has to check for
		// null.
		PoiList processedResults = nonNullResults(results);
		announcePoiResults(processedResults);
		
		// The first entry is selected only when there are several; with exactly one, the list's
		// selection is left as it is.
		if (processedResults.size() > 1) {
			processedResults.setSelectedIndex(0);
		}
		
		if (action.listener != null) {
			// The token is set only when a listener is present, because the list goes nowhere
			// otherwise.
			processedResults.setToken(action.token);
			action.listener.onResults(processedResults);
		}
	}
	
    /**
     * Display and spoken text differ except for an empty list. Zero results gives the not-found
     * text with the query for both. One gives a count of 1 on screen and speaks that result's
     * name. For example, 4 results shows a count of 4 and speaks 4 together with the first entry's
     * name.
     */
    private void announcePoiResults(PoiList results) {
    	final String displayText;
    	final String ttsText;
        if (results.size() == 0) {
            displayText = ttsText = action.context.getString(ResourceIds.tts_poi_not_found, action.query);
        } else if (results.size() == 1) {
            displayText = action.context.getString(ResourceIds.tts_poi_found, results.size());
            ttsText = action.context.getString(ResourceIds.tts_one_poi_found_tts, results.get(0).getName());
        } else { // size > 1
            displayText = action.context.getString(ResourceIds.tts_poi_found, results.size());
            ttsText = action.context.getString(ResourceIds.tts_multi_poi_found_tts, results.size(), results.get(0).getName());
        }
        
        action.responder.update(displayText, ttsText, action.token); 
	}

    private PoiList nonNullResults(PoiList results) {
        return (results == null)? new PoiList() : results;
    }
}
