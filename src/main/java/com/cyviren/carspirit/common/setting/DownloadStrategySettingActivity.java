/*
 * Binds three rows of the download strategy screen: a Wi-Fi-only row, an auto-download check row
 * and a default download count row. Both the auto-download state and the count come from the
 * default SharedPreferences. Each row hands its click to its own listener. The auto-download and
 * count listeners also get the view they may update.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;

/**
 * Download strategy setting Activity.
 */
public class DownloadStrategySettingActivity extends BaseActionBarActivity {

	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_setting_download_strategy);
		
		initView();
	}
	
	@Override
	protected void initView() {
		super.initView();
		setupActionBarText(StringResourceIds.setting_download_strategy_title);
		
		bindWifiOnly();
		bindAutoUpdate();
		bindDownloadCount();
	}
	
	/**
	 * Only the title and click handler are set here, and StrategyClickListener handles the tap.
	 */
	private void bindWifiOnly() {
		View dowloadOnWifiOnlyLayout = findViewById(ViewIds.layout_setting_download_on_wifi_only);

        ImageView actionCheck = (ImageView) dowloadOnWifiOnlyLayout.findViewById(ViewIds.imageview_setting_action);
        
    	TextView actionTitle = (TextView) dowloadOnWifiOnlyLayout.findViewById(ViewIds.textview_setting_title);
    	actionTitle.setText(StringResourceIds.text_download_on_wifi_only);

    	dowloadOnWifiOnlyLayout.setOnClickListener(new StrategyClickListener(this));
	}
	
	private void bindAutoUpdate() {
		View dowloadAutoUpdate = findViewById(ViewIds.layout_setting_auto_update);

        ImageView actionCheck = (ImageView) dowloadAutoUpdate.findViewById(ViewIds.imageview_setting_action);
        
        // The listener gets the check image so that it can flip it after a tap.
        dowloadAutoUpdate.setOnClickListener(new AutoDownloadToggleListener(this, actionCheck));
        
        TextView actionTitle = (TextView) dowloadAutoUpdate.findViewById(ViewIds.textview_setting_title);
    	actionTitle.setText(StringResourceIds.text_auto_download_song);
    	
        // If the preference was never stored, it reads as true and the box starts checked.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_auto_download_song", true)) {
            actionCheck.setImageResource(DrawableResources.btn_check);
        } else {
            actionCheck.setImageResource(DrawableResources.btn_uncheck);
        }
	}
	
	private void bindDownloadCount() {
		View downloadCountLayout = findViewById(ViewIds.layout_setting_download_count);

        TextView actionTitle = (TextView) downloadCountLayout.findViewById(ViewIds.textview_setting_title);
    	actionTitle.setText(StringResourceIds.text_default_download_song_count);
    	
        // The stored value is an index into the option string array, not the count itself. It
        // defaults to 0, which is the first entry. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        int currentDownloadCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_default_download_song_count", 0);
        String[] values = getResources().getStringArray(OptionResources.option_default_download_song_count);
        
        TextView actionValue = (TextView) downloadCountLayout.findViewById(ViewIds.textview_setting_value);
        actionValue.setText(String.valueOf(values[currentDownloadCount]));
        
        // The listener gets the value text so that it can show a newly chosen option.
        downloadCountLayout.setOnClickListener(new DownloadSongCountClickListener(this, actionValue));
	}

}
