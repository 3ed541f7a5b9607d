/*
 * List adapter that shows each contact's display text in a one-line row and leaves selection state
 * and click handling to the SelectableListAdapter base class.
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

public class ContactNameAdapter extends SelectableListAdapter {
	protected Context context = null;
	
	protected PoiList contacts = null;
	
	public ContactNameAdapter(Context context, PoiList contacts) {
		this.context = context;
		this.contacts = contacts;
	}
	
	@Override
	public int getCount() {
		// contacts must be non-null, because the adapter never checks it.
		return contacts.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is and only a missing row is inflated, with no parent, so
		// the text and item state below are always rewritten.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(LayoutIds.item_contact_name, null);
		}
		
		TextView textView = (TextView) view.findViewById(ViewIds.textview_contact_name);
		textView.setText(contacts.get(position).getDisplayText());
		
		updateItemState(view, textView, position);
		
		bindItemListeners(view, position);
		
		return view;
	}

}
