/*
 * Launches the gallery image picker for an activity and passes the chosen file's path to a
 * GalleryPickCallback. imagePickFunctionality stores the callback and starts a chooser with
 * request code PICK_IMAGE_FROM_GALLERY. The host activity must forward its results to
 * onActivityResult here.
 */
package com.lorvevex.android.chatcontents.chatactivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

public class ChatSectionCoding {
    private static final int PICK_IMAGE_FROM_GALLERY = 1122;
    private static final int REQUEST_CAPTURE_PHOTO = 1234;

    private static final int PICK_VIDEO_FROM_GALLERY = 2233;
    private static final int REQUEST_AUDIO_CAPTURE = 3344;
    private static final int REQUEST_LOCATION_SHARING = 4455;
    private static final int REQUEST_CAPTURE_VIDEO = 5678;

    private Activity activity;
    private GalleryPickCallback galleryPickCallback;

    public ChatSectionCoding(Activity mActivity) {
        this.activity = mActivity;
    }

    public void imagePickFunctionality(GalleryPickCallback m_galleryCallback) {
        // Each call replaces the previously stored callback.
        if (galleryPickCallback != null) {
            galleryPickCallback = null;
        }
        galleryPickCallback = m_galleryCallback;
        this.pickImageFromGallery();
    }


    private void pickImageFromGallery() {
        // Picks from the device's internal image store, limited to image types.
        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        in.setType("image/*");
        Intent gallery = Intent.createChooser(in, "Choose a Picture");
        activity.startActivityForResult(gallery, PICK_IMAGE_FROM_GALLERY);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Only RESULT_OK with the gallery request code reaches the callback; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_FROM_GALLERY:
                    // Passes "" when the result has no data URI; otherwise the path is resolved
                    // from the URI.
                    galleryPickCallback.onpickImageSuccess(imageReturnedIntent != null && imageReturnedIntent.getData() != null
                            ? BitmapLoadUtils.getPathFromUri(activity, imageReturnedIntent.getData()) : "");

            }
        }
    }
}
