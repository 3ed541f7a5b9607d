package com.cyviren.carspirit.common.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.ServiceLocator;

class DownloadClickListener implements View.OnClickListener
{
    final PreviewMediaPlaybackActivity activity;

    DownloadClickListener(PreviewMediaPlaybackActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // On Wi-Fi the channel add dialog opens at once. Off it, a true result only shows the toast;
        // any other result asks for confirmation before the channel add dialog opens.
        if (ServiceLocator.getPrefs().isWifiConnected())
        {
            new AddChannelClickListener(this).onClick(null, -1);
        }
        else if (activity.getOrientation() == true)
        {
            Toast.makeText(this.activity, StringResourceIds.toast_download_on_wifi_only, Toast.LENGTH_SHORT).show();
        }
        else
        {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this.activity).setMessage(StringResourceIds.text_download_on_none_wifi_alert).create();
            // -2 and -1 are AlertDialog's negative and positive buttons. Cancel does nothing, and
            // OK opens the add channel dialog.
            localAlertDialog.setButton(-2, this.activity.getString(StringResourceIds.cancel), new CancelDownloadClickListener(this));
            localAlertDialog.setButton(-1, this.activity.getString(StringResourceIds.ok), new AddChannelClickListener(this));
            localAlertDialog.show();
        }
    }
}
