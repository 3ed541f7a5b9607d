/*
 * Shows the items of a shortcut action's search controller and keeps the highlighted row in step
 * with the controller's index. onCreate fetches the action and points its callback, exit listener
 * and main activity at this screen before building views. onDestroy detaches the callback and exit
 * listener again. The callback and the item click listener are both handed this activity.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.datasearch.SearchController;

import java.util.ArrayList;
import java.util.List;

public class AllShortcutActionActivity extends BaseActionBarActivity {

    ShortcutAction action = null;

    ShortcutSlotAction mapAction = null;

    List<ShortcutItem> results = new ArrayList<ShortcutItem>();

    private ListView listView = null;

    private SelectableListAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_all_shortcut);

        // The action is looked up by a numeric id. When none is found the screen still opens, but
        // with no title text and no results.
        action = (ShortcutAction) getAction(150002);
        if (action != null) {
            action.setCallback(actionListener);
            action.setOnActionExitListener(new FinishActivityCallback(this));
            action.setMainActivity(this);
        }

        mapAction = (ShortcutSlotAction) getAction(150000);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching here stops the action from calling back into an activity that is already
        // destroyed.
        if (action != null) {
            action.setCallback(null);
            action.setOnActionExitListener(null);
        }
    }

    /**
     * Field initializers run when the activity object is built, so this listener exists by the
     * time onCreate registers it.
     */
    private ShortcutListener actionListener = new AllShortcutCallback(this);

    @Override
    protected void initView() {
        super.initView();
        updateTitle();
        listView = (ListView) findViewById(ViewIds.listview_shortcut);
        if (action != null) {
            showResults(action.getSearchController());
        }
    }

    private void updateTitle() {
        TextView titleView = (TextView) findViewById(ViewIds.title_action_bar);
        if (action != null) {
            titleView.setText(action.getName());
        }
    }

    /**
     * Rebuilds results from the controller; every item must be a ShortcutItem or the cast throws.
     * A null or empty controller only clears the list view's adapter. Otherwise a new adapter is
     * made on each call, and its selection is taken from the controller's index.
     */
    public void showResults(SearchController searchController) {
        results.clear();
        if (searchController == null || searchController.getItems().isEmpty()) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        } else {
            for (SearchItem item : searchController.getItems()) {
                results.add((ShortcutItem) item);
            }
            adapter = new AllShortcutListAdapter(this, this);
            adapter.setOnItemClickCallback(new AllShortcutItemClickListener(this, searchController));
            listView.setAdapter(adapter);
            adapter.setSelectedPosition(searchController.getIndex());
        }
    }

    /**
     * Ignores indexes outside the list, for example -1, or 5 when there are 5 rows.
     */
    private void scrollToPosition(int index) {
        if (index >= 0 && index < listView.getCount()) {
            listView.smoothScrollToPosition(index);
        }
    }

    /**
     * Does nothing until showResults has created an adapter.
     */
    final void scrollToSelected(SearchController controller) {
        if (controller == null || adapter == null) {
            return;
        }
        int index = controller.getIndex();
        scrollToPosition(index);
        adapter.setSelectedPosition(index);
    }
}
