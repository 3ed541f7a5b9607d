/*
 * Shows voice-dial results on top of SearchResultActivity, supplying the VoiceDialAction as the
 * data source and choosing contact adapters for its items. onCreate gets the action, registers the
 * search listener and sets this screen's callback as the action's TTS player, then builds the
 * views. onDestroy exits the action, requests a search and swaps in a no-op player, so the action
 * stops refreshing the destroyed screen.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.ContactNameAdapter;
import com.cyviren.carspirit.common.ui.ContactNumberAdapter;
import com.cyviren.carspirit.common.ui.SearchResultActivity;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.PoiList;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.action.DataSearchAction;
import com.cyviren.vdrivo.datasearch.contact.ContactCallAction;
import com.cyviren.vdrivo.voicedial.VoiceDialAction;
import com.cyviren.vdrivo.callback.NoOpRefreshable;
import com.cyviren.vdrivo.callback.Refreshable;

public class InstanceVoiceDialActionActivity extends SearchResultActivity {

    VoiceDialAction action = null;

    private Button recordButton = null;

    private ImageView voiceRecordIcon = null;

    private TextView helpMessageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The calls that follow require a non-null action.
        action = (VoiceDialAction) initAction();
        registerSearchListener();

        action.setTtsPlayer(actionListener);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (action != null) {
            action.exit();
            requestSearch();
            action.setTtsPlayer(new NoOpRefreshable());
            action.setOnActionExitListener(null);
        }
    }

    /**
     * Created with the activity object, before onCreate hands it to the action.
     */
    private Refreshable actionListener = new VoiceDialCallback(this);

    @Override
    protected void initView() {
        // The content view is set here, so every view lookup in this class depends on initView
        // having run.
        setContentView(LayoutIds.activity_carspirit_dialer);

        setupActionBarText(action.getName());

        // listView is an inherited field; it is assigned here, before super.initView is called at
        // the end.
        listView = (ListView) findViewById(ViewIds.list);
        recordButton = (Button) findViewById(ViewIds.recordButton);
        recordButton.setOnClickListener(new VoiceDialRecordClickListener(this));
        voiceRecordIcon = (ImageView) findViewById(ViewIds.imageview_voice_record);

        helpMessageView = (TextView) findViewById(ViewIds.textview_help_message);
        if (helpMessageView != null) {
            helpMessageView.setText(action.getHelpMessage());
        }

        View voiceHelpBar = findViewById(ViewIds.layout_help_bar);
        if (voiceHelpBar != null) {
            voiceHelpBar.setOnClickListener(new VoiceDialHelpClickListener(this));
        }

        updateVoiceRecordIcon();

        if (action != null) {
            showResult(action.getSearchController());
        }

        super.initView();
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
     * recognition starts or stops.
     */
    final void updateVoiceRecordIcon() {
        if (action != null) {
            if (action.getRecognizing()) {
                voiceRecordIcon.setVisibility(View.VISIBLE);
            } else {
                voiceRecordIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected DataSearchAction getDataSource() {
        return action;
    }

    @Override
    protected SelectableListAdapter createAdapter(SearchItem item, PoiList list) {
        if (item instanceof ContactCallAction) {
            return new ContactNameAdapter(this, list);
        } else {
            return new ContactNumberAdapter(this, list);
        }
    }
}
