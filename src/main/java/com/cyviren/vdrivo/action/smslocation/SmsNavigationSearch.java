/*
 * SearchController fed by an SmsLocationFinder; its onItemsUpdated override only calls the base
 * version, so list updates behave exactly as in SearchController.
 */
package com.cyviren.vdrivo.action.smslocation;

import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SearchController;

public class SmsNavigationSearch extends SearchController {

    public SmsNavigationSearch(SmsLocationFinder source, ItemList destinations,
            ItemNavigator cursor) {
        super(source, destinations, cursor);
    }

    @Override
    protected void onItemsUpdated(PoiList result) {
        super.onItemsUpdated(result);
    }

}
