/*
 * Starts the gallery picker, the camera and the video recorder for a support Fragment, and crops
 * images to a square. Each launcher calls startActivityForResult on the fragment, so its result
 * arrives in that fragment's onActivityResult under the given request code. Crop results also go
 * to the fragment passed in.
 */
package com.fennovo.xplan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.CameraPictureProvider;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

public class CameraUtil {

	private static final String TAG = "CameraUtil";

	public static String APPLICATION_ID;
	private CameraUtil(){

	}
	
	public static void pickPhoto(Fragment fragment, int requestCode){
		if(fragment == null){
			return;
		}

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

		fragment.startActivityForResult(intent, requestCode);
	}

	public static void takePhoto(Fragment fragment, int requestCode){
		Uri uri = Uri.parse(String.format(CameraPictureProvider.CONTENT_URI_PATTERN, ApplicationDelegate.getInstance().getApplication().getPackageName()));
		Intent imgCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size photo to this content URI, which is built from the
		// package name and CameraPictureProvider's pattern. The grant flags let the camera app
		// write to it.
		imgCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		imgCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				| Intent.FLAG_GRANT_READ_URI_PERMISSION);
		fragment.startActivityForResult(imgCaptureIntent, requestCode);
	}
	
	public static void takeVideo(Fragment fragment, int requestCode){
		if(fragment == null){
			return;
		}

		// Returns silently when no activity handles video capture, so startActivityForResult
		// cannot throw ActivityNotFoundException.
		if(! isIntentAvailable(ApplicationDelegate.getInstance().getContext(), MediaStore.ACTION_VIDEO_CAPTURE)){
			return;
		}
		Intent videoCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

		fragment.startActivityForResult(videoCapture, requestCode);
	}
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
    	final Intent intent = new Intent(action);
    	List<ResolveInfo> list =
	            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
	    // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as an
	    // implicit startActivity would.
	    return list.size() > 0;
	}

	public static void cropImage(Context context, Fragment fragment, String path){
		Uri source = Uri.fromFile(new File(path));
		cropImage(context, fragment, source);
	}
	
	public static void cropImage(Context context, Fragment fragment, Uri sourceUri){
		Uri destination = Uri.fromFile(new File(context.getCacheDir(), "cropped"));
		// The fixed file name means each crop overwrites the last one; the output is square and at
		// most 200 by 200 pixels.
		Crop.of(sourceUri, destination).asSquare().withMaxSize(200, 200).start(context, fragment);
	}
}
