/*
 * Starts a point-of-interest search for a query through the requester obtained from the service
 * locator. A PoiSearchListener built around this action handles the reply. That listener reads
 * this action's context, query, responder and token to announce and deliver the results.
 */
package com.cyviren.vdrivo.a.search;

import android.content.Context;

import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.vdrivo.datasearch.ResultSource;

/**
 * Result source that looks up points of interest matching a query.
 */
public class PoiSearchAction extends ResultSource {

    /**
     * Package-private so PoiSearchListener can read these fields directly.
     */
    Context context;
    String query;    
    ValueListener responder;
    int token;

    public PoiSearchAction(Context context, String searchFor, ValueListener responder, int token) {
        this.context = context;
        this.query = searchFor;
        this.responder = responder;
        this.token = token;
    }

    @Override
    public void refresh() {
    	super.refresh();
    	
        ServiceLocator.getActionHandler().getRequester().searchPoi(query, new PoiSearchListener(this));
    }
}
