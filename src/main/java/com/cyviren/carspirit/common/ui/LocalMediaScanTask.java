/*
 * Background scan that gathers music file paths and hands them to the local song provider. In
 * recursive mode it walks each top-level entry of the SD card folder and skips the filtered ones.
 * Otherwise it walks the activity's scanFolders list. The shared scanCancelled flag is checked
 * before starting, before each folder and before the hand-off, so a cancel stops the work at the
 * next check.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.action.channel.localmusic.LocalSongProvider;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.VLog;

import java.io.File;
import java.util.ArrayList;

class LocalMediaScanTask implements Runnable {

	final LocalMediaPlaybackActivity activity;

	final boolean recursive;

	LocalMediaScanTask(LocalMediaPlaybackActivity activity, boolean recursive) {
		this.activity = activity;
		this.recursive = recursive;
	}

	@Override
	public void run() {
		if (activity.scanCancelled) {
			return;
		}

		ArrayList<String> musicFiles = new ArrayList<String>();
		if (recursive) {
			File file = FileUtil.GetSdcardFolder("");
			File[] roots = file.listFiles();
			if (roots != null) {
				for (int index = 0; index < roots.length; index++) {
					if (activity.scanCancelled) {
						return;
					}

					if (!isHiddenFolder(roots[index])) {
						VLog.debug("LocalMediaPlaybackActivity", "scan folder: " + roots[index].getAbsolutePath());
						activity.collectMusicFiles(roots[index], musicFiles);
					}
				}
			}
		} else {
			for (String folder : activity.scanFolders) {
				if (activity.scanCancelled) {
					return;
				}

				VLog.debug("LocalMediaPlaybackActivity", "scan folder: " + folder);
				activity.collectMusicFiles(new File(folder), musicFiles);
			}
		}

		// Even an empty list is handed on, for example when listFiles returned null or no music
		// was found.
		if (!activity.scanCancelled) {
			((LocalSongProvider) activity.songProvider).scanFolders(musicFiles, new ScanResultCallback(this));
		}
	}
	
	private boolean isHiddenFolder(File file) {
		// The name tests use endsWith, so a folder named "MyDCIM" is skipped as well as "DCIM".
		return file.isHidden() || file.getName().endsWith("tencent") || file.getName().endsWith("DCIM");
	}

}
