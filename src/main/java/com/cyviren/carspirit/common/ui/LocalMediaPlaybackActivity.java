/*
 * Extends the playback screen for local music with a scan feature. A scan button opens a
 * three-choice dialog, and the folder chooser returns the selected folders. A background thread
 * then walks those folders for files with supported extensions. During a scan, a non-cancelable
 * progress dialog is shown and the screen orientation is locked. The dialog's cancel button and
 * dismiss listener work alongside the volatile scanCancelled flag that the recursive walk checks.
 * The chosen folders are pushed into the local song provider before each rescan.
 */
package com.cyviren.carspirit.common.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.localmusic.LocalSongProvider;
import com.cyviren.vdrivo.EventDispatcher;

import java.io.File;
import java.util.ArrayList;

public class LocalMediaPlaybackActivity extends MediaPlaybackActivity {
    ArrayList<String> scanFolders = null;
    ProgressDialog progressDialog = null;
    /**
     * File endings loaded from resources. Names are lower-cased before the endsWith test, so an
     * upper-case entry here could never match.
     */
    private String[] supportedFormats = null;

    /**
     * Reset before each scan and read on each recursion step by the scan thread; volatile makes a
     * write from another thread visible there.
     */
    volatile boolean scanCancelled = false;

    // Static entry to the private scan start.
    static void launchScan(LocalMediaPlaybackActivity activity, boolean startBrowse) {
        activity.startScan(startBrowse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scanFolders = new ArrayList<String>();
        supportedFormats = getResources().getStringArray(OptionResources.array_support_music_format);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventDispatcher.notifyStop(this, "CHANNEL_PREVIEW");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventDispatcher.notifyError(this, "CHANNEL_PREVIEW");
    }

    @Override
    protected void initView() {
        super.initView();
        View scanButton = findViewById(ViewIds.imageview_scan_music);
        scanButton.setVisibility(View.VISIBLE);
        scanButton.setOnClickListener(new LocalPlayClickListener(this));
    }

    final void showScanDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(StringResourceIds.dialog_scan_music_file_message).create();

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResourceIds.dialog_scan_music_file_button_1),
                new LocalMediaDialogConfirmListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(StringResourceIds.dialog_scan_music_file_button_2),
                new LocalMediaDialogRescanListener(this));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.dialog_scan_music_file_button_3),
                new LocalMediaDialogCancelListener(this));


        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the chooser's request code 14000 with an OK result and data is handled; a cancelled
        // chooser leaves the folders and songs unchanged.
        if (14000 == requestCode
                && resultCode == RESULT_OK
                && data != null) {
            scanFolders = data.getStringArrayListExtra("scan_folder");
            ((LocalSongProvider)songProvider).setSongFolders(scanFolders);
            startScan(false);
        }
    }

    final void openFolderChooser() {
        // The current folder list comes from the provider, so the chooser opens with the existing
        // folders pre-selected.
        scanFolders = (ArrayList<String>) ((LocalSongProvider) songProvider).getJsonFileName();
        Intent intent = new Intent(this, ChooseScanMusicFolderActivity.class);
        intent.putStringArrayListExtra("scan_folder", scanFolders);
        startActivityForResult(intent, 14000);
    }

    private void startScan(boolean startBrowse) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringResourceIds.scan_music));
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new LocalMediaDialogDismissListener(this));
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(StringResourceIds.button_cancel_title),
                new LocalMediaDialogStopListener(this));
        int orientation = getResources().getConfiguration().orientation;
        // Pins the current orientation so that a rotation during the scan does not recreate the
        // activity and lose the progress dialog.
        this.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressDialog.show();
        // The flag is cleared before the thread starts, so an earlier cancel does not stop this
        // new scan at once.
        scanCancelled = false;
        startScanThread(startBrowse);
    }

    private void startScanThread(boolean startBrowse) {
        // A new thread is created for each scan; the task holds this activity and the startBrowse
        // choice.
        Thread thread = new Thread(new LocalMediaScanTask(this, startBrowse));
        thread.start();
    }

    /**
     * Recursively appends the absolute paths of supported files under the given file to paths, and
     * tests a plain file on its own. Cancellation is checked once per call, so the files in the
     * folder being listed still finish, and the stop takes hold at the next subfolder.
     */
    final void collectMusicFiles(File file, ArrayList<String> paths) {
        if (!scanCancelled) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles gives null for a folder it cannot list; such folders are skipped
                // without error.
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            collectMusicFiles(files[i], paths);
                        } else {
                            String name = files[i].getName().toLowerCase();
                            if (isSupportedFormat(name)) {
                                paths.add(files[i].getAbsolutePath());
                            }
                        }
                    }
                }
            } else {
                String name = file.getName().toLowerCase();
                if (isSupportedFormat(name)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    private boolean isSupportedFormat(final String name) {
        boolean supported = false;
        // Returns true at the first format the name ends with; an empty format array means no file
        // is collected.
        for (int i = 0; i < supportedFormats.length; ++i) {
            if (name.endsWith(supportedFormats[i])) {
                supported = true;
                break;
            }
        }
        return supported;
    }
}
