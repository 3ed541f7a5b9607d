/*
 * Routes clicks set on the alert dialog to the owning LoadingDialogAction's confirm.
 */
package com.cyviren.carspirit.common.dialog;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final LoadingDialogAction owner;

    DialogClickListener(LoadingDialogAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.confirm();
    }
}
