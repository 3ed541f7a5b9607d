/*
 * List adapter for place results. Each row shows a place's name as its title and its text as the
 * detail line, and selection handling comes from SelectableListAdapter.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

public class LocationListAdapter extends SelectableListAdapter{
	
	private Context context = null;
	private PoiList locations = new PoiList();
	
	public LocationListAdapter(Context context, PoiList locations) {
		this.context = context;
		this.locations = locations;
		
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return locations != null ? locations.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(LayoutIds.item_location_list, null);
		}
		
		// Every entry must be a PlaceItem, because any other type makes this cast fail.
		PlaceItem location = (PlaceItem) locations.get(position);
		TextView title = (TextView) view.findViewById(ViewIds.location_title);
		title.setText(location.getName());
		// Only the title text view takes the selection styling, so the detail line keeps its own
		// look.
		updateItemState(view, title, position);
		
		TextView detail = (TextView) view.findViewById(ViewIds.location_detail);
		detail.setText(location.getText());
		
		bindItemListeners(view, position);
		
		return view;
	}

}
