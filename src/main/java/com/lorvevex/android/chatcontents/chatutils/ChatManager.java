package com.lorvevex.android.chatcontents.chatutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.jsonclasses.ChatMessageObjectJson;
import com.lorvevex.android.utilities.jsonclasses.ChatParentJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

/**
 * Static chat helpers: media pickers, the message JSON (ChatParentJson around a
 * ChatMessageObjectJson) and reading fields back out of it. The readers return "" for a field
 * that is missing or a string that is not such JSON.
 */
public class ChatManager {

    /**
     * Request codes ChatActivity.onActivityResult handles.
     */
    private static final int REQUEST_GALLERY_IMAGE = 0;
    private static final int REQUEST_CAMERA_IMAGE = 100;
    private static final int REQUEST_GALLERY_VIDEO = 102;

    /**
     * The text after the last '/', e.g. "http://host/a/b.mp4" gives "b.mp4".
     */
    public static String getFilenameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * True when the file is in this friend's chat media folder.
     */
    public static boolean isMediaFileExists(String friendId, String fileName) {
        return new File(AppDirectory.CHAT_MEDIA + "/" + friendId + "/" + fileName).exists();
    }

    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

    public static void pickVideoFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_GALLERY_VIDEO);
    }

    /**
     * The camera writes the photo to a new file in the friend's chat media folder, which it is
     * given through the app's FileProvider; the file's Uri is kept in
     * ChatActivity.mediaCaptureFileUri for the result.
     */
    public static void cameraClick(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File dir = new HandleStorageSD(activity).storeChatMedia(ChatKeys.friendId);
            File photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            ChatActivity.mediaCaptureFileUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(activity, photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
        } else {
            Toast.makeText(activity, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Uri under which the app's FileProvider hands a file on external storage to another app;
     * a file Uri in an intent ends the app on Android 7 and later.
     */
    public static Uri getContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Bitmap getVdoThumb(String filePath) {
        return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * A new message id, unique across devices.
     */
    public static String getMsgId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Builds the message to publish to the open chat's friend, with id ChatKeys.currentMsgID. The
     * sender channel is the topic published to, the receiver channel the one subscribed to.
     */
    public static JSONObject createChatJsonMessage(String message, String clientId, String messageType,
                                                   String fileUri, String thumbUri, String name) {
        JSONObject chatObject = ChatMessageObjectJson.getFormattedJsonChatMessageObjecttData(clientId, name,
                message, messageType, fileUri, thumbUri);
        return ChatParentJson.getFormattedChatParentJson(clientId, ChatKeys.friendId, ChatKeys.pubTopic,
                ChatKeys.subTopic, chatObject, ChatKeys.currentMsgID);
    }

    /**
     * Turns a received message into its acknowledgement: sender and receiver (and their channels)
     * change places, and the message type becomes "received". The id stays, so the sender knows
     * which message arrived.
     */
    public static JSONObject updateAckMsg(JSONObject jsonObject) {
        try {
            String senderId = jsonObject.optString("senderId");
            jsonObject.put("senderId", jsonObject.optString("receiverId"));
            jsonObject.put("receiverId", senderId);
            JSONArray channels = jsonObject.optJSONArray("channels");
            if (channels != null && channels.length() == 2) {
                jsonObject.put("channels", new JSONArray().put(channels.get(1)).put(channels.get(0)));
            }
            jsonObject.getJSONObject("messageObject").put("messageType", "received");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static String getMsgIdFromJson(String json) {
        try {
            return new JSONObject(json).optString("id");
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getSenderID(JSONObject jsonObject) {
        return jsonObject.optString("senderId");
    }

    public static String getMessageTypeFromJson(JSONObject jsonObject) {
        JSONObject messageObject = jsonObject.optJSONObject("messageObject");
        return messageObject == null ? "" : messageObject.optString("messageType");
    }

    public static String getMessageBody(String json) {
        return getMessageObjectField(json, "message");
    }

    public static String getFileFromJson(String json) {
        return getMessageObjectField(json, "fileUrl");
    }

    public static String getThumbnailFromJson(String json) {
        return getMessageObjectField(json, "thumbnailUrl");
    }

    private static String getMessageObjectField(String json, String key) {
        try {
            JSONObject messageObject = new JSONObject(json).optJSONObject("messageObject");
            return messageObject == null ? "" : messageObject.optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The id of the last message stored, to tell a message delivered again from a new one.
     */
    public static String getLastMsgIdfromDb(Context context) {
        return new DataBaseCurdOperation(context).getMessageId();
    }

    /**
     * Without a network the connect bar says so; it is hidden again when the chat connects.
     */
    public static boolean checkInternet(Context context) {
        boolean available = NetworkUtilities.isConnectionAvailable(context);
        if (!available && ChatKeys.chatConnectProgressBar != null) {
            ChatKeys.chatConnectProgressBar.setVisibility(View.VISIBLE);
            ChatKeys.chatConnectProgressBar.setText(R.string.internet_check);
        }
        return available;
    }
}
