/*
 * Checks update handling from the About screen twice. With the server's default data, which holds
 * build 2, the check shows an UpdateDialog. Accepting it downloads an APK and starts an
 * ACTION_VIEW install intent, and the intent's file must open as a zip with a manifest. A temp
 * update.json naming version code 1 and "1.0", the version About shows, must then give only the
 * up-to-date toast.
 */
package com.cyviren.carspirit.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.UpdateDialog;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** About shows the version; a newer build is downloaded and offered for install, an equal one is not. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest
{
	@Test
	public void aNewerBuildIsDownloadedAndOfferedForInstallAnEqualOneIsReportedUpToDate() throws Exception
	{
		BleAboutActivity about = SettingsTest.openFromSettings(ViewIds.layout_setting_about, BleAboutActivity.class);
		assertEquals("1.0", ((TextView) about.findViewById(ViewIds.textview_app_version)).getText().toString());

		// stubs/server/update.json holds build 2 ("1.1")
		about.findViewById(ViewIds.button_check_update).performClick();
		Host.run(3000);
		UpdateDialog offer = (UpdateDialog) ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		assertTrue(String.valueOf(shadowOf(offer).getMessage()).contains("1.1"));
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.run(3000);
		Intent install = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data path is the downloaded file, so opening it as a zip shows that a whole
		// archive arrived.
		File apk = new File(install.getData().getPath());
		ZipFile archive = new ZipFile(apk);
		assertNotNull(archive.getEntry("META-INF/MANIFEST.MF"));
		archive.close();
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the download's progress dialog

		File data = Files.createTempDirectory("update").toFile();
		Files.write(new File(data, "update.json").toPath(), ("{\"com.velmevia.youkong\": {\"versioncode\": 1, "
				+ "\"version\": \"1.0\", \"appname\": \"Car Voice Assistant\"}}").getBytes(StandardCharsets.UTF_8));
		StubServer.setDataDir(data);
		// Without this reset, the latest dialog would still be the earlier UpdateDialog, and the
		// last assertion could not tell the two checks apart.
		ShadowDialog.reset();
		about.findViewById(ViewIds.button_check_update).performClick();
		Host.run(3000);
		assertEquals(about.getString(StringResourceIds.software_uptodate), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		// Clearing the data folder puts the server back on its default data for later tests.
		StubServer.setDataDir(null);
	}
}
