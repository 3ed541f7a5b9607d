/*
 * Puts AddChannelCategoryActivity into its loading state by hiding the list and error view and
 * showing the loading bar; AddCategoryListListener shows the list again and hides the bar.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class SearchToggleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		activity.listView.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.errorView.setVisibility(View.GONE);
	}

	SearchToggleClickListener(AddChannelCategoryActivity addchannelcategoryactivity) {
		activity = addchannelcategoryactivity;
	}

	final AddChannelCategoryActivity activity;
}
