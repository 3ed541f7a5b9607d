/*
 * Lets the user pick an FM transmit channel, held as an int in hundredths, so 9150 is shown as
 * 91.5. The transmitter is the object returned by ServiceLocator.getSmsHandler, cast to
 * HeadsetConnectionBase. onCreate registers a state listener, adjusts the channel range from the
 * transmitter's name, builds the views and then calls onConnected. showChannel updates the text
 * and seek bar, setChannel also sends the channel, and showClearScanDialog asks the user to
 * confirm a channel.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.bluetooth.StateListener;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.vdrivo.ServiceLocator;

import java.text.NumberFormat;

/**
 * FM Transmitter Settings
 * 
 *
 */
public class FMTransmitterSettingActivity extends BaseActionBarActivity {
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(LayoutIds.activity_setting_fm_transmitter);
        
        // The result is cast to HeadsetConnectionBase, which throws ClassCastException if the
        // object is of another type.
        transmitter = (HeadsetConnectionBase) ServiceLocator.getSmsHandler();
        transmitter.setStateListener(new FMTransmitterChannelListener(this));
        
        // The range must be adjusted before initView, because the seek bar maximum is computed
        // from minChannel and maxChannel.
        adjustRange();
        
        initView();
        
        // onConnected runs only after initView has assigned channelText and channelSeekBar, which
        // showChannel dereferences.
        transmitter.onConnected();
    }

    /** (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Removing the listener stops callbacks into this activity after it is destroyed.
        transmitter.setStateListener((StateListener) null);
    }
    
    /** (non-Javadoc)
     * @see BaseActionBarActivity#initView()
     */
    @Override
    protected void initView() {
        super.initView();
        
        setupActionBarText(StringResourceIds.title_action_bar_fm_transmitter);
        
        channelText = (TextView) findViewById(ViewIds.channelText);
        
        channelSeekBar = (SeekBar) findViewById(ViewIds.fmTransmitterChannelSeekBar);
        // Each seek bar step is 10 hundredths. The default range gives (10800 - 8750) / 10 = 205
        // steps, and the narrowed range gives 60.
        channelSeekBar.setMax((maxChannel - minChannel) / 10);
        channelSeekBar.setOnSeekBarChangeListener(new FMFrequencySeekBarListener(this));


        View btn = findViewById(ViewIds.fmTransmitterChannelPreviousButton);
        btn.setOnClickListener(new FMFrequencyDownListener(this));

        btn = findViewById(ViewIds.fmTransmitterChannelNextButton);
        btn.setOnClickListener(new FMFrequencyUpListener(this));

    }

	private void adjustRange() {
        if (transmitter != null) {
            String version = transmitter.getName();
            // The length check keeps substring from throwing on a name shorter than the version
            // string.
            if (version.length() >= VERSION_2_1_01_1118.length()) {
	            // firmware up to this version uses a narrower channel range
	            if (VERSION_2_1_01_1118.compareTo(version.substring(0, VERSION_2_1_01_1118.length())) >= 0) {
	                maxChannel = 9350;
	                minChannel = 8750;
	            }
            }
        }
    }

    final void setChannel(int channel) {
        showChannel(channel);
        // Sends currentChannel, not the argument. An out-of-range channel is ignored by
        // showChannel, so the previous channel is sent again. Nothing is sent before a valid
        // channel has been shown.
        if (currentChannel <= maxChannel && currentChannel >= minChannel) {
            transmitter.onHeadsetState(currentChannel);
        }
    }

    final void showChannel(int channel) {
        // Channels outside the range are ignored, which leaves the text, seek bar and
        // currentChannel unchanged.
        if (channel <= maxChannel && channel >= minChannel) {
            currentChannel = channel;
            
            // NumberFormat follows the default locale, so the separator may be a comma, for
            // example "91,5". Exactly one fraction digit is shown.
            NumberFormat f = NumberFormat.getInstance();
            f.setMinimumFractionDigits(1);
            f.setMaximumFractionDigits(1);
            channelText.setText(f.format(currentChannel / 100.0));
            
            // The seek bar position is the inverse of the setMax scale. For example, 9150 gives
            // (9150 - 8750) / 10 = 40.
            channelSeekBar.setProgress((currentChannel - minChannel) / 10);
        }
    }

    final void showClearScanDialog(int channel) {
        NumberFormat f = NumberFormat.getInstance();
        f.setMinimumFractionDigits(1);
        f.setMaximumFractionDigits(1);
        // The channel is formatted the same way as in showChannel and put in place of the
        // "@channel@" placeholder.
        String msg = getString(StringResourceIds.fm_clear_scan_result_dialog_text)
                .replace("@channel@", f.format(channel / 100.0));
    
        // Because the dialog is not cancelable, only one of its two buttons can close it. The
        // positive button's listener gets the channel.
        AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage(msg).create();
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                getString(StringResourceIds.fm_clear_scan_result_dialog_cancel_button),
                new FMTransmitterDismissListener(this));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                getString(StringResourceIds.fm_clear_scan_result_dialog_ok_button),
                new FMChannelChoiceListener(this, channel));
        dialog.show();
    }

    /**
     * This starts at 0, below every range, and holds the last channel shown.
     */
    int currentChannel = 0;
    private int maxChannel = 10800;
    int minChannel = 8750;

    private TextView channelText = null;
    private SeekBar channelSeekBar = null;
    private HeadsetConnectionBase transmitter = null;
    
    private static final String VERSION_2_1_01_1118 = "2.1.01.1118";
}
