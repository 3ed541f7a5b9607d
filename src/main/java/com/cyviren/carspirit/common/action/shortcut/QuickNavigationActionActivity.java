/*
 * Shows the saved quick navigation places of a QuickNavigationAction as a list. The user can add
 * places from a map screen, or select and remove them in an edit mode. onCreate wires the action's
 * callback, exit listener and main activity before initView, and onDestroy clears the callback and
 * exit listener again. Adding comes back through onActivityResult, and both adding and removing
 * refresh the action's SearchController afterwards. locationItems holds the shown places, and
 * checkableItems mirrors them with a selected flag for edit mode.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.AnimationResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.core.SearchItem;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.quicknavigation.NavigationCallback;
import com.cyviren.vdrivo.action.quicknavigation.QuickNavigationAction;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class QuickNavigationActionActivity extends BaseActionBarActivity {
    /**
     * Request code sent with the map screen intent by QuickNavigationAddClickListener and checked
     * in onActivityResult to recognise that screen's result.
     */
    static int addLocationRequestCode = 3000;

    // 1: normal mode, 2: edit mode
    int editMode = 1;

    /**
     * Null when getAction() gives nothing; every use in this class checks it before calling it.
     */
    QuickNavigationAction action = null;

    /**
     * Places of the last shown result, in list order. showSearchResults replaces it, and
     * updateCheckedItems reads it to build the edit mode entries.
     */
    protected List<PlaceItem> locationItems = new ArrayList<PlaceItem>();

    // UI elements
    protected ListView listView = null;

    protected SelectableListAdapter adapter = null;

    /**
     * One entry per place in locationItems, rebuilt by updateCheckedItems. The remove listener
     * deletes the places whose entry is selected.
     */
    List<SelectableItem> checkableItems = new ArrayList<SelectableItem>();

    boolean allSelected = false;

    private Button addButton = null;

    private View footerView = null;

    private TextView helpTextView = null;

    /**
     * Created once per activity and registered on the action in onCreate.
     */
    private NavigationCallback actionListener = new ActionStateCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_carspirit_navigation);
        action = (QuickNavigationAction) getAction();
        // Wiring happens before initView, which already reads the action for the title, the help
        // message and the first result list.
        if (action != null) {
            action.setNavigationCallback(actionListener);
            action.setOnActionExitListener(new QuickNavigationExitListener(this));
            action.setMainActivity(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback and exit listener means the action no longer holds or calls this
        // activity after it is destroyed.
        if (action != null) {
            action.setNavigationCallback(null);
            action.setOnActionExitListener(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the add-location screen that carries data is used. A
        // cancelled result or another request code is ignored.
        if (addLocationRequestCode == requestCode && resultCode == Activity.RESULT_OK
                && data != null) {
            String address = data.getStringExtra("address");
            String detail = data.getStringExtra("detail");
            // Missing coordinates default to 0.
            double lat = data.getDoubleExtra("latitude", 0);
            double lng = data.getDoubleExtra("longitude", 0);
            // The place is stored only when the service instance, the action and its store all
            // exist. Otherwise nothing is added and no toast is shown.
            if (VDrivoService.getInstance() != null && action != null
                    && action.getJsonFileName() != null) {
                action.getJsonFileName()
                        .add(address, detail, new GeoPoint(lat, lng));
                // The controller is refreshed after the store changes, so it can pick up the new
                // place.
                SearchController searchManager = action.getTempFileName();
                if (searchManager != null) {
                    searchManager.refresh();

                }
                Toast.makeText(this, StringResourceIds.add_success, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setupTitleBar();
        setupButtons();
        // The list must be found here, because showSearchResults at the end of initView uses it
        // without a null check.
        listView = (ListView) findViewById(ViewIds.list);
        addButton = (Button) findViewById(ViewIds.button_add_location);
        addButton.setOnClickListener(new QuickNavigationAddClickListener(this));
        // Inflated once with no parent; showSearchResults adds it to or removes it from the list.
        footerView = getLayoutInflater().inflate(LayoutIds.layout_footer_navigation_list, null);
        helpTextView = (TextView) findViewById(ViewIds.textview_help_message);
        if (helpTextView != null && action != null) {
            helpTextView.setText(action.getHelpMessage());
        }
        View helpLayout = findViewById(ViewIds.layout_help_bar);
        if (helpLayout != null) {
            helpLayout.setOnClickListener(new QuickNavigationHelpClickListener(this));
        }

        // The record button from the shared layout is hidden on this screen.
        findViewById(ViewIds.recordButton).setVisibility(View.GONE);

        if (action != null) {
            showSearchResults(action.getTempFileName());
        }
    }

    private void setupTitleBar() {
        TextView name = (TextView) findViewById(ViewIds.title_action_bar);
        if (action != null) {
            name.setText(action.getName());
        }
    }

    private void setupButtons() {
        findViewById(ViewIds.button_cancel).setOnClickListener(
                new QuickNavigationCancelClickListener(this));
        findViewById(ViewIds.button_remove).setOnClickListener(
                new QuickNavigationRemoveClickListener(this));
        findViewById(ViewIds.button_select_all).setOnClickListener(new ToggleClickListener(this));
    }

    /**
     * Rebuilds the list from a controller's items, casting each to PlaceItem, so every item must
     * be a PlaceItem. A null or empty controller clears the adapter. Otherwise a new
     * EditableLocationAdapter gets long-click and click callbacks, and its selection is set to the
     * controller's index. For example, 4 items with index 2 give 4 rows, the footer, and row 2
     * selected.
     */
    public void showSearchResults(final SearchController searchResult) {
        locationItems.clear();
        // The footer is removed first, so repeated calls never add it twice.
        listView.removeFooterView(footerView);
        if (searchResult == null || searchResult.getItems().isEmpty()) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        } else {
            locationItems = new ArrayList<PlaceItem>();
            for (SearchItem item : searchResult.getItems()) {
                locationItems.add((PlaceItem) item);
            }
            adapter = new EditableLocationAdapter(this, this);

            adapter.setOnItemLongClickCallback(new ItemSelectListener(this));
            if (!locationItems.isEmpty() && footerView != null) {
                listView.addFooterView(footerView);
            }
            adapter.setOnItemClickCallback(new ItemClickListener(this, searchResult));
            listView.setAdapter(adapter);
            adapter.setSelectedPosition(searchResult.getIndex());

        }
    }

    private void scrollToPosition(int position) {
        // Positions outside 0..count-1 are ignored. The count includes the footer row when it is
        // present.
        if (position >= 0 && position < listView.getCount()) {
            listView.smoothScrollToPosition(position);
        }
    }

    /**
     * Scrolls to and selects the controller's current index. It does nothing without a controller
     * or before an adapter exists.
     */
    final void highlightPosition(SearchController searchResult) {
        if (searchResult != null && adapter != null) {
            int position = searchResult.getIndex();
            scrollToPosition(position);
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * Edit mode starts with every place unselected: checkableItems is rebuilt with false. The
     * normal button bar is then swapped for the remove bar, with its show animation.
     */
    final void enterEditMode() {
        allSelected = false;
        updateCheckedItems(allSelected);
        editMode = 2;

        findViewById(ViewIds.linearlayout_button).setVisibility(View.GONE);
        findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.VISIBLE);
        findViewById(ViewIds.layout_remove_item_bar).startAnimation(
                AnimationUtils.loadAnimation(QuickNavigationActionActivity.this,
                        AnimationResources.edit_bottom_bar_show_effect));
    }

    /**
     * Returns to normal mode (1) and swaps the bars back. checkableItems keeps its flags until the
     * next enterEditMode rebuilds it.
     */
    final void exitEditMode() {
        editMode = 1;
        findViewById(ViewIds.linearlayout_button).setVisibility(View.VISIBLE);
        findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.GONE);
        findViewById(ViewIds.layout_remove_item_bar).startAnimation(
                AnimationUtils.loadAnimation(QuickNavigationActionActivity.this,
                        AnimationResources.edit_bottom_bar_dismiss_effect));
    }

    /**
     * Rebuilds checkableItems from locationItems with every entry set to state, so earlier
     * selections are dropped.
     */
    void updateCheckedItems(boolean state) {
        checkableItems.clear();
        for (int i = 0; i < locationItems.size(); i++) {
            checkableItems.add(new SelectableItem(this, locationItems.get(i), state));
        }
    }

}
