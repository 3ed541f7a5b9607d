/*
 * Dialog shown along the bottom of the screen with a single remove button. Pressing the button
 * closes the dialog and runs the confirm listener.
 */
package com.cyviren.carspirit.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StyleRes;
import com.cyviren.carspirit.common.ViewIds;

public class RemoveChannelDialog extends Dialog
{
    /**
     * The field is package-visible so RemoveButtonClickListener can read it at click time, which
     * is why it may be set either before or after the dialog is shown.
     */
    View.OnClickListener confirmListener = null;
    
	public RemoveChannelDialog(Context context)
	{
		super(context, StyleRes.RemoveChannelDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.dialog_remove_channel);
		// Bottom gravity with full width and content height makes the dialog span the lower edge
		// of the screen.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setupViews();
	}
	
	public void setConfirmListener(View.OnClickListener listener)
	{
		this.confirmListener = listener;
	}
	
	private void setupViews()
	{
		View removeButton = findViewById(ViewIds.button_remove);
		removeButton.setOnClickListener(new RemoveButtonClickListener(this));
	}
}
