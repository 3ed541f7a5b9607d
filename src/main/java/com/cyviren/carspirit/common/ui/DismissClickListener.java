/*
 * Click handler set on the help dialog's main layout, so a tap anywhere on that layout dismisses
 * the dialog.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final ActionHelpDialog dialog;
    
    DismissClickListener(ActionHelpDialog paramDialog)
    {
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        this.dialog.dismiss();
    }
    
}
