// Stand-in for the map SDK: keyword POI search over the stand-in's place list. A place matches when
// the keyword is part of its name or address; when no place matches so, when what is left of the
// keyword after taking out the place's province, city and district names is. Places in the query's city come first, then the others (the city
// does not limit the search). The page is handed to the listener on the main thread, code 0.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		final String keyword;
		final String category;
		final String city;
		int pageSize = 20;
		int pageNum;

		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
			this.category = category;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final OnPoiSearchListener target = listener;
		final PoiResult result = new PoiResult(search());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onPoiSearched(result, 0);
				}
			}
		});
	}

	private ArrayList<PoiItem> search() {
		List<Places.Place> inCity = new ArrayList<Places.Place>();
		List<Places.Place> others = new ArrayList<Places.Place>();
		for (int pass = 0; pass < 2 && inCity.isEmpty() && others.isEmpty(); pass++) {
			for (Places.Place place : Places.all()) {
				if (matches(place, pass == 1)) {
					(inCity(place) ? inCity : others).add(place);
				}
			}
		}
		inCity.addAll(others);
		ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		for (int i = query.pageNum * query.pageSize; i < inCity.size() && page.size() < query.pageSize; i++) {
			Places.Place place = inCity.get(i);
			page.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name, place.address));
		}
		return page;
	}

	private boolean matches(Places.Place place, boolean withoutRegions) {
		String rest = query.keyword == null ? "" : query.keyword;
		for (String region : new String[] { place.province, place.city, place.district }) {
			if (withoutRegions && region.length() > 0) {
				rest = rest.replace(region, "").replace(shortName(region), "");
			}
		}
		rest = rest.trim();
		return rest.length() > 0 && (place.name.contains(rest) || place.address.contains(rest));
	}

	private boolean inCity(Places.Place place) {
		String city = query.city == null ? "" : shortName(query.city.trim());
		return city.length() > 0 && (place.city.contains(city) || place.province.contains(city));
	}

	/** 北京市 gives 北京, 广东省 gives 广东. */
	private static String shortName(String region) {
		return region.length() > 2 ? region.replaceAll("[省市区县]$", "") : region;
	}
}
