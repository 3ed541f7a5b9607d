/*
 * Shows call-log dial search results and tracks the selected row. onCreate wires the action's
 * callback, exit listener and main activity to this screen before building views, and onDestroy
 * removes the callback and exit listener. initView hides the record button, shows a progress bar
 * until the searcher has items, fills in the help text and shows any results that already exist.
 * Later calls to showResults swap in an adapter chosen by the kind of item found.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.carspirit.common.ui.ContactNameAdapter;
import com.cyviren.carspirit.common.ui.ContactNumberAdapter;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.calllog.CallLogDialAction;
import com.cyviren.vdrivo.calllog.CallLogDialCallback;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.contact.PhoneNumberOption;

public class CallLogDialActionActivity extends BaseActionBarActivity {

    CallLogDialAction action = null;

    private ListView listView = null;

    private SelectableListAdapter adapter = null;

    private Button recordButton = null;

    private ProgressBar progressBar = null;

    private TextView helpMessageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_carspirit_dialer);

        // If no action is returned, the title, help text and results are all left unset.
        action = (CallLogDialAction) getAction();
        if (action != null) {
            action.setCallback(actionListener);
            action.setOnActionExitListener(new FinishCallLogActivityCallback(this));
            action.setMainActivity(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (action != null) {
            action.setCallback(null);
            action.setOnActionExitListener(null);
        }
    }

    /**
     * Built with the activity object, so it already exists when onCreate registers it with the
     * action.
     */
    private CallLogDialCallback actionListener = new DialCallback(this);

    @Override
    protected void initView() {
        super.initView();
        updateTitle();
        listView = (ListView) findViewById(ViewIds.list);
        recordButton = (Button) findViewById(ViewIds.recordButton);
        recordButton.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);

        // Progress stays visible while there is no action, no searcher or no items yet, for
        // example before the first search result.
        int visibility = View.VISIBLE;
        if ((action != null) && (action.getSearcher() != null)
                && !action.getSearcher().getItems().isEmpty()) {
            visibility = View.GONE;
        }
        progressBar.setVisibility(visibility);

        helpMessageView = (TextView) findViewById(ViewIds.textview_help_message);
        if (helpMessageView != null && action != null) {
            helpMessageView.setText(action.getHelpMessage());
        }

        View voiceHelpBar = findViewById(ViewIds.layout_help_bar);
        if (voiceHelpBar != null) {
            voiceHelpBar.setOnClickListener(new HelpClickListener(this));
        }

        if (action != null) {
            showResults(action.getSearcher());
        }
    }

    private void updateTitle() {
        TextView titleView = (TextView) findViewById(ViewIds.title_action_bar);
        if (action != null) {
            titleView.setText(action.getName());
        }
    }

    /**
     * A null or empty controller only clears the adapter and leaves the progress bar as it was;
     * only a non-empty result hides it.
     */
    public void showResults(SearchController searchController) {
        if (searchController == null || searchController.getItems().isEmpty()) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            // Only the first item picks the adapter. A PhoneNumberOption gets ContactNumberAdapter
            // and anything else gets ContactNameAdapter, so the list is treated as all one kind.
            if (isContactEntry(searchController.getItems().get(0))) {
                adapter = new ContactNumberAdapter(this, searchController.getItems());
            } else {
                adapter = new ContactNameAdapter(this, searchController.getItems());
            }
            adapter.setOnItemClickCallback(new CallLogItemClickListener(this, searchController));
            listView.setAdapter(adapter);
            adapter.setSelectedPosition(searchController.getIndex());
        }
    }

    /**
     * Indexes outside the list, such as -1, or 5 with 5 rows, are ignored.
     */
    private void scrollToPosition(int index) {
        if (index >= 0 && index < listView.getCount()) {
            listView.smoothScrollToPosition(index);
        }
    }

    /**
     * Returns without effect until the first adapter exists.
     */
    final void scrollToSelected(SearchController controller) {
        if (controller == null || adapter == null) {
            return;
        }
        int index = controller.getIndex();
        scrollToPosition(index);
        adapter.setSelectedPosition(index);
    }

    private boolean isContactEntry(SearchItem item) {
        return item instanceof PhoneNumberOption;
    }
}
