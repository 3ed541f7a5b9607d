/*
 * Dialog button handler that dismisses the dialog and does nothing else, so the city stays as it
 * was.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final CityDeleteClickListener parent;
	
	DismissClickListener(CityDeleteClickListener deleteClickListener) {
		parent = deleteClickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
