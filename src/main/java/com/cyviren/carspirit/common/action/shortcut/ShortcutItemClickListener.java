/*
 * Handles a tap on a dialog row. It closes the dialog, stores the tapped action in the slot at
 * selectedIndex, then calls the selection listener if one is set.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class ShortcutItemClickListener implements View.OnClickListener {
    final ShortcutListAdapter adapter;
    final int position;

    ShortcutItemClickListener(ShortcutListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();

        // setAction ignores out-of-range slots and actions outside mainActions, but it saves in
        // either case.
        adapter.dialog.actionManager.setAction(adapter.dialog.selectedIndex,
                adapter.dialog.actionList.get(position));

        if (adapter.dialog.listener != null) {
            adapter.dialog.listener.onShortcutSelected();
        }
    }

}
