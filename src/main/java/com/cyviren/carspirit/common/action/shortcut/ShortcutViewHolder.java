/*
 * Caches one dialog row's icon and two text views in the row's tag so recycled rows skip repeated
 * findViewById lookups.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.widget.ImageView;
import android.widget.TextView;

class ShortcutViewHolder {
    final ShortcutSelectDialog dialog;
    ImageView icon;
    TextView name;
    TextView shortcutName;

    ShortcutViewHolder(ShortcutSelectDialog dialog) {
        this.dialog = dialog;
    }
}
