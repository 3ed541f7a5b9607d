/*
 * Click handler for the OK button of the no-SD-card alert; it only dismisses the dialog and never
 * uses its manager.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final OfflineMapDownloadManager manager;

	DialogDismissListener(OfflineMapDownloadManager manager) {
	this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();			
	}
}
