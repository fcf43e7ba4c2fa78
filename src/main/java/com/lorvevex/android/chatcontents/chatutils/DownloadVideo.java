package com.lorvevex.android.chatcontents.chatutils;

import android.content.Context;
import android.os.AsyncTask;

import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a received chat video into the friend's chat media folder.
 * params[0] = url of the video, params[1] = friend id, params[2] = name of the file to save.
 * The saved path goes to delegate on the UI thread; ChatKeys.fileSize holds the length the server
 * announced, so the caller can tell a complete file from a partial one.
 */
public class DownloadVideo extends AsyncTask<String, Void, String> {

    public AsyncResponseChat delegate = null;
    private final Context context;

    public DownloadVideo(Context context, AsyncResponseChat responseChat) {
        this.delegate = responseChat;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        File chatFileDirectory = new HandleStorageSD(context).storeChatMedia(params[1]);
        File myFilePath = new File(chatFileDirectory, params[2]);
        Logger.LogError("chatVideoPath", myFilePath.toString());
        try {
            URLConnection urlConnection = new URL(params[0]).openConnection();
            urlConnection.connect();
            ChatKeys.fileSize = urlConnection.getContentLength();
            try (InputStream in = urlConnection.getInputStream();
                 FileOutputStream out = new FileOutputStream(myFilePath)) {
                byte[] data = new byte[1024];
                int count;
                while ((count = in.read(data)) > 0) {
                    out.write(data, 0, count);
                }
            }
        } catch (Exception e) {
            Logger.LogError("...Error", "" + e.getMessage());
            e.printStackTrace();
        }
        return myFilePath.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        delegate.processFinish(result);
    }
}
