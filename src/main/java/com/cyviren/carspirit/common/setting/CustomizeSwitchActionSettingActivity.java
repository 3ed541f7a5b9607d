/*
 * Lists the actions held by the app launcher, cast to UserActionController, as rows, each with a
 * check image that shows whether that action is enabled. onCreate creates the action list, then
 * initView fills it and attaches an ActionListAdapter. bindActionItem fills one row by its
 * position in that list. Tapping a row goes to a CustomizeSwitchToggleListener, which gets the row
 * position and the row's check image.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.UserActionController;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Customize Switch Action Setting Activity.
 *
 */
public class CustomizeSwitchActionSettingActivity extends BaseActionBarActivity {

	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_customize_switch_action_setting);
        
        // The list must exist before initView runs, because loadActions clears and refills it in
        // place.
        actions = new ArrayList<AbstractAction>();

        initView();
	}
	
	@Override
	protected void initView() {
		super.initView();
        
		setupActionBarText(StringResourceIds.activity_customize_mode_switch_title);

        loadActions();
        
		listView = (ListView) findViewById(ViewIds.listview_action);
		listView.setAdapter(new ActionListAdapter(this));
	}
	
    private void loadActions() {
        // Clearing first means a repeated call replaces the contents instead of appending
        // duplicates. Copying into this list gives the rows fixed positions to index.
        actions.clear();		
        actions.addAll(((UserActionController) ServiceLocator.getAppLauncher()).getActions());
    }
    
    /**
     * Reads actions by position, so the position must be within the bounds of the actions list.
     * The launcher's isActionEnabled, looked up by action id, picks btn_check or btn_uncheck. The
     * icon image is always hidden.
     */
    final void bindActionItem(int position, View v) {
        ImageView actionCheck = (ImageView) v.findViewById(ViewIds.imageview_setting_action);

        // The listener gets the same position and check image, so a tap on this row can change
        // this row's image.
        CustomizeSwitchToggleListener toggleListener = new CustomizeSwitchToggleListener(CustomizeSwitchActionSettingActivity.this, position, actionCheck);
        
    	v.setOnClickListener(toggleListener);

        ImageView actionImage = (ImageView) v.findViewById(ViewIds.imageview_setting_icon);
        actionImage.setVisibility(View.GONE);
        
        TextView actionTitle = (TextView) v.findViewById(ViewIds.textview_setting_title);
        actionTitle.setText(actions.get(position).getName());

        if (((UserActionController) ServiceLocator.getAppLauncher()).isActionEnabled(actions.get(position).getId())) {
            actionCheck.setImageResource(DrawableResources.btn_check);
        } else {
            actionCheck.setImageResource(DrawableResources.btn_uncheck);
        }
    }

    List<AbstractAction> actions = null;
    private ListView listView = null;
}
