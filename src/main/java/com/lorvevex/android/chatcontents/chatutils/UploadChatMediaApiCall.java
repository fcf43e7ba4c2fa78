/*
 * Uploads one local image or video file to the server with Retrofit. Once the server replies with
 * the stored URLs, it builds a chat JSON message and publishes it through the ChatActivity. The
 * AsyncTask only prepares the request: file size and API interface are set up in onPreExecute, the
 * body is built and the call enqueued in doInBackground, and the real outcome arrives later in
 * Retrofit's callback. State is shared through static ChatKeys fields, such as the progress bar,
 * the current message id and the API-call flags.
 */
package com.lorvevex.android.chatcontents.chatutils;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.beans.chat.chatmedia.ChatMediaInner;
import com.lorvevex.android.beans.chat.chatmedia.ChatMediaPojo;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AsyncTask to upload media to server
 */

public class UploadChatMediaApiCall extends AsyncTask<String, Integer, Void> {


    /**
     * Picks the endpoint and message tag; only "image" and "video" produce a message, and any
     * other value still uploads through the video endpoint.
     */
    private final String mediaType;
    private ChatActivity chatActivity;
    private AdapterChatBeans adapterChatPojo;
    private String mediaFilePath;
    private ApiInterface apiInterface;

    private RequestBody requestBody;


    /**
     * Byte length of the file, read in onPreExecute and only logged; File.length gives 0 when the
     * file is missing.
     */
    private long totalSize;
    UtilHandler utilHandler;
    MyPrefs myPrefs;

    public UploadChatMediaApiCall(ChatActivity chatActivity, String mediaFilePath, String mediaType,
                                  AdapterChatBeans adapterChatPojo) {

        this.mediaFilePath = mediaFilePath;
        this.mediaType = mediaType;
        this.chatActivity = chatActivity;
        this.adapterChatPojo = adapterChatPojo;
        // Global flags marking an upload in progress; they are raised as soon as the task is
        // constructed, before it runs, and setValues lowers them.
        ChatKeys.isChatMediaApiCall = true;
        ChatKeys.sendApiCall = true;
        myPrefs = new MyPrefs(this.chatActivity);

        utilHandler = new UtilHandler(chatActivity);
    }

    @Override
    protected void onPreExecute() {
        File mfile = new File(mediaFilePath);
        totalSize = mfile.length();

        // Created on the UI thread before doInBackground reads it, so the AsyncTask step order
        // must be kept.
        apiInterface = ServiceGenerator.createService(ApiInterface.class);

        Logger.LogError("Upload TotalSize[%d]", String.valueOf(totalSize));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Void doInBackground(String... params) {
        Logger.LogError("Chat API", "media fileUri: " + mediaFilePath);
        Logger.LogError("Chat API", "media name: " + mediaType);

        // The whole file becomes one body typed multipart/form-data; the file's bytes are read
        // when Retrofit writes the request.
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mediaFilePath));
        Logger.LogError("requestBody", "" + requestBody);

        Call<ChatMediaPojo> response;

        // Exact, case-sensitive match, so "Image" would go through chatVdoUpload.
        if (mediaType.equals("image")) {
            response = apiInterface.chatImageUpload(requestBody, mediaType);
        } else {
            response = apiInterface.chatVdoUpload(requestBody, mediaType);
        }
        //Server Response
        response.enqueue(new Callback<ChatMediaPojo>() {
            @Override
            public void onResponse(Call<ChatMediaPojo> call, Response<ChatMediaPojo> response) {
                if (response.isSuccessful()) {

                    ChatMediaPojo mediaUploadPojo = response.body();
                    ChatMediaInner mediaInner = mediaUploadPojo.getObject();

                    Logger.LogError("responseUpload", mediaUploadPojo.toString());

                    String message = mediaUploadPojo.getMessage();
                    // This id is later replaced by the one read back from the built JSON.
                    ChatKeys.currentMsgID = ChatManager.getMsgId();

                    Logger.LogError("IMAGE/VDO", "Thumbnail url " + mediaInner.getThumbnailUrl());
                    Logger.LogError("IMAGE", "File url " + mediaInner.getImageUrl());
                    Logger.LogError("VIDEO", "File url " + mediaInner.getVideoUrl());
                    Logger.LogError("MEDIA", "Message " + message);

                    String parentJsonMsgStr = "";
                    if (mediaType.equals("image")) {
                        Logger.LogError("API", "NAME: " + adapterChatPojo.getName());
                        // Passes the tag, own client id from MyPrefs, the server media type, the
                        // image URL, the thumbnail URL and the adapter bean's name; the video
                        // branch passes the video URL instead.
                        parentJsonMsgStr = ChatManager.createChatJsonMessage("sent:image", myPrefs.getMyClientId(), mediaUploadPojo.getObject().getType(), mediaUploadPojo.getObject().getImageUrl(), mediaUploadPojo.getObject().getThumbnailUrl(), adapterChatPojo.getName()).toString();
                    } else if (mediaType.equals("video")) {

                        parentJsonMsgStr = ChatManager.createChatJsonMessage("sent:video", myPrefs.getMyClientId(), mediaUploadPojo.getObject().getType(), mediaUploadPojo.getObject().getVideoUrl(), mediaUploadPojo.getObject().getThumbnailUrl(), adapterChatPojo.getName()).toString();

                        Logger.LogError("JSON", "In media api " + parentJsonMsgStr.toString());
                    }
                    // The progress bar is hidden here, for a non-2xx response and in onFailure.
                    hideProgressBar();
                    // Reads the id back out of the JSON about to be published, so
                    // ChatKeys.currentMsgID matches the sent message; ackFlag is cleared before
                    // publish.
                    ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(parentJsonMsgStr);
                    ChatKeys.ackFlag = false;
                    chatActivity.publish(parentJsonMsgStr);

                } else {

                    // A non-2xx response is logged, the progress bar is hidden and the user is
                    // told; the global flags are left as they are.
                    int statusCode = response.code();
                    hideProgressBar();
                    Toast.makeText(chatActivity, "Upload failed", Toast.LENGTH_SHORT).show();

// handle request errors depending on status code
                    ResponseBody errorBody = response.errorBody();
                    Logger.LogError("response error ", statusCode + "   " + errorBody.toString());
                }
            }

            @Override
            public void onFailure(Call<ChatMediaPojo> call, Throwable t) {

                // Network or conversion failures go to utilHandler.failedCaseEvent with a label,
                // then the bar is hidden.
                utilHandler.failedCaseEvent(chatActivity, "Failed Case", t, "Image and Video Upload In Chat");
                hideProgressBar();
            }
        });

        return null;

    }

    /**
     * Static because it only touches the shared ChatKeys.chatProgressBar; a null bar is skipped,
     * and any exception from setVisibility is printed, not thrown.
     */
    private static void hideProgressBar() {
        try {
            if (ChatKeys.chatProgressBar != null)
                ChatKeys.chatProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Logger.LogError("PROGRESS BAR", "Api CAll");
    }

    private void openMediaOnClick(String chatMediaUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Logger.LogError("apiMediaUri", ChatActivity.mediaUri);
        intent.setDataAndType(Uri.parse("file://" + chatMediaUri), "image/*");
        chatActivity.startActivity(intent);
    }

    /**
     * Lowers the two flags the constructor raises, plus isBackBtnWhileApiCall and isMediaSend.
     */
    private void setValues() {
        ChatKeys.isChatMediaApiCall = false;
        ChatKeys.isBackBtnWhileApiCall = false;
        ChatKeys.sendApiCall = false;
        ChatKeys.isMediaSend = false;
    }

    /**
     * Records sent media: adds currentMsgID to ChatKeys.statusMsgId, inserts a history row and an
     * attachment row under that id, then calls checkChatHistory, so currentMsgID must already hold
     * the new id.
     */
    private void dbOperations(String messageTag, String message) {
        DataBaseCurdOperation dbCurdOpration = new DataBaseCurdOperation(chatActivity);

        Logger.LogError("Friend Id", "AFTER CALL " + ChatKeys.friendId);
        Logger.LogError("message tag", messageTag);
        Logger.LogError("msg type", ChatKeys.messageType);

        Logger.LogError("mediaAPI", "AFTER CALL THUMB " + ChatKeys.chatSenderThumbUri);
        Logger.LogError("mediaAPI", "AFTER CALL FILE " + ChatKeys.chatSenderFileUri);

        Log.d("INSERT", "IMAGE SEND: inserted successfully");
        ChatKeys.statusMsgId.add(ChatKeys.currentMsgID);

        // The messageTag parameter and the global ChatKeys.messageTag go into different columns;
        // the row also gets the current epoch milliseconds as a string, fixed "0" and "yes" values
        // and the adapter bean's message time.
        dbCurdOpration.insertChatHistory(ChatKeys.currentMsgID, ChatKeys.friendId, message, ChatKeys.messageTag,
                String.valueOf(System.currentTimeMillis()), messageTag, "0", "yes",
                adapterChatPojo.getMsgTime());

        // Thumb and file URIs come from the shared ChatKeys fields, not from the server response,
        // and the last two values are null.
        dbCurdOpration.insertAttachments(ChatKeys.currentMsgID, ChatKeys.chatSenderThumbUri, ChatKeys.chatSenderFileUri,
                null, null);

        dbCurdOpration.checkChatHistory();
    }

}
