/*
 * Accepts a file name when it ends in .txt in any letter case, so NOTES.TXT and a.txt pass while
 * a.log does not; the directory argument is ignored.
 */
package com.cyviren.carspirit.common.setting;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File filter for recognizing .txt files.
 */
class TxtFileFilter implements FilenameFilter {
    final FeedbackSettingActivity activity;

    TxtFileFilter(FeedbackSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean accept(File dir, String filename) {
        if (filename.toLowerCase().endsWith(".txt")) {
            return true;
        }

        return false;
    }
}
