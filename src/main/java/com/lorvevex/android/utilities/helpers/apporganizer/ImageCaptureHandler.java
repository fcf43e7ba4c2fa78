package com.lorvevex.android.utilities.helpers.apporganizer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery and hands back a local file path. The activity must forward
 * onActivityResult here. The picker grants read access to the chosen image, so no storage
 * permission is asked for.
 */
public class ImageCaptureHandler {

    private static final int REQUEST_PICK_IMAGE = 3401;

    public interface ImageCaptureCallback {
        void onSuccess(String path);

        void onError(String error);
    }

    private Activity activity;
    private ImageCaptureCallback callback;

    public ImageCaptureHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the gallery; the result arrives through onActivityResult.
     */
    public void imageFunctionality(ImageCaptureCallback imageCaptureCallback) {
        callback = imageCaptureCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Only the gallery result is handled. A cancelled pick reports nothing; the picked image is
     * copied into the app's files folder and that copy's path is reported.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || callback == null || resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.onError("No image picked");
            return;
        }
        try {
            callback.onSuccess(copyToFile(data.getData()));
        } catch (IOException e) {
            callback.onError(String.valueOf(e.getMessage()));
        }
    }

    private String copyToFile(Uri uri) throws IOException {
        File imageFile = new File(activity.getFilesDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(imageFile);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        return imageFile.getAbsolutePath();
    }
}
