/*
 * Base activity for screens with a custom action bar. It wires an optional back button and sets
 * the title text, and it closes itself on resume while a call is active.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.AppController;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.vdrivo.BaseActivity;
import com.cyviren.vdrivo.ServiceLocator;

public class BaseActionBarActivity extends BaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		
		// Finishing here keeps the screen from showing over an ongoing call; this check runs on
		// every resume.
		if (ServiceLocator.getCallHandler().isInCall()) {
			finish();
		}
	}
	
	protected void initView() {
		View view = findViewById(ViewIds.btn_action_bar_back);
		if (view != null) {
			view.setOnClickListener(new BackButtonClickListener(this));
		}
	}

	protected void setupActionBarText(int textId) {
		setupActionBarText(getString(textId));
	}

	protected void setupActionBarText(String title) {
		TextView view = (TextView) findViewById(ViewIds.title_action_bar);
		view.setText(title);
	}

	@Override
	public void onBackPressed() {
		AppController controller = ((AppController) ServiceLocator
				.getRouteEngine());
		// When the controller holds no activity, the channel is resumed first and the default back
		// handling then runs.
		if (controller.getActivity() == null) {
			controller.resumeChannel();
		}
		super.onBackPressed();
	}

}
