package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.clickable;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.find;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.AllShortcutActionActivity;
import com.cyviren.carspirit.common.action.shortcut.CallLogDialActionActivity;
import com.cyviren.core.device.KeyListener;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** The shortcut slots, the all-shortcuts list and the picture shortcut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShortcutsTest.PictureCamera.class)
public class ShortcutsTest
{
	@Test
	public void aSlotRunsTheActionChosenForItTheRemoteTakesAPictureAndTheListSkipsADisabledShortcut() throws Exception
	{
		// the phone's storage is there
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
		BleChannelMainActivity home = Host.loginToHome();
		AbstractAction callLog = ServiceLocator.getDevice().getAction(100002);

		// a long press on the first slot offers the actions; the call log goes into the slot, a tap runs it
		View slot = home.findViewById(ViewIds.layout_shortcut_action_1);
		slot.performLongClick();
		Host.run(100);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((View) find(dialog, callLog.getName()).getParent()).performClick();
		assertEquals(callLog.getName(), ((TextView) slot.findViewById(ViewIds.textview_action_name)).getText().toString());
		slot.performClick();
		assertNotNull(Host.waitFor(CallLogDialActionActivity.class, 2000));

		// the remote's key for the second slot (the camera by default) takes a picture
		key(1008);
		Host.run(1000);
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/VCarso");
		File[] pictures = folder.listFiles();
		assertEquals(1, pictures.length);
		assertTrue(pictures[0].getName(), pictures[0].getName().matches("\\d+\\.jpg"));
		Bitmap picture = BitmapFactory.decodeFile(pictures[0].getPath());
		assertEquals(640, picture.getWidth());
		int mark = picture.getPixel(640 - 16, 480 - 16);
		assertTrue("watermark", Color.red(mark) - Color.green(mark) > 60);
		boolean announced = false;
		for (Intent intent : shadowOf(Host.app()).getBroadcastIntents())
			announced |= "android.hardware.action.NEW_PICTURE".equals(intent.getAction())
					&& Uri.fromFile(pictures[0]).equals(intent.getData());
		assertTrue(announced);
		assertFalse(PictureCamera.last.isReleased());

		// the all-shortcuts list: a shortcut whose box is cleared is skipped when stepping through the list,
		// OK runs the one reached. Keys come to it as the active user action's keys (a key manager's part)
		AbstractAction all = ServiceLocator.getDevice().getAction(150002);
		all.run();
		AllShortcutActionActivity list = Host.waitFor(AllShortcutActionActivity.class, 2000);
		Host.run(100);
		String commander = ServiceLocator.getDevice().getAction(1000020).getName();
		clickable(find(list.getWindow().getDecorView(), commander)).performClick();
		KeyListener keys = all.getKeyPressedListener();
		keys.onKeyPressed(1002);
		keys.onKeyPressed(1002);
		String spoken = Tts.getSpokenTexts().get(Tts.getSpokenTexts().size() - 1);
		assertTrue(spoken, spoken.contains(callLog.getName()));
		keys.onKeyPressed(1005);
		assertNotNull(Host.waitFor(CallLogDialActionActivity.class, 2000));

		// the camera is closed 15 s after the picture
		Host.run(15000);
		assertTrue(PictureCamera.last.isReleased());
	}

	/** Robolectric's camera, giving a real JPEG picture (640x480, grey). */
	@Implements(Camera.class)
	public static class PictureCamera extends ShadowCamera
	{
		static PictureCamera last;

		@Implementation
		@Override
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg)
		{
			Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.GRAY);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			last = this;
			if (shutter != null)
				shutter.onShutter();
			jpeg.onPictureTaken(out.toByteArray(), null);
		}
	}
}
