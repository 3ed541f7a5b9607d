/*
 * Handles the feedback submit button. It copies the contact text into the activity and asks for
 * contact info when none is given. Otherwise it saves the contact, logs the feedback text and,
 * when a log archive file exists, uploads it under a name prefixed by the trimmed contact. A
 * progress dialog the back key cannot close stays up until FeedbackUploadCallback reports the
 * result.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.BceUploader;

import java.io.File;

/**
 * Click listener for button submit (feedback settings).
 */
class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackSettingActivity activity;

    FeedbackSubmitListener(FeedbackSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // update local cache for the contact info
        activity.contact = activity.contactText.getText().toString();

        // A contact made only of spaces passes this check and later trims to an empty name prefix.
        if (activity.contact == null || activity.contact.isEmpty()) {
            // Prompt the user for contact info
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setMessage(
                            activity.getString(StringResourceIds.dialog_feedback_no_contact_info))
                    .create();

            alertDialog.show();
        } else {

            activity.feedbackSettings.save();

            VLog.debug("FeedbackSettingActivity", activity.feedbackText.getText().toString());

            File logArchive = activity.createLogArchive();
            // When no archive exists, nothing is uploaded and no dialog or message is shown.
            if (logArchive.exists()) {
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage(activity
                        .getString(StringResourceIds.progress_dialog_upload_crash_report));
                dialog.setCancelable(false);
                dialog.show();

                BceUploader uploader = new BceUploader(
                        activity, activity.getString(StringResourceIds.baidu_bos_access_key),
                        activity.getString(StringResourceIds.baidu_bos_secret_key));
                // The object key is the fixed folder plus the trimmed contact, an underscore and
                // the archive name; for contact " ab " and archive x.zip, the key ends in
                // ab_x.zip.
                uploader.upload(
                        logArchive,
                        "examplebucket",
                        "/android/log/vcarso/" + activity.contact.trim() + "_"
                                + logArchive.getName(),
                        new FeedbackUploadCallback(this, logArchive, dialog));
            }
        }
    }
}
