/*
 * Feedback screen with a text editor, a contact editor and, when VLog writes logs to files, a
 * button that submits logs through FeedbackSubmitListener. createLogArchive gathers the log files
 * from VLog's save path. It zips them into a timestamped archive under the app's log directory on
 * external storage and returns that file.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.utils.Compress;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.VLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity for settting feedback from user.
 */
public class FeedbackSettingActivity extends BaseActionBarActivity {

    /*
     * EditText view which contains user feedback.
     */
    EditText feedbackText = null;

    /*
     * EditText view which contains user contact, like phone number or email etc
     */
    EditText contactText = null;

    /*
     * The content of contact editor.
     */
    String contact = "";

    /*
     * Feedback setting storage.
     */
    FeedbackStorage feedbackSettings = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(LayoutIds.activity_setting_feedback);

        // The storage is built and loaded before initView, which copies the contact field into the
        // contact editor.
        feedbackSettings = new FeedbackStorage(this, this);
        feedbackSettings.load();

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setupActionBarText(StringResourceIds.activity_feedback_title);

        feedbackText = (EditText) this.findViewById(ViewIds.edittext_feedback);
        contactText = (EditText) this.findViewById(ViewIds.edittext_contact);
        contactText.setText(contact);

        Button btnSubmitLog = (Button) this.findViewById(ViewIds.btn_submit_log);
        // The submit button appears only when logging to file is on. Otherwise it is hidden and
        // gets no listener.
        if (VLog.isLogToFile()) {
            btnSubmitLog.setVisibility(View.VISIBLE);
            btnSubmitLog.setOnClickListener(submitLogListener);
        } else {
            btnSubmitLog.setVisibility(View.GONE);
        }
    }

    /**
     * Created during field initialization, so it already exists when initView attaches it.
     */
    private View.OnClickListener submitLogListener = new FeedbackSubmitListener(this);

    final File createLogArchive() {
        List<File> logFiles = collectLogFiles();
        // kk is the 1–24 hour field, so the name has the form log_yyyy-MM-dd_kk-mm-ss.zip, filled
        // with the current time.
        String fileName = "log_" + android.text.format.DateFormat.format("yyyy-MM-dd_kk-mm-ss", new Date().getTime()) + ".zip";
        // The path is app_dir/log_dir/fileName, built from string resources.
        // FileUtil.GetSdcardFile turns it into a File.
        String archivePath = this.getString(StringResourceIds.app_dir) + "/" + this.getString(StringResourceIds.log_dir) + "/" + fileName;
        File archiveFile = FileUtil.GetSdcardFile(archivePath);
        // zip runs before the File is returned, so the caller receives the archive after it has
        // been written.
        new Compress(logFiles, archiveFile).zip();
        return archiveFile;
    }

    private List<File> collectLogFiles() {
        List<File> results = new ArrayList<>();
        File dir = new File(VLog.getLogFileSavePath());
        // A save path that is missing or not a directory yields null rather than an empty list. A
        // directory whose listing fails yields an empty list. createLogArchive passes either
        // result on to Compress.
        if (dir.isDirectory()) {
            File[] logFiles = dir.listFiles(new TxtFileFilter(this));
            if (logFiles!=null) {
                for (File logFile:logFiles) {
                    results.add(logFile);
                }
            }
        } else {
            results = null;
        }
        return results;
    }
}
