/*
 * Starts a POI search when the keyboard's search action is pressed in the activity's search box,
 * hiding the soft keyboard first.
 */
package com.cyviren.amapnavi;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final QuickNavigationMapActivity activity;

    EditorActionListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The text is read from activity.searchInput, not from v; any other action, or an empty
        // box, returns false so the default handling still runs.
        String keyword = activity.searchInput.getText().toString();
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) && !keyword.isEmpty()) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            activity.searchPoi(keyword);
            return true;
        }
        return false;
    }
}
