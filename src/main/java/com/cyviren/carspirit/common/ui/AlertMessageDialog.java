/*
 * Shows a message near the top of the screen in a styled dialog whose main layout can take a click
 * listener. Both setters only store values, and setupViews applies them once during onCreate, so
 * call them before the dialog is first shown.
 */
package com.cyviren.carspirit.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StyleRes;
import com.cyviren.carspirit.common.ViewIds;

public class AlertMessageDialog extends Dialog
{
    private String message = "";
    
    private View.OnClickListener clickListener = null;
    
    public AlertMessageDialog(Context context)
    {
        super(context, StyleRes.AlertMessageDialog);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Top gravity places the dialog against the upper edge of the screen instead of in the
        // centre.
        getWindow().setGravity(Gravity.TOP);
        this.setContentView(LayoutIds.dialog_alert_message);
        setupViews();
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public void setClickListener(View.OnClickListener paramListener)
    {
        this.clickListener = paramListener;
    }
    
    private void setupViews()
    {
        TextView titleView = (TextView) findViewById(ViewIds.textview_dialog_title);
        titleView.setText(this.message);
        
        // With no listener set, the layout gets none, so tapping it does nothing.
        if (this.clickListener != null)
        {
            View view = findViewById(ViewIds.linearlayout_dialog);
            view.setOnClickListener(this.clickListener);
        }
    }
}
