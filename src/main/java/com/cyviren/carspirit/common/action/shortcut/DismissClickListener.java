/*
 * Closes the shortcut selection dialog from its close button without changing any shortcut slot.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShortcutSelectDialog dialog;

    DismissClickListener(ShortcutSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
