/*
 * Adapter that shows the activity's category list as rows of icon and title, reading
 * activity.categories directly by position. Inflated rows keep a CategoryViewHolder in their tag,
 * so recycled rows reuse their views. Each bind attaches a fresh CategoryClickListener and applies
 * the selection state through updateItemState.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;

class CategoryListAdapter extends SelectableListAdapter {

    final AddChannelCategoryActivity activity;
    private Context context = null;
    
	public CategoryListAdapter(AddChannelCategoryActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public int getCount() {
		// A null category list shows as an empty list.
		return activity.categories != null ? activity.categories.size() : 0;
	}

	/**
	 * getView reads activity.categories itself rather than calling getItem.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
	    View view = convertView;
		// The holder made here is kept only for a new row; a recycled row replaces it with the one
		// stored in its tag.
		CategoryViewHolder holder = new CategoryViewHolder(this);
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(LayoutIds.item_channel_category_name, null);
			holder.icon = (ImageView) view.findViewById(ViewIds.imageview_category_icon);
			holder.categoryName = (TextView) view.findViewById(ViewIds.textview_category_name);
			view.setTag(holder);
		} else {
			holder = (CategoryViewHolder) view.getTag();
		}
		
		ChannelCategoryInfo info = activity.categories.get(position);
		
		holder.icon.setImageResource(android.R.color.transparent);
		
		ImageView img = holder.icon;
    	
        /* Category 100001 shows the private channel icon. */
        if ((activity.categories.get(position)).getId() == 100001)
            img.setImageResource(DrawableResources.icon_private_channel);
        else
            img.setImageResource((activity.categories.get(position)).getIcon(0));
		
		
		holder.categoryName.setText(info.getTitle());

		if (view != null && holder != null && holder.categoryName != null) {
			updateItemState(view, holder.categoryName, position);
		}
		
		// The listener is replaced on every bind, so a recycled row opens the category now at its
		// position.
		view.setOnClickListener(new CategoryClickListener(this, info));

		return view;
	}

}
