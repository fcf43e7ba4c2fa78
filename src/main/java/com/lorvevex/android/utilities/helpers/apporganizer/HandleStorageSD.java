package com.lorvevex.android.utilities.helpers.apporganizer;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvevex.android.utilities.helpers.constants.AppDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Creates the AppDirectory folders on external storage and writes chat images into them.
 * Each create method returns the folder, whether it was made now or existed already.
 */
public class HandleStorageSD {
    Context context;

    public HandleStorageSD(Context context) {
        this.context = context;
    }

    public File createInternalStorage() {
        return createDirectory(AppDirectory.ROOT);
    }

    public File createDailyVideoDirectory() {
        return createDirectory(AppDirectory.DAILY_VIDEO);
    }

    public File createInternalRewards() {
        return createDirectory(AppDirectory.REWARD_SCREEN);
    }

    public File storageReceived() {
        return createDirectory(AppDirectory.CHAT_MEDIA);
    }

    public File createOtherUserImageDirectory() {
        return createDirectory(AppDirectory.OTHER_USER_IMAGE);
    }

    /**
     * The media folder of one chat friend, CHAT_MEDIA/friendId.
     */
    public File storeChatMedia(String friendId) {
        return createDirectory(AppDirectory.CHAT_MEDIA + File.separator + friendId);
    }

    /**
     * Writes the bitmap to filePath, as PNG when fileName ends with ".png" and as JPEG otherwise.
     * Returns the absolute path, or "" when writing fails.
     */
    public String saveChatUserImageOnSd(File filePath, String fileName, Bitmap bitmap) {
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            if (!bitmap.compress(format, 100, out)) {
                return "";
            }
            return filePath.getAbsolutePath();
        } catch (IOException e) {
            Logger.LogError("saveChatUserImageOnSd", e.getMessage());
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File createDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
