/*
 * Lets the user browse folders, starting at the external storage root, and pick folders to scan
 * for music. A file browser with hidden entries turned off supplies the listing that the folder
 * adapter shows. A header row goes up one level, and the ok button confirms the choice. Folders
 * that were already chosen arrive in the scan_folder extra and seed the selection.
 */
package com.cyviren.carspirit.common.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.utility.FileBrowser;

import java.util.ArrayList;
import java.util.List;

public class ChooseScanMusicFolderActivity extends BaseActionBarActivity {
    FileBrowser folderHelper = null;
    List<String> folderPaths = null;
    FolderListAdapter folderAdapter = null;
    ArrayList<String> selectedFolders = null;
    TextView currentFolderView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_choose_scan_music_folder);
        folderHelper = new FileBrowser();
        folderHelper.setShowHidden(false);
        folderPaths = new ArrayList<String>(folderHelper.navigateTo(Environment.getExternalStorageDirectory().getPath()));
        selectedFolders = new ArrayList<String>();
        // initView runs after the browser has navigated, because it reads the browser's current
        // path for the folder label.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setupActionBarText(StringResourceIds.title_scan_music_folder_dialog);
        ArrayList<String> intentFolders = getIntent().getStringArrayListExtra("scan_folder");
        if (intentFolders != null) {
            // An incoming list replaces the empty default so earlier choices start selected; with
            // no extra, the selection stays empty.
            selectedFolders = intentFolders;
        }

        currentFolderView = (TextView)findViewById(ViewIds.textview_current_folder);
        currentFolderView.setText(folderHelper.getCurrentPath());
        ListView listView = (ListView)findViewById(ViewIds.listview_folder);
        View header = getLayoutInflater().inflate(LayoutIds.layout_header_folder_list, null);
        View folderBack = header.findViewById(ViewIds.textview_back);
        folderBack.setOnClickListener(new FolderUpClickListener(this));
        // The header is added before setAdapter, which older list view versions require for header
        // views.
        listView.addHeaderView(header);
        folderAdapter = new FolderListAdapter(this);
        listView.setAdapter(folderAdapter);
        Button okButton = (Button)findViewById(ViewIds.button_ok);
        okButton.setOnClickListener(new FolderConfirmClickListener(this));
    }
}
