/*
 * Turns a destination query into a new search through the owner's searchPoi, which resets state
 * and speaks the wait prompt.
 */
package com.cyviren.vdrivo.action.smslocation;

import com.cyviren.vdrivo.navigation.DestinationCallback;

class PoiQueryListener implements DestinationCallback {

    final SmsLocationFinder owner;

    PoiQueryListener(SmsLocationFinder smsLocationFinder) {
        owner = smsLocationFinder;
    }

    @Override
    public void onDestination(String query) {
        owner.searchPoi(query);
    }
}
