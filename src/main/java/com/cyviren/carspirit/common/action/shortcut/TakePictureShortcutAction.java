/*
 * Takes one still photo per run without a visible preview, draws a watermark in its bottom-right
 * corner and saves it as a JPEG on the sd card. run opens and configures the camera, calls
 * takePicture and schedules an exit 15 seconds later. The camera returns the bytes through
 * PictureTakenCallback, and onPictureData hands them to SaveImageTask on a new thread. saveBitmap
 * is synchronized and reuses the decode, output and watermark bitmaps across captures;
 * internal_destroy recycles them. exit cancels the pending timeout and closes the camera.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.core.SoundPlayer;
import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TakePictureShortcutAction extends AbstractAction {

	static final String TAG = "TakePictureShortcutAction";

	private CameraController camera = null;

	private SurfaceTexture surfaceTexture = null;

	private MediaPlayer mediaPlayer = null;

	private SoundPlayer soundPlayer = null;

	/**
	 * Set while a capture is in flight and cleared by onPictureData, so takePicture ignores calls
	 * until the bytes arrive.
	 */
	private boolean takingPicture = false;

	private boolean busy = false;

	private Handler handler = null;

	/**
	 * A single instance, so removeCallbacks in run and in exit can cancel the pending timeout.
	 */
	private Runnable exitRunnable = new ExitDelayRunnable( this );

	/**
	 * True right after the camera opens; waitForCamera uses the longer delay once and then clears
	 * it.
	 */
	private boolean firstOpen = true;

	private Bitmap outputBitmap = null;

	/**
	 * Decode options shared by all captures. After the first save, inBitmap holds the first
	 * decoded input, so BitmapFactory can reuse its memory on later decodes.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

	private Bitmap inputBitmap = null;

	private Bitmap watermarkBitmap = null;

	public TakePictureShortcutAction( Context context, SoundPlayer soundPlayer ) {
		super( context, null );
		this.mId = 150001;
		this.mIcon = DrawableResources.icon_dvr_record;
		this.mName = mContext.getString( StringResourceIds.action_dvr_record_name );
		this.soundPlayer = soundPlayer;
	}

	@Override
	protected void internal_init( InitCompleteListener initCompleteListener ) {
		super.internal_init( initCompleteListener );
		camera = new CameraController();
		surfaceTexture = new SurfaceTexture( 10 );
		// Handler on the main looper, used for the delayed exit.
		handler = new Handler( mContext.getMainLooper() );
	}

	@Override
	protected void internal_destroy() {
		super.internal_destroy();
		if ( surfaceTexture != null ) {
			surfaceTexture.release();
			surfaceTexture = null;
		}
		if ( outputBitmap != null ) {
			outputBitmap.recycle();
			outputBitmap = null;
		}
		// Each reused bitmap is recycled and its reference cleared, so a later saveBitmap builds
		// new ones instead of drawing into recycled memory.
		if ( options.inBitmap != null ) {
			options.inBitmap.recycle();
			options.inBitmap = null;
		}
		if ( watermarkBitmap != null ) {
			watermarkBitmap.recycle();
			watermarkBitmap = null;
		}
	}

	@Override
	public void run() {
		super.run();
		// Below SDK 11 the camera path is skipped and only a toast is shown.
		if ( Build.VERSION.SDK_INT >= 11 ) {
			if ( camera.getCamera() == null ) {
				camera.open( false, null );
				firstOpen = true;
				VLog.debug( TAG, "open camera" );
			}
			// Checked again because opening may leave no camera; in that case nothing is taken and
			// no exit is scheduled.
			if ( camera.getCamera() != null ) {
				List<Camera.Size> sizes = camera.getSupportedPictureSizes();

				// Pick the supported picture size whose width is closest to 1920
				int tempIndex = 0;
				int difference = 16777215;
				for ( int i = 0; i < sizes.size(); i++ ) {
					int dif = Math.abs( sizes.get( i ).width - 1920 );
					// Strict less-than keeps the earliest size on a tie. Example: widths 1280,
					// 2048 and 1920 give differences 640, 128 and 0, so index 2 is chosen.
					if ( dif < difference ) {
						tempIndex = i;
						difference = dif;
					}
				}

				Camera.Size size = sizes.get( tempIndex );
				camera.setPictureSize( size.width, size.height );
				camera.setFocusMode( Camera.Parameters.FOCUS_MODE_INFINITY );
				camera.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
				// The off-screen surface texture is the preview target, so a preview can run with
				// no view attached.
				camera.setPreviewTexture( surfaceTexture );
				// enableShutterSound is available on the Camera class from API 17.
				if ( Build.VERSION.SDK_INT >= 17 ) {
					camera.getCamera().enableShutterSound( false );
				}
				takePicture();
				// Removing first leaves at most one pending exit, so each run restarts the 15
				// second timeout.
				handler.removeCallbacks( exitRunnable );
				handler.postDelayed( exitRunnable, 15000 );
			}
		} else {
			Toast.makeText( mContext, mContext.getString( StringResourceIds.toast_no_support_take_picture ), Toast.LENGTH_SHORT ).show();
		}
	}

	@Override
	public void exit() {
		// Cancelling the timeout here stops a stale exit from firing after an early exit.
		super.exit();
		handler.removeCallbacks( exitRunnable );
		camera.close();
		VLog.debug( TAG, "close camera" );
	}

	@Override
	protected void setupOnKeyPressedListener() {
		mOnKeyPressedListener = new KeyPressListener( this );
	}

	private void takePicture() {
		if ( !takingPicture ) {
			waitForCamera();
			ShutterCallback shutter = new ShutterCallback( this );
			if ( camera != null ) {
				takingPicture = true;
				camera.takePicture( shutter, new PictureTakenCallback( this ) );
				Toast.makeText( mContext, "take picture", Toast.LENGTH_SHORT ).show();
			}
		}
	}

	protected void onPictureData( byte[] bytes ) {
		// Saving runs on a new thread, so decoding and compression stay off the calling thread.
		// The flag is cleared at once, so a new capture may start while a save is still running;
		// the synchronized saveBitmap makes the saves run one after another.
		new Thread( new SaveImageTask( this, bytes ) ).start();
		takingPicture = false;
	}

	protected void waitForCamera() {
		if ( camera != null ) {
			int delay = 200;
			// Passes 1000 ms to CommonUtil.wait after a fresh open and 200 ms otherwise, after
			// starting the preview and playing the sound.
			if ( firstOpen ) {
				delay = 1000;
				firstOpen = false;
			}
			camera.startPreview();
			soundPlayer.play( 12 );
			CommonUtil.wait( delay );
		}
	}

	/**
	 * Synchronized because each capture calls it on its own thread and all captures share the
	 * decode options and bitmaps.
	 */
	final synchronized void saveBitmap( byte[] bytes ) {
		try {
			// The first decode sets the options up for a mutable, full-size RGB_565 bitmap and
			// keeps the result for reuse. Later decodes use those options as they are.
			if ( options.inBitmap == null ) {
				options.inMutable = true;
				options.inSampleSize = 1;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				inputBitmap = BitmapFactory.decodeByteArray( bytes, 0, bytes.length, options );
				options.inBitmap = inputBitmap;
			} else {
				inputBitmap = BitmapFactory.decodeByteArray( bytes, 0, bytes.length, options );
			}
			if ( outputBitmap == null ) {
				// Created once at the first input's size and drawn over on every capture.
				outputBitmap = Bitmap.createBitmap( inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.RGB_565 );
			}

			Canvas canvas = new Canvas( outputBitmap );
			Paint paint = new Paint();
			canvas.drawBitmap( inputBitmap, 0, 0, paint );
			if ( watermarkBitmap == null ) {
				watermarkBitmap = BitmapFactory.decodeResource( mContext.getResources(), DrawableResources.icon_watermark );
			}
			// Places the watermark at the bottom-right corner. Example: a 1920x1080 canvas and a
			// 200x100 watermark put its top-left corner at (1720, 980).
			canvas.drawBitmap( watermarkBitmap, canvas.getWidth() - watermarkBitmap.getWidth(), canvas.getHeight() - watermarkBitmap.getHeight(), null );

			File tempFile = FileUtil.GetSdcardFile( "DCIM/VCarso/" + System.currentTimeMillis() + ".jpg" );

			// A failed write is logged and rethrown, so the scan and broadcasts below are skipped.
			try {
				FileOutputStream fileOutputStream = new FileOutputStream( tempFile );
				boolean written = outputBitmap.compress( Bitmap.CompressFormat.JPEG, 100, fileOutputStream );
				fileOutputStream.close();
				if ( !written ) {
					throw new IOException( "JPEG write failed" );
				}
			} catch ( Exception e ) {
				VLog.error( TAG, Log.getStackTraceString( e ) );
				throw e;
			}

			// Tell the media scanner about the new file so that it is
			// immediately available to the user.
			MediaScannerConnection.scanFile( mContext, new String[]{tempFile.getAbsolutePath()}, null, new ScanCompletedListener( this ) );
			// Both NEW_PICTURE broadcasts carry the file's uri, so receivers listening on either
			// action learn of the new photo.
			mContext.sendBroadcast( new Intent( "android.hardware.action.NEW_PICTURE", Uri.fromFile( tempFile ) ) );
			mContext.sendBroadcast( new Intent( "com.android.camera.NEW_PICTURE", Uri.fromFile( tempFile ) ) );

			System.gc();
		} catch ( OutOfMemoryError e ) {
			VLog.error( TAG, Log.getStackTraceString( e ) );
			new Handler( mContext.getMainLooper() ).post( new OutOfMemoryToastRunnable( this ) );
		} catch ( Exception e ) {
			VLog.error( TAG, Log.getStackTraceString( e ) );
			new Handler( mContext.getMainLooper() ).post( new TakePictureFailToastRunnable( this ) );
		}
	}
}
