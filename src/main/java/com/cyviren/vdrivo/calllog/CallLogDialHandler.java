/*
 * Shows a failure alert on the handler's thread when it receives message code 1, which
 * DialSearchCallback posts when the call-log search fails.
 */
package com.cyviren.vdrivo.calllog;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.cyviren.vdrivo.ResourceIds;

class CallLogDialHandler extends Handler
{
	final CallLogDialAction dialAction;
	
	CallLogDialHandler(CallLogDialAction dialAction)
	{
		this.dialAction = dialAction;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		// 1: the call log could not be read
		if (message.what == 1)
		{
			// The dialog is not cancelable, so back presses and outside touches leave it open;
			// only the Ok button closes it.
			AlertDialog alertDialog = new AlertDialog.Builder(dialAction.mContext)
				.setTitle(dialAction.mContext.getString(ResourceIds.alert_failed_to_get_call_log_title))
				.setCancelable(false)
				.setMessage(dialAction.mContext.getString(ResourceIds.alert_failed_to_get_call_log_help))
				.create();
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DismissDialogListener(this, alertDialog));
			// The system-alert window type lets the dialog appear without an activity of its own;
			// Android requires the overlay permission for this.
			alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			alertDialog.show();
		}
	}
}
