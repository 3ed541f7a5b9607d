/*
 * Keeps at most one group expanded and records the new group's index in the controller.
 */
package com.cyviren.amapnavi.sdknavi;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final CityListController controller;
	
	GroupExpandListener(CityListController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		if (controller.expandedGroup != groupPosition) {
			if (controller.expandedGroup != -1) {
				// collapseGroup fires GroupCollapseListener, which resets expandedGroup to -1 and
				// drops holders. For example, with 2 expanded and 5 opened, 2 collapses and then 5
				// is recorded.
				controller.listView.collapseGroup(controller.expandedGroup);
			}
		}
		controller.expandedGroup = groupPosition;
	}

}
