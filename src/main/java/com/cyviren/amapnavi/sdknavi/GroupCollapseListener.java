/*
 * Clears the controller's expanded index when the collapsed group was the recorded one, then drops
 * that group's row holders so progress events stop reaching them.
 */
package com.cyviren.amapnavi.sdknavi;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final CityListController controller;
	
	GroupCollapseListener(CityListController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onGroupCollapse(int groupPosition) {
		if (controller.expandedGroup == groupPosition) {
			controller.expandedGroup = -1;
		}		
		controller.adapter.removeGroupHolders(groupPosition);
	}
}
