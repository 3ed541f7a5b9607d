/*
 * Closes the call-log failure alert when its Ok button is pressed, by dismissing the dialog it was
 * built with.
 */
package com.cyviren.vdrivo.calllog;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final CallLogDialHandler handler;
	final AlertDialog dialog;
	
	DismissDialogListener(CallLogDialHandler handler, AlertDialog dialog)
	{
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.dialog.dismiss();
	}
}
