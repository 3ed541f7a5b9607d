/*
 * Screen for a VoiceCommanderAction that shows the recognised speech and the response text, and
 * lists results through SearchResultActivity. onCreate gets the action, then either restores the
 * two texts after recreation or dispatches a new ResultSource on a fresh start. It then runs the
 * action if it is idle and builds the view. onSaveInstanceState stores the shown texts, and
 * onDestroy exits the action and swaps in a no-op voice listener. createAdapter picks the list
 * adapter from the type of the result item.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.ContactNameAdapter;
import com.cyviren.carspirit.common.ui.ContactNumberAdapter;
import com.cyviren.carspirit.common.ui.LocationListAdapter;
import com.cyviren.carspirit.common.ui.SearchResultActivity;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.PoiList;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.a.search.NoOpVoiceListener;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.action.DataSearchAction;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.contact.ContactCallAction;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

public class VoiceCommanderActivity extends SearchResultActivity {
    VoiceCommanderAction action;

    TextView responseView;

    TextView speechView;

    private String responseText;

    private String speechText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        action = (VoiceCommanderAction) initAction();
        registerSearchListener();
        // restore the texts saved in onSaveInstanceState
        if (savedInstanceState != null) {
            // A missing key gives an empty string, because initView calls equals on both texts and
            // would fail on null.
            responseText = savedInstanceState.getString("response_text");
            if (responseText == null) {
                responseText = "";
            }
            speechText = savedInstanceState.getString("speech_text");
            if (speechText == null) {
                speechText = "";
            }
        } else {
            // Only a fresh start dispatches a new ResultSource; a recreated activity dispatches
            // none.
            action.dispatchAction(new ResultSource());
            speechText = "";
            responseText = "";
        }

        // An action that is already running is not started again.
        if (!action.isRunning()) {
            action.run();
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        if (action != null) {
            action.exit();
            // requestSearch runs after exit, and the no-op listener replaces VoiceCommandCallback,
            // so the action no longer reports to this activity.
            requestSearch();
            action.setVoiceListener(new NoOpVoiceListener());
        }
        action = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The views are read here, so this must only run after initView has set them.
        outState.putString("response_text", responseView.getText().toString());
        outState.putString("speech_text", speechView.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        // The layout is set here rather than in onCreate. super.initView runs last, after the
        // views and listeners exist.
        setContentView(LayoutIds.activity_voicecommander);

        responseView = (TextView) findViewById(ViewIds.responseText);
        // The help pattern text shows unless a saved response exists. An empty speech text leaves
        // the speech view at its layout visibility.
        responseView.setText(StringResourceIds.voice_command_pattern_help);
        if (!responseText.equals("")) {
            responseView.setText(responseText);
        }
        responseView.setVisibility(View.VISIBLE);

        speechView = (TextView) findViewById(ViewIds.speechText);
        speechView.setText(speechText);
        if (!speechText.equals("")) {
            speechView.setVisibility(View.VISIBLE);
        }

        action.setVoiceListener(new VoiceCommandCallback(this));

        setupActionBarText(action.getName());

        findViewById(ViewIds.recordButton).setOnClickListener(
                new VoiceCommanderClickListener(this));

        super.initView();
    }

    @Override
    protected DataSearchAction getDataSource() {
        return action;
    }

    @Override
    protected SelectableListAdapter createAdapter(SearchItem item, PoiList poiList) {
        // A ContactCallAction item gets the name adapter and a PlaceItem gets the location
        // adapter. Any other item, including null, gets the number adapter.
        if (item instanceof ContactCallAction) {
            return new ContactNameAdapter(this, poiList);
        } else if (item instanceof PlaceItem) {
            return new LocationListAdapter(this, poiList);
        } else {
            return new ContactNumberAdapter(this, poiList);
        }
    }

}
