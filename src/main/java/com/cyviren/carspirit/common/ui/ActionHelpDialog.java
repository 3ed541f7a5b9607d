/*
 * Shows a styled dialog with an optional help image and closes it when its main layout is tapped.
 * setHelpImageResId must be called before the dialog is first shown, because onCreate reads the
 * stored id only once, when it fills the image view.
 */
package com.cyviren.carspirit.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StyleRes;
import com.cyviren.carspirit.common.ViewIds;

public class ActionHelpDialog extends Dialog
{
    /**
     * Zero means no image was chosen, so the layout's own image view is left as it is.
     */
    private int helpImageResId = 0;
    private ImageView helpImageView = null;
    
    public ActionHelpDialog(Context context)
    {
        super(context, StyleRes.ActionHelpDialog);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.dialog_action_help);
        setupViews();
    }
    
    public void setHelpImageResId(int resId)
    {
        this.helpImageResId = resId;
    }
    
    private void setupViews()
    {
        if (this.helpImageResId != 0)
        {
            this.helpImageView = (ImageView) this.findViewById(ViewIds.imageview_help);
            this.helpImageView.setImageResource(this.helpImageResId);
        }
        
        View view = findViewById(ViewIds.linearlayout_dialog);
        view.setOnClickListener(new DismissClickListener(this));
    }
    
}
