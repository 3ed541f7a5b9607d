/*
 * Remove button handler. It dismisses the dialog first, then passes the clicked button view to the
 * confirm listener if one is set.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class RemoveButtonClickListener implements View.OnClickListener
{
    final RemoveChannelDialog dialog;

    RemoveButtonClickListener(RemoveChannelDialog paramDialog)
    {
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        this.dialog.dismiss();
        if (this.dialog.confirmListener != null)
            this.dialog.confirmListener.onClick(paramView);
    }
}
