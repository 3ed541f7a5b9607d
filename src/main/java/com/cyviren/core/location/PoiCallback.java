/*
 * Callback that hands back search results as a PoiList of SearchItem entries.
 */
package com.cyviren.core.location;

import com.cyviren.core.PoiList;

public interface PoiCallback {
	void onPoiResults(PoiList poi);
}
