/*
 * Alert dialog that offers an app update and, if the user accepts, downloads it while a progress
 * dialog is shown. setUpdateInfo fills in the title, message and buttons, and startDownload
 * depends on that info. The optional callback is told when the download starts and when its
 * progress dialog closes.
 */
package com.cyviren.carspirit.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.core.UpdateInfo;
import com.cyviren.utils.FileUtil;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.utility.AppDownload;

import java.io.File;

public class UpdateDialog extends AlertDialog 
{
    private UpdateInfo updateInfo = null;
    
    /**
     * Package-visible so the download progress classes can call it and clear it.
     */
    UpdateDownloadCallback listener = null;
    
    public UpdateDialog(Context context)
    {
        super(context);
    }

    public void setListener(UpdateDownloadCallback paramListener)
    {
        this.listener = paramListener;
    }

    public void setUpdateInfo(UpdateInfo updateInfo)
    {
        this.updateInfo = updateInfo;
        showUpdatePrompt();
    }
    
    private void showUpdatePrompt()
    {
        // With null info the dialog gets no title, message or buttons.
        if (this.updateInfo != null)
        {
            this.setTitle(StringResourceIds.title_software_update_notification);
            // The message is the header, a space and the version name. If there is a non-empty
            // description, a blank line, the description and a trailing newline follow. With
            // header H, version V and description D, the message reads H V, a blank line, D, then
            // a newline.
            StringBuilder builder = new StringBuilder(getContext().getString(StringResourceIds.dialog_app_has_update_title));
            builder.append(" ");
            builder.append(this.updateInfo.getVersionName());
            
            String description = this.updateInfo.getDescription();
            if (description != null && description.isEmpty() == false)
            {
                builder.append("\n\n");
                builder.append(description);
                builder.append("\n");
            }
            
            setMessage(builder.toString());
            
            setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(StringResourceIds.title_software_update_cancel), new CancelUpdateClickListener(this));
            setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(StringResourceIds.title_software_update_ok), new ConfirmUpdateClickListener(this));
        }
    }
    
	public void startDownload()
	{
		String downloadDir = getContext().getString(StringResourceIds.app_dir) + "/" + getContext().getString(StringResourceIds.download_dir);
		String fileName = getContext().getString(StringResourceIds.app_update_file_name);
		// The file path is built from the app directory, the download directory and the update
		// file name plus .apk, on external storage. Any earlier file at that path is deleted
		// first.
		File localFile = FileUtil.GetSdcardFile(downloadDir + "/" + fileName + ".apk");
		if (localFile.exists() == true)
		{
			localFile.delete();
		}
		
		AppDownload task = ServiceLocator.getMusicController().createResult(this.updateInfo.getPackageName(), fileName, this.updateInfo.getDownloadUrl());
		
		DownloadProgressController controller = new DownloadProgressController(this);
		// The progress dialog, and with it the task listener, is set up before the task starts, so
		// no early progress report is missed.
		controller.showDownloadProgress(task);
		
		task.start();
	}
}
