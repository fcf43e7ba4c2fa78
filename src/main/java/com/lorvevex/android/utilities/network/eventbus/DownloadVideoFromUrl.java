package com.lorvevex.android.utilities.network.eventbus;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadVideoFromUrl extends AsyncTask<String,Void,String> {
    /**
     * Downloads a video file into the daily video directory.
     * params[0] = Url of the file to be downloaded.<br>
     * params[1] = name of the file to be saved.<br>
     * The path of the saved file is passed on to {@link DownloadSuccessful}.
     */

    public DownloadSuccessful delegate = null;
    private volatile String myDownloadedPath;
    private final Context context;
    HandleStorageSD handleStorageSD;

    public DownloadVideoFromUrl(Context activity, DownloadSuccessful listener) {
        this.delegate = listener;
        this.context = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // Expects at least two params, the url and then the file name. Fewer throws
        // ArrayIndexOutOfBoundsException.
        return downloadDailyVideoFile(params[0],params[1]);
    }

    /**
     * Downloads the file into the daily video directory.
     *  @param downloadFileURL : file to be downloaded
     *  @param fileName : name of the file to be saved
     *  @return the path of the saved file, or null if the download failed
     */
    private String downloadDailyVideoFile(String downloadFileURL,String fileName) {
        handleStorageSD = new HandleStorageSD(context);
        File dir =  handleStorageSD.createDailyVideoDirectory();
        File myFilePath = new File(dir, fileName);
        // The cancel handlers read this task's own copy of the path to find the file to delete,
        // so it is set before any bytes are written.
        myDownloadedPath = myFilePath.toString();
        ChatKeys.myDownloadedPath = myFilePath.toString();
        Logger.LogError("myFilePath", myFilePath + fileName);
        try {
            int count;
            URL url = new URL(downloadFileURL);
            URLConnection c = url.openConnection();
            InputStream in = (InputStream) c.getContent();
            c.connect();
            // This is only logged. URLConnection reports -1 when the length is unknown.
            int fileSize = c.getContentLength();
            Logger.LogError("fileSize", fileSize + "");
            if (in != null) {
                Log.d("OBJECT!null", in.toString());
                FileOutputStream f = null;
                try {
                    f = new FileOutputStream(myFilePath);
                    byte data[] = new byte[1024];

                    // Copies in 1024-byte chunks until read returns zero or -1.
                    while ((count = in.read(data)) > 0) {
                        f.write(data, 0, count);
                    }
                    f.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e.toString());
                    return null;
                } finally {
                    if (f != null) {
                        try {
                            f.close();
                        } catch (IOException ignored) {
                        }
                    }
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showError(e.toString());
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            showError(e.toString());
            return null;
        } catch (Exception e) {
            showError(e.toString());
            return null;
        }
        // This path is returned only when no error occurred during the copy; otherwise null.
        return myFilePath.toString();
    }

    private void showError(String error) {
        Logger.LogError("MyUrlException",error);
        File file = new File(myDownloadedPath);
        if (file.exists()) {
            boolean isFileDeleted = file.delete();
            Logger.LogError("fileDeleted", myDownloadedPath + isFileDeleted);
        }
    }


    @Override
    protected void onPostExecute(String result) {
        try{
            Logger.LogError("download","VideoDownloadedscuccessfully"+result);
            // The listener is called with the path only when the download completed. Any exception
            // it throws, including from a null delegate, is only logged.
            if (result != null) {
                delegate.success(result);
            }
        }catch (Exception e){
            Logger.LogError("VideoDownloaded","Cause: "+e.getCause());
        }
    }
    @Override
    protected void onCancelled() {
        // Cancelling deletes whatever part of the file has been written so far.
        if (myDownloadedPath != null) {
            File file = new File(myDownloadedPath);
            if (file.exists()) {
                file.delete();
            }
        }
        Log.d("ASYNCVDO", "CANCELLED");
    }

    @Override
    protected void onCancelled(String s) {
        // Both cancel overloads delete the same file recorded by this task.
        if (myDownloadedPath != null) {
            File file = new File(myDownloadedPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
