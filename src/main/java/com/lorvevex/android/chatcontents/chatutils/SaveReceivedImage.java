/*
 * Downloads one image from a URL on a background thread and saves it into the chat media folder
 * for ChatKeys.friendId, under the URL's last path segment. It then hands the saved path to the
 * AsyncResponseChat delegate on the UI thread. It also records the server's reported content
 * length in the shared ChatKeys.fileSize, and passes on an empty string when anything fails.
 */
package com.lorvevex.android.chatcontents.chatutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SaveReceivedImage extends AsyncTask<String, Void, String> {

    /**
     * Must be non-null, since onPostExecute calls it unconditionally.
     */
    public AsyncResponseChat delegate = null;
    private String imageUrl;
    private final Context context;

    public SaveReceivedImage(Context context, AsyncResponseChat responseChat) {
        this.delegate = responseChat;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only params[0] is read, so execute must be given at least one URL.
        imageUrl = params[0];
        String imgLoc = "";
        Bitmap bmpPicture;

        // Takes everything after the last '/', so a URL ending in /media/pic.jpg gives "pic.jpg";
        // with no '/', lastIndexOf returns -1 and the whole string is kept.
        String chatFileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        Logger.LogError("chatFileName", chatFileName);
        HandleStorageSD sd = new HandleStorageSD(context);
        File chatFileDirectory = sd.storeChatMedia(ChatKeys.friendId);
        Logger.LogError("chatFileDirectory", chatFileDirectory.toString());
        File mypath = new File(chatFileDirectory, chatFileName);
        Logger.LogError("chatFilePath", mypath.toString());

        try {
            Logger.LogError("imageUrl", imageUrl);
            URL imgUrl = new URL(imageUrl);
            Logger.LogError("Url", imgUrl.toString());
            // The content is fetched once for decoding, and the finally block closes the stream
            // even if decoding throws.
            InputStream imgStream = (InputStream) new URL(imageUrl).getContent();
            try {
                bmpPicture = BitmapFactory.decodeStream(imgStream);
            } finally {
                imgStream.close();
            }

            // A second connection is opened only to read the length header; getContentLength
            // returns -1 when the server sends none.
            URLConnection urlConnection = imgUrl.openConnection();
            urlConnection.connect();

            ChatKeys.fileSize = urlConnection.getContentLength();
            urlConnection.getInputStream().close();

            Logger.LogError("FileSize", String.valueOf(ChatKeys.fileSize));

            Logger.LogError("bmpPicture", bmpPicture.toString());
            if (bmpPicture != null) {
                Logger.LogError("bmpPicture!null", bmpPicture.toString());
                HandleStorageSD SDcard = new HandleStorageSD(context);
                imgLoc = SDcard.saveChatUserImageOnSd(mypath, chatFileName, bmpPicture);
                Logger.LogError("chatImagePath", imgLoc);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving imgLoc as the empty string that is
            // returned.
            Logger.LogError("...Error", e.getMessage());
            e.printStackTrace();
        }

        return imgLoc;
    }

    @Override
    protected void onPostExecute(String result) {
        Logger.LogError("imgLoc", result);
        super.onPostExecute(result);
        // Runs on the UI thread, so the delegate may update views with the path.
        delegate.processFinish(result);
    }
}
