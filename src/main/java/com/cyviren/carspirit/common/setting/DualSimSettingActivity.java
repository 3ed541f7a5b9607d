/*
 * Shows the dual SIM mode toggle and two SIM slot rows, reading their state from the
 * DialerController returned by ServiceLocator.getConnectionListener. The slot rows are bound first
 * because bindDualSimMode shows or hides their panels. Each row's listener gets the row's check
 * image so that it can update it. The slot 1 row stands for slot index 0, and the slot 2 row for
 * index 1.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DialerController;
import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * Dual SIM Mode setting Activity.
 */
public class DualSimSettingActivity extends BaseActionBarActivity {

	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_setting_dual_sim);

		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		
		setupActionBarText(StringResourceIds.activity_dual_sim_title);
		
		// These two calls must come before bindDualSimMode, since they assign slot1Panel and
		// slot2Panel, which it dereferences.
		bindSimSlot1();
		bindSimSlot2();
		
		bindDualSimMode();
	}

	private void bindDualSimMode() {
		View dualSimModeLayout = findViewById(ViewIds.layout_setting_dual_sim_mode);

        ImageView actionCheck = (ImageView) dualSimModeLayout.findViewById(ViewIds.imageview_setting_action);
        
        DualSimToggleListener dualSimToggleListener = new DualSimToggleListener(this, actionCheck);
        dualSimModeLayout.setOnClickListener(dualSimToggleListener);

        ImageView actionImage = (ImageView) dualSimModeLayout.findViewById(ViewIds.imageview_setting_icon);
        actionImage.setVisibility(View.GONE);
        
        TextView actionTitle = (TextView) dualSimModeLayout.findViewById(ViewIds.textview_setting_title);
        actionTitle.setText(StringResourceIds.setting_dual_sim_mode_title);

        // With dual SIM off, the panels become INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        if (((DialerController) ServiceLocator.getConnectionListener()).isDualSim()) {
            actionCheck.setImageResource(DrawableResources.btn_check);
            
            slot1Panel.setVisibility(View.VISIBLE);
            slot2Panel.setVisibility(View.VISIBLE);
        } else {
            actionCheck.setImageResource(DrawableResources.btn_uncheck);
            
            slot1Panel.setVisibility(View.INVISIBLE);
            slot2Panel.setVisibility(View.INVISIBLE);
        }
	}
	
	final void bindSimSlot1() {
		
		slot1Panel = findViewById(ViewIds.linearlayout_setting_sim_slot_1);
		
		View simSlot1Layout = findViewById(ViewIds.layout_setting_sim_slot_1);

        ImageView actionCheck = (ImageView) simSlot1Layout.findViewById(ViewIds.imageview_setting_action);
        
        simSlot1Layout.setOnClickListener(new SimSlotZeroClickListener(this, actionCheck));

        ImageView actionImage = (ImageView) simSlot1Layout.findViewById(ViewIds.imageview_setting_icon);
        actionImage.setVisibility(View.GONE);
        
        TextView actionTitle = (TextView) simSlot1Layout.findViewById(ViewIds.textview_setting_title);
        actionTitle.setText(StringResourceIds.setting_sim_slot_1_title);

        // Slot 1 is selected when getSimSlot returns 0. A value other than 0 or 1 leaves both slot
        // rows unselected.
        if (((DialerController) ServiceLocator.getConnectionListener()).getSimSlot() == 0) {
        	actionCheck.setImageResource(DrawableResources.icon_select);
        } else {
            actionCheck.setImageResource(DrawableResources.icon_unselect);
        }
	}
	
	final void bindSimSlot2() {
		
		slot2Panel = findViewById(ViewIds.linearlayout_setting_sim_slot_2);
		
		View simSlot2Layout = findViewById(ViewIds.layout_setting_sim_slot_2);

        ImageView actionCheck = (ImageView) simSlot2Layout.findViewById(ViewIds.imageview_setting_action);
        
        simSlot2Layout.setOnClickListener(new SimSlotOneClickListener(this, actionCheck));
        
        ImageView actionImage = (ImageView) simSlot2Layout.findViewById(ViewIds.imageview_setting_icon);
        actionImage.setVisibility(View.GONE);
        
        TextView actionTitle = (TextView) simSlot2Layout.findViewById(ViewIds.textview_setting_title);
        actionTitle.setText(StringResourceIds.setting_sim_slot_2_title);

        if (((DialerController) ServiceLocator.getConnectionListener()).getSimSlot() == 1) {
        	actionCheck.setImageResource(DrawableResources.icon_select);
        } else {
            actionCheck.setImageResource(DrawableResources.icon_unselect);
        }
	}


	/**
	 * These are assigned by bindSimSlot1 and bindSimSlot2, then shown or hidden by bindDualSimMode
	 * and possibly by listeners that receive this activity.
	 */
	View slot1Panel = null;
	View slot2Panel = null;
}
