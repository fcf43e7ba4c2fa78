/*
 * Shows another user's picture, whose URL arrives in the starting intent, and saves a copy to
 * storage when the save view is tapped. A tap checks write-storage permission through the
 * singleton permission helper. When the permission is held, it creates the target directory and
 * gives the URL to the system DownloadManager. Otherwise it asks for the permission, and
 * resultListener runs the same save steps once the helper reports a grant.
 * onRequestPermissionsResult passes each raw result on to that helper.
 */
package com.lorvevex.android.controllers.subactivities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.LogoutActivity;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;

import java.io.File;

public class UserImage extends LogoutActivity {

    /**
     * Request code sent with the storage request and checked again in both resultListener
     * callbacks.
     */
    public static final int REQUEST_WRITE_STORAGE_PERMISSION = 1618;
    @Bind(R.id.userImage)
    ImageView userImage;
    @Bind(R.id.saveImage)
    ImageView saveImage;
    String userImageUrl;
    HandleStorageSD handleStorageSD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_image_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        handleStorageSD = new HandleStorageSD(UserImage.this);

        // The starting intent must carry extras. Without a UserImageUrl string the image stays
        // empty and every later save returns early.
        userImageUrl = getIntent().getExtras().getString("UserImageUrl");

        if (userImageUrl != null) {
            // Picasso scales the picture to 200 by 200 pixels before it is shown.
            Picasso.with(this).load(userImageUrl).resize(200, 200).into(userImage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to the same singleton helper that made the request.
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.saveImage)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveImage:
                // The directory is created before the download is queued, so the destination
                // folder exists when the file is written.
                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(UserImage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    handleStorageSD.createOtherUserImageDirectory();
                    downloadOtherUserImage(userImageUrl);
                } else {
                    // The string resource is the reason text passed along with the request.
                    PermissionHandlerUpdated.getInstance().requestPermission(UserImage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE_PERMISSION, resultListener, R.string.why_storage_permission);
                }
                break;
        }
    }

    /**
     * onPermissionDeny is empty, so a refused request leaves the screen as it is.
     */
    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int requestCode, boolean isPermissionGrated) {
            switch (requestCode) {
                
                case REQUEST_WRITE_STORAGE_PERMISSION:
                    if (isPermissionGrated) {
                        handleStorageSD.createOtherUserImageDirectory();
                        downloadOtherUserImage(userImageUrl);
                    }
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode) {

        }

        @Override
        public void shouldShowPermissionRequestReason(int requestCode) {
            switch (requestCode) {
               
                case REQUEST_WRITE_STORAGE_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(UserImage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE_PERMISSION,resultListener, R.string.why_storage_permission);
                    break;
            }
        }
    };

    private void downloadOtherUserImage(String userImageUrl) {
        if (userImageUrl == null) {
            return;
        }
        // The file name is fixed, so each save targets the same path. Any earlier copy is deleted
        // before the new download is queued.
        File direct = new File(AppDirectory.OTHER_USER_IMAGE + File.separator + "userImageFile.jpg");
        if (direct.exists()) {
            direct.delete();
        }

        DownloadManager mgr = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(userImageUrl);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);

        // The transfer may use Wi-Fi or mobile data but not roaming. enqueue returns at once and
        // the system finishes the download in the background.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Downloading...")
                .setDescription("Downloading user Iage")
                .setDestinationUri(Uri.parse("file://" + direct.getAbsolutePath()));
        mgr.enqueue(request);
    }
}
