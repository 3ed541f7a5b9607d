/*
 * Submits feedback twice from the settings' feedback screen. With no contact it must show the
 * refusal dialog and upload nothing. With a contact it must show the success toast and upload a
 * zip whose path starts with the contact followed by "_log_" and whose first entry is a .txt file
 * holding the feedback text.
 */
package com.cyviren.carspirit.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LogUploads;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Feedback without contact info is refused; with it, the zipped logs are uploaded under the contact's name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON) // the app starts with its storage mounted, so it logs to a file
public class FeedbackTest
{
	@Test
	public void feedbackWithoutContactIsRefusedWithContactTheLogArchiveIsUploaded() throws Exception
	{
		FeedbackSettingActivity feedback = SettingsTest.openFromSettings(ViewIds.layout_setting_feedback, FeedbackSettingActivity.class);
		((EditText) feedback.findViewById(ViewIds.edittext_feedback)).setText("The radio skips.");

		feedback.findViewById(ViewIds.btn_submit_log).performClick();
		AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(feedback.getString(StringResourceIds.dialog_feedback_no_contact_info), shadowOf(refusal).getMessage());
		// Time is run after the refusal so that any upload started anyway would be recorded before
		// lastUpload is checked.
		Host.run(1000);
		assertNull(Host.servers().lastUpload());

		((EditText) feedback.findViewById(ViewIds.edittext_contact)).setText("driver@example.com");
		feedback.findViewById(ViewIds.btn_submit_log).performClick();
		// Three seconds cover zipping and uploading before the toast and the recorded upload are
		// read.
		Host.run(3000);
		assertEquals(feedback.getString(StringResourceIds.submit_successed), ShadowToast.getTextOfLatestToast());
		LogUploads.Upload upload = Host.servers().lastUpload();
		assertTrue(upload.path, upload.path.startsWith("/v1/examplebucket/android/log/vcarso/driver@example.com_log_"));
		ZipInputStream archive = new ZipInputStream(new ByteArrayInputStream(upload.body));
		// Only the first entry is checked; readAllBytes reads that entry to its end, and the bytes
		// are decoded as UTF-8.
		ZipEntry log = archive.getNextEntry();
		assertTrue(log.getName(), log.getName().endsWith(".txt"));
		String text = new String(archive.readAllBytes(), "UTF-8");
		assertTrue(text.contains("The radio skips."));
	}
}
