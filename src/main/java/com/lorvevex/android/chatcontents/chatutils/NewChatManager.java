/*
 * Offers a chat screen one entry point per attachment kind. Each entry point stores the caller's
 * ChatCaptureCallBack in a static field and then opens either the image/video chooser or the
 * gallery path. Picking image or video walks a chain: storage write permission first, then camera
 * permission, then a capture intent that writes into the chat media folder for ChatKeys.friendId.
 * A permission still missing is requested through PermissionHandlerUpdated with resultListener,
 * whose callback can resume the photo chain. Captures are started with startActivityForResult, so
 * their results return to the given Activity under the request codes held here.
 */
package com.lorvevex.android.chatcontents.chatutils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;

import java.io.File;

public class NewChatManager {


    /**
     * Host used for dialogs, permission checks, storage paths and starting capture activities;
     * every flow here needs it non-null.
     */
    Activity activity;

    /**
     * Static, so one callback is shared by all instances; each *Functionality call replaces
     * whatever an earlier call stored.
     */
    private static ChatCaptureCallBack m_callBack;

    /**
     * Request code that tags the photo capture started in dispatchTakePictureIntent.
     */
    private static final int REQUEST_CAPTURE_PHOTO_CHAT = 1617;

    /**
     * Permission request codes: resultListener matches the camera one by its literal value 1010,
     * so changing this constant means changing that case as well.
     */
    private final int REQUEST_STORAGE_PERMISSION = 1492;
    private final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 1010;
    /**
     * Request code that tags the video capture started in dispatchTakeVideoIntent.
     */
    private static final int REQUEST_CAPTURE_VIDEO_CHAT = 1111;

    public NewChatManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * public APIs for making function call
     */

    public void cameraFunctionality(ChatCaptureCallBack m_callBack) {
        // Replaces the shared callback, then shows the image/video chooser.
        if (this.m_callBack != null)
            this.m_callBack = null;

        this.m_callBack = m_callBack;
        cameraCapture();
    }

    /**
     * Like cameraFunctionality, it replaces the shared callback and opens the chooser in
     * cameraCapture.
     */
    public void audioFunctionality(ChatCaptureCallBack m_callBack) {
        if (this.m_callBack != null)
            this.m_callBack = null;

        this.m_callBack = m_callBack;
        cameraCapture();
    }


    /**
     * Replaces the shared callback and opens the same image/video chooser, where the user still
     * picks video.
     */
    public void videoFunctionality(ChatCaptureCallBack m_callBack) {
        if (this.m_callBack != null)
            this.m_callBack = null;

        this.m_callBack = m_callBack;
        cameraCapture();
    }

    /**
     * Replaces the shared callback and opens the image/video chooser in cameraCapture.
     */
    public void locationFunctionality(ChatCaptureCallBack m_callBack) {
        if (this.m_callBack != null)
            this.m_callBack = null;

        this.m_callBack = m_callBack;
        cameraCapture();
    }

    /**
     * Replaces the shared callback, then hands off to galleryPick instead of the chooser.
     */
    public void galleryFunctionality(ChatCaptureCallBack m_callBack) {

        if (this.m_callBack != null)
            this.m_callBack = null;

        this.m_callBack = m_callBack;
        galleryPick();
    }

    private void galleryPick() {
    }


    /**
     * Public, so a caller can show the chooser again without replacing the stored callback.
     */
    public void cameraCapture() {

        Dialog mDialog = new Dialog(activity, R.style.LorveVexDialogTheme);
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Items come from R.array.camera_option; position 0 starts the photo chain and position 1
        // the video chain, so the array order must match these cases, and any further item is
        // ignored.
        builder.setItems(R.array.camera_option,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://image
                                checkStoragePermissionBeforeCaptureImage();
                                dialog.dismiss();
                                break;

                            case 1://video
                                checkStoragePermissionBeforeCaptureVideo();
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Check CAMERA and STORAGE permissions
     */
    private void checkStoragePermissionBeforeCaptureVideo() {

        // Storage is checked before camera; a missing storage grant issues request 1492 and stops
        // here, since resultListener only resumes on code 1010.
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkCameraPermissionBeforeCapturingVideo();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION, resultListener, R.string.camera_permission);
        }
    }

    /**
     * Check if CAMERA permission granted
     */
    private void checkCameraPermissionBeforeCapturingVideo() {
        // Reached only after storage is granted, so the camera request below is always the last
        // step before capture.
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            dispatchTakeVideoIntent(activity);
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(activity, Manifest.permission.CAMERA, REQUEST_CODE_ASK_CAMERA_PERMISSIONS, resultListener, R.string.camera_permission);
        }
    }

    /**
     * Intent with which camera can be opened for video capturing
     */
    private void dispatchTakeVideoIntent(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // resolveActivity returns null when no installed app handles ACTION_VIDEO_CAPTURE; then
        // only a toast is shown and nothing is started.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The name is "VID_" plus the current epoch milliseconds plus ".mp4", so two captures
            // in the same millisecond would get the same file.
            File photoFile = new File(new HandleStorageSD(activity).storeChatMedia(ChatKeys.friendId), "VID_" + System.currentTimeMillis() + ".mp4");

            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                // The camera app writes straight to this content Uri from
                // ChatManager.getContentUri, and FLAG_GRANT_WRITE_URI_PERMISSION lets that other
                // app write to it.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ChatManager.getContentUri(activity, photoFile));
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(takePictureIntent, REQUEST_CAPTURE_VIDEO_CHAT);
            }
        } else {
            Toast.makeText(activity, "activity.getPackageManager()==null ", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Same storage-then-camera order as the video chain, ending in a photo capture.
     */
    private void checkStoragePermissionBeforeCaptureImage() {

        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkCameraPermission();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION, resultListener, R.string.camera_permission);
        }
    }

    /**
     * Check if CAMERA permission granted
     *
     */
    private void checkCameraPermission() {
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            dispatchTakePictureIntent();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(activity, Manifest.permission.CAMERA, REQUEST_CODE_ASK_CAMERA_PERMISSIONS, resultListener, R.string.camera_permission);
        }
    }

    /**
     * Intent with which camera can be opened for Photo capturing from ACTION CAPTURE
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Same folder as videos, named "IMG_" plus epoch milliseconds plus ".jpg".
            File photoFile = new File(new HandleStorageSD(activity).storeChatMedia(ChatKeys.friendId), "IMG_" + System.currentTimeMillis() + ".jpg");
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ChatManager.getContentUri(activity, photoFile));
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The result reaches the Activity with request code 1617.
                activity.startActivityForResult(takePictureIntent, REQUEST_CAPTURE_PHOTO_CHAT);

            }
        } else {
            Toast.makeText(activity, "activity.getPackageManager()==null ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OnCamera And Gallery Activity Result
     * @param requestCode - requestCode
     * @param resultCode - resultCode
     * @param data - intentData
     */

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the request-code switch; cancelled or failed captures are
        // dropped here.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {

            }
    }

    /**
     * Interface which has function as callBack
     */

    public interface  ChatCaptureCallBack {
        /**
         * onSuccess receives the media location as a string, onError a message text.
         */
        void onSuccess(String uri);
        void onError(String msg);
    }

    /**
     * Runtime permission Callback
     */

    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {

            // Only code 1010 acts: a grant calls dispatchTakePictureIntent directly without
            // rechecking storage, because the camera request is only ever made after storage was
            // granted. Denials and every other code, including the storage code 1492, do nothing.
            switch (requestCode) {
                case 1010:
                    if (isPermissionGrated) {
                        dispatchTakePictureIntent();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {

        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {

        }
    };
}
