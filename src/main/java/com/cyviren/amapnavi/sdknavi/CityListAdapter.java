/*
 * Feeds an expandable list of provinces and their cities from the controller's province list, and
 * relays download progress to the visible city rows. Each inflated child row owns a
 * CityViewHolder, and holders tracks the ones currently pointing at a city. When the download
 * manager reports a state change, the event goes first to the controller's progress listener and
 * is then matched to a tracked holder by object identity, which posts a row refresh. Collapsing a
 * group drops its cities' holders, so later events for those cities update no row.
 */
package com.cyviren.amapnavi.sdknavi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.cyviren.amapnavi.DrawableResources;
import com.cyviren.amapnavi.IdResources;
import com.cyviren.amapnavi.LayoutResources;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

class CityListAdapter extends BaseExpandableListAdapter implements DownloadObserver {
	final CityListController controller;
	
	/**
	 * Every read and write of this list, including each call to findHolder, happens inside
	 * synchronized (holders).
	 */
	private LinkedList<CityViewHolder> holders = new LinkedList<CityViewHolder>();
	
	CityListAdapter(CityListController controller) {
		super();
		this.controller = controller;
	}
	
	/**
	 * Needs bind() to have set the controller's downloadManager first.
	 */
	public void register() {
		controller.downloadManager.addObserver(this);
	}
	
	public void unregister() {
		controller.downloadManager.removeObserver(this);
	}
	
	public void removeGroupHolders(int groupPosition) {
		// Positions past the end of the province list, and provinces with a null city list, are
		// ignored.
		if (groupPosition < controller.provinces.size()) {
			OfflineMapProvince prov = controller.provinces.get(groupPosition);
            ArrayList<OfflineMapCity> cities = prov.getCityList();
            if (cities != null) {
            	synchronized (holders) {
            		for (OfflineMapCity city : cities) {
            			CityViewHolder holder = findHolder(city);
            			if (holder != null) {
            				holders.remove(holder);
            			}
            		}
            	}
            }
        }
	}

	@Override
	public int getGroupCount() {
		return controller.provinces.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return controller.provinces.get(groupPosition).getProvinceName();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return controller.provinces.get(groupPosition).getCityList().size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return controller.provinces.get(groupPosition).getCityList().get(childPosition).getCity();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		OfflineMapProvince province = controller.provinces.get(groupPosition);

        if (convertView == null) {
            convertView = (RelativeLayout) RelativeLayout.inflate(controller.context, LayoutResources.offlinemap_group, null);
        }

        TextView groupText = (TextView) convertView.findViewById(IdResources.group_text);
        ImageView groupImage = (ImageView) convertView.findViewById(IdResources.group_image);

        groupText.setText(province.getProvinceName());
        // The arrow comes from controller.expandedGroup rather than isExpanded, so it shows the
        // group the expand and collapse listeners last recorded.
        if (groupPosition == controller.expandedGroup) {
            groupImage.setImageDrawable(controller.context.getResources().getDrawable(DrawableResources.downarrow));
        } else {
            groupImage.setImageDrawable(controller.context.getResources().getDrawable(DrawableResources.rightarrow));
        }

        return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, 
			ViewGroup parent) {
        OfflineMapCity city = controller.provinces.get(groupPosition).getCityList().get(childPosition);

        CityViewHolder holder;
        
        // A freshly inflated row gets its own holder and replaces any holder already tracking this
        // city. A recycled row keeps its tagged holder and is pointed at the new city below.
        if (convertView == null) {
            convertView = (RelativeLayout) RelativeLayout.inflate(controller.context, LayoutResources.offlinemap_child, null);
            synchronized (holders) {
            	CityViewHolder old = findHolder(city);
            	if (old != null) {
            		holders.remove(old);
            	}
            }
            holder = new CityViewHolder(controller, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        
        // A recycled holder is re-pointed here, so its previous city loses its holder and no
        // longer gets row updates.
        holder.city = city;
        synchronized (holders) {
        	// A recycled holder may still be tracked, so contains() keeps it from appearing twice.
        	if (!holders.contains(holder)) {
        		holders.add(holder);
        	}
        }
        // Passing 0 draws the row without a percentage in the size text.
        holder.updateProgress(0);
        
        return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onCityStateChanged(OfflineMapCity city, int state) {
		if (controller.progressListener != null) {
			controller.progressListener.onCityStateChanged(city, state);
		}
		synchronized(holders) {
			// Only the first holder whose city is this same object is updated; a city without a
			// visible row is skipped.
			CityViewHolder holder = findHolder(city);
			if (holder != null) {
				holder.updateProgress(state);
			}
		}
	}

	/**
	 * Linear scan comparing with ==, so a different OfflineMapCity instance for the same city does
	 * not match; returns null when none is found. Callers must hold the holders lock.
	 */
	private CityViewHolder findHolder(OfflineMapCity city) {
		ListIterator<CityViewHolder> iter = holders.listIterator();
		while (iter.hasNext()) {
			CityViewHolder holder = iter.next();
			if (holder.city == city) {
				return holder;
			}
		}
		return null;
	}

}
