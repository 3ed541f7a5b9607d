/*
 * Closes the dialog it was built with when a button is clicked, whichever button or interface is
 * passed in.
 */
package com.cyviren.bootstrap;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final AbstractServiceInitializer owner;
    final AlertDialog dialog;

    DialogDismissListener(AbstractServiceInitializer owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialog.dismiss();
    }
}
