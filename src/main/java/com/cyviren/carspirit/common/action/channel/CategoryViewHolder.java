/*
 * Caches one category row's icon and title views in the row's tag, so a recycled row skips
 * findViewById.
 */
package com.cyviren.carspirit.common.action.channel;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {

    final CategoryListAdapter adapter;
    ImageView icon;
    TextView categoryName;

    CategoryViewHolder(CategoryListAdapter adapter) {
        this.adapter = adapter;
    }

}
