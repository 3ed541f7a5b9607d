/*
 * Lists destination or place results from a VoiceNavigationAction's search handler and mirrors the
 * action's navigating and searching state. onCreate connects the action's view, exit listener and
 * main activity to this screen. onDestroy exits the action and replaces its view with a no-op, so
 * later updates do not reach the destroyed activity. initView binds the buttons, help bar and
 * footer, then shows the current results. updateVoiceRecordIcon, updateProgressBar and
 * scrollToSelected read the action's state again on each call.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.carspirit.common.ui.LocationListAdapter;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.navigation.DestinationItem;
import com.cyviren.vdrivo.navigation.NavigationView;
import com.cyviren.vdrivo.navigation.NoOpNavigationView;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class InstanceVoiceNavigationActionActivity extends BaseActionBarActivity {

    VoiceNavigationAction action = null;

    /**
     * Cleared on every showResults call; the name list built there is a separate local.
     */
    protected List<PlaceItem> items = new ArrayList<PlaceItem>();

    protected ListView listView = null;

    protected SelectableListAdapter adapter = null;

    private ImageView recordButton = null;

    private ProgressBar progressBar = null;

    private ImageView voiceRecordIcon = null;

    private Button addLocationButton = null;

    /**
     * Inflated once without a parent; showResults removes it from the list view on each refresh.
     */
    private View footerView = null;

    private TextView helpMessageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_carspirit_navigation);

        action = (VoiceNavigationAction) getAction();

        if (action != null) {
            action.setView(actionListener);
            action.setOnActionExitListener(new NavigationExitListener(this));
            action.setMainActivity(this);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (action != null) {
            action.exit();
            action.setView(new NoOpNavigationView());
            action.setOnActionExitListener(null);
        }
    }

    /**
     * Created with the activity object, so it exists when onCreate passes it to the action.
     */
    private NavigationView actionListener = new NavigationStateListener(this);

    @Override
    protected void initView() {
        super.initView();
        updateTitle();
        listView = (ListView) findViewById(ViewIds.list);
        addLocationButton = (Button) findViewById(ViewIds.button_add_location);
        addLocationButton.setText(StringResourceIds.btn_voice_recognition_title);
        addLocationButton.setOnClickListener(new NavigationRemoveClickListener(this));
        recordButton = (ImageView) findViewById(ViewIds.recordButton);
        // The record button is hidden but still gets a confirm handler, so it only has to be made
        // visible to be used.
        recordButton.setVisibility(View.GONE);
        recordButton.setOnClickListener(new NavigationConfirmClickListener(this));
        voiceRecordIcon = (ImageView) findViewById(ViewIds.imageview_voice_record);
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        footerView = getLayoutInflater().inflate(LayoutIds.layout_footer_navigation_list, null);

        helpMessageView = (TextView) findViewById(ViewIds.textview_help_message);
        if (helpMessageView != null && action != null) {
            helpMessageView.setText(action.getHelpMessage());
        }

        View voiceHelpBar = findViewById(ViewIds.layout_help_bar);
        if (voiceHelpBar != null) {
            voiceHelpBar.setOnClickListener(new NavigationHelpClickListener(this));
        }

        updateVoiceRecordIcon();

        if (action != null) {
            showResults(action.getSearchHandler());
        }
    }

    private void updateTitle() {
        TextView titleView = (TextView) findViewById(ViewIds.title_action_bar);
        if (action != null) {
            titleView.setText(action.getName());
        }
    }

    /**
     * Each call resets items and drops the footer before rebuilding; a null or empty controller
     * only clears the adapter.
     */
    public void showResults(SearchController searchController) {
        items.clear();
        listView.removeFooterView(footerView);
        if (searchController == null || searchController.getItems().isEmpty()) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        } else {
            // The first item picks the adapter. DestinationItem lists are shown by name through
            // LocationNameAdapter, while any other list goes to LocationListAdapter as the items
            // themselves.
            if (isNavigationEntry(searchController.getItems().get(0))) {
                // This local holds only item names and shadows the items field.
                ArrayList<String> items = new ArrayList<String>();
                for (SearchItem item : searchController.getItems()) {
                    items.add(item.getName());
                }
                adapter = new LocationNameAdapter(this, this, items);
            } else {
                adapter = new LocationListAdapter(this, searchController.getItems());
            }
            adapter.setOnItemClickCallback(new NavigationItemClickListener(this, searchController));
            listView.setAdapter(adapter);
            // The highlighted row follows the controller's index.
            adapter.setSelectedPosition(searchController.getIndex());
        }
    }

    private boolean isNavigationEntry(SearchItem item) {
        return item instanceof DestinationItem;
    }

    private void scrollToPosition(int index) {
        // Indexes outside the list, such as -1, or 5 with 5 rows, are ignored.
        if (index >= 0 && index < listView.getCount()) {
            listView.smoothScrollToPosition(index);
        }
    }

    /**
     * Returns without effect until showResults has created an adapter.
     */
    final void scrollToSelected(SearchController controller) {
        if (controller == null || adapter == null) {
            return;
        }
        int index = controller.getIndex();
        scrollToPosition(index);
        adapter.setSelectedPosition(index);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout while navigation is off.
     */
    final void updateVoiceRecordIcon() {
        if (action != null) {
            if (action.getNavigating()) {
                voiceRecordIcon.setVisibility(View.VISIBLE);
            } else {
                voiceRecordIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Unlike the record icon, GONE here removes the bar's space whenever the handler is not
     * searching.
     */
    final void updateProgressBar() {
        if (action != null) {
            if (action.getSearchHandler().isSearching()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
