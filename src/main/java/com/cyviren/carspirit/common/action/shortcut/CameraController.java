package com.cyviren.carspirit.common.action.shortcut;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.cyviren.utils.VLog;

import java.io.IOException;
import java.util.List;

/**
 * Opens one camera, sets its picture parameters, takes pictures and closes it again.
 */
class CameraController {

	static final String TAG = "CameraController";

	private Camera camera = null;

	/**
	 * Opens the first back-facing camera, or the first front-facing one when front is true. The
	 * camera stays null when none can be opened.
	 */
	void open( boolean front, Camera.ErrorCallback errorCallback ) {
		close();
		try {
			if ( front ) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				for ( int i = 0; i < Camera.getNumberOfCameras(); i++ ) {
					Camera.getCameraInfo( i, info );
					if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {
						camera = Camera.open( i );
						break;
					}
				}
			} else {
				camera = Camera.open();
			}
		} catch ( RuntimeException e ) {
			VLog.error( TAG, "open camera failed: " + e );
			camera = null;
		}
		if ( camera != null && errorCallback != null ) {
			camera.setErrorCallback( errorCallback );
		}
	}

	Camera getCamera() {
		return camera;
	}

	List<Camera.Size> getSupportedPictureSizes() {
		return camera.getParameters().getSupportedPictureSizes();
	}

	void setPictureSize( int width, int height ) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPictureSize( width, height );
		camera.setParameters( parameters );
	}

	/**
	 * A mode the camera does not list is left unset, because the camera refuses such parameters.
	 */
	void setFocusMode( String mode ) {
		Camera.Parameters parameters = camera.getParameters();
		List<String> modes = parameters.getSupportedFocusModes();
		if ( modes != null && modes.contains( mode ) ) {
			parameters.setFocusMode( mode );
			camera.setParameters( parameters );
		}
	}

	void setFlashMode( String mode ) {
		Camera.Parameters parameters = camera.getParameters();
		List<String> modes = parameters.getSupportedFlashModes();
		if ( modes != null && modes.contains( mode ) ) {
			parameters.setFlashMode( mode );
			camera.setParameters( parameters );
		}
	}

	void setPreviewTexture( SurfaceTexture texture ) {
		try {
			camera.setPreviewTexture( texture );
		} catch ( IOException e ) {
			VLog.error( TAG, "set preview texture failed: " + e );
		}
	}

	void startPreview() {
		if ( camera != null ) {
			camera.startPreview();
		}
	}

	/**
	 * The JPEG data reaches the picture callback; no raw data is requested.
	 */
	void takePicture( Camera.ShutterCallback shutter, Camera.PictureCallback jpeg ) {
		if ( camera != null ) {
			camera.takePicture( shutter, null, jpeg );
		}
	}

	void close() {
		if ( camera != null ) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
