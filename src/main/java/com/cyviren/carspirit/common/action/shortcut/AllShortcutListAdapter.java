/*
 * Adapts the activity's shortcut results into list rows that show each action's icon, name and
 * enabled checkbox. Every call reads the activity's results list directly, so the adapter keeps no
 * copy of it. Checkbox changes go through ShortcutCheckedListener, and row clicks go through
 * RowClickListener, which toggles the same checkbox.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.vdrivo.action.AbstractAction;

class AllShortcutListAdapter extends SelectableListAdapter {

	final AllShortcutActionActivity activity;

	protected Context context = null;

	public AllShortcutListAdapter( AllShortcutActionActivity activity, Context context ) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
        // A null results list shows as an empty list.
        return ( activity.results != null ) ? activity.results.size() : 0;
	}

	@Override
	public View getView( int position, View view, ViewGroup parent ) {
		if ( view == null ) {
			view = LayoutInflater.from( context ).inflate( LayoutIds.item_all_shortcut_list, null );
		}

		AbstractAction a = ((ShortcutItem)activity.results.get( position )).getItem();
		ImageView imageView = (ImageView) view.findViewById( ViewIds.imageview_icon );
		imageView.setImageResource( activity.mapAction.getIconResId( a.getId() ) );

		TextView textView = (TextView) view.findViewById( ViewIds.textview_name );
		textView.setText( a.getName() );
		updateItemState( view, textView, position );		

		CheckBox checkBox = (CheckBox) view.findViewById( ViewIds.checkbox_item_check );
		// The listener is cleared before the checked state is restored. A recycled row still
		// carries the listener of the row it last showed, and without this step setChecked would
		// write the new state onto that other action.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(((ShortcutItem)activity.results.get( position )).isChecked());
		checkBox.setOnCheckedChangeListener( new ShortcutCheckedListener( this, a, position ) );
		// Tapping anywhere on the row toggles the checkbox, which then fires the checked listener
		// set above.
		view.setOnClickListener( new RowClickListener( this, checkBox ) );
		return view;
	}
}
