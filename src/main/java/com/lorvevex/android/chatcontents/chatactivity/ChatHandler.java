/*
 * Connects the chat screen to an MQTT broker over SSL, forwards incoming messages to the activity,
 * and builds outgoing image, video and location messages. Almost all state is static and shared:
 * the client, connection, activity, context, listener, chat list and friendId. Whichever
 * constructor ran last defines that state, and the second constructor must run before
 * connectAction, disconnect or getFilePath. connectAction builds and registers a Connection with
 * ChangeListener attached, then connects asynchronously. ChangeListener reads ChatKeys.receivedMsg
 * and passes it to ChatActivity.sendReceiveMessage. The media handlers write a JPEG through
 * bitmapConvertToFile, fill ChatKeys, and send a JSON message built by ChatManager.
 */
package com.lorvevex.android.chatcontents.chatactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.chatcontents.chathelpers.ActionListener;
import com.lorvevex.android.chatcontents.chathelpers.ActivityConstants;
import com.lorvevex.android.chatcontents.chathelpers.Connection;
import com.lorvevex.android.chatcontents.chathelpers.Connections;
import com.lorvevex.android.chatcontents.chathelpers.MqttCallbackHandler;
import com.lorvevex.android.chatcontents.chathelpers.MqttTraceCallback;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.chatcontents.chatmodel.UserType;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.location.GetLocation;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatHandler {

    /**
     * Static, so every ChatHandler instance shares these values and each constructor call
     * overwrites them.
     */
    private static Connection connection;
    private static MqttAndroidClient mqttAndroidClient;
    private static ChatActivity chatActivity;
    private static Context context;
    /**
     * Set only by gettingLocation, from the last successful location read.
     */
    double latitude, longitude;
    GetLocation getLocation;

    MyPrefs myPrefs;
    static String friendId;
    /**
     * Set only by the second constructor; connectAction hands it to MqttCallbackHandler.
     */
    static DataBaseCurdOperation dbCurdOpration ;
    private static ChangeListener changeListener;
   /**
    * Shared chat list that getFilePath indexes by adapter position.
    */
   static ArrayList<AdapterChatBeans> adapterChatArray;


    /**
     * Sets only the context, client and connection, and leaves chatActivity, changeListener,
     * myPrefs and getLocation as an earlier call left them.
     */
    public ChatHandler(Context contexts, MqttAndroidClient mqttAndrdClient, Connection conn) {
        context = contexts;
        mqttAndroidClient = mqttAndrdClient;
        connection = conn;
    }

    /**
     * Sets all the shared state, so it must run before connectAction, which needs chatActivity and
     * changeListener. clientID is kept as friendId and becomes the folder name in media paths.
     */
    public ChatHandler(ChatActivity activity, Context activityCntext, MqttAndroidClient aClient, Connection lConnection, ArrayList<AdapterChatBeans> adapterChatArraya, String clientID) {

        context = activityCntext;
        myPrefs = new MyPrefs(context);
        dbCurdOpration = new DataBaseCurdOperation(context);

        getLocation = new GetLocation(context);
        changeListener = new ChangeListener();
        ChatHandler.adapterChatArray=adapterChatArraya;

        mqttAndroidClient = aClient;
        connection = lConnection;
        chatActivity = activity;
        ChatHandler.friendId = clientID;

    }

    public static void connectChat() {
        // Runs callConnectMethod, not connectAction, on a background thread and returns at once.
        new MQTTConnectAction().execute();
    }
    private static class MQTTConnectAction extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {

            // Blocks this worker thread until the connect attempt in callConnectMethod reports
            // back.
            callConnectMethod();
            return null;

        }
    }

    public static void connectAction() {
        // The message input is disabled at the start of each attempt.
        ChatKeys.messageChat.setEnabled(false);


        MqttConnectOptions conOpt = new MqttConnectOptions();
        String server = ChatKeys.server;
        String clientId = ChatKeys.clientId;
        Logger.LogError("clientIdInconnect",clientId);
        Logger.LogError("friendIdInconnect",ChatKeys.friendId);

        Logger.LogError("pubTopic","In Connect " + ChatKeys.pubTopic);
        Logger.LogError("subTopic","In Connect " + ChatKeys.subTopic);

        // A non-numeric ChatKeys.port throws NumberFormatException here, before any UI change;
        // Boolean.valueOf gives true only for "true" in any case.
        int port = Integer.parseInt(ChatKeys.port);
        boolean cleanSession = Boolean.valueOf(ChatKeys.cleanSession);
        boolean ssl = true;

        String uri = "ssl://";
        uri = uri + server + ":" + port;

        mqttAndroidClient = Connections.getInstance(chatActivity).createClient(chatActivity, uri, clientId);
        String clientHandle = uri + clientId;
        ChatKeys.clientHandle = clientHandle;

        String username = ChatKeys.username;
        String password = ChatKeys.password;
        // Paho reads the connect timeout and the keep-alive interval in seconds.
        int timeout = Integer.valueOf(30);
        int keepalive = Integer.valueOf(60);


        Logger.LogError("Client Handle",ChatKeys.clientHandle);
        Logger.LogError("Client id",clientId);
        Logger.LogError("Server",server);
        Logger.LogError("Port",String.valueOf(port));

        connection = new com.lorvevex.android.chatcontents.chathelpers.Connection(clientHandle, clientId, server, port, context, mqttAndroidClient, ssl);
        ChatKeys.chatConnectProgressBar.setVisibility(View.VISIBLE);
        ChatKeys.chatConnectProgressBar.setText("Connecting...");
        ChatKeys.chatConnectProgressBar.setBackgroundColor(context.getResources().getColor(R.color.greenChat));

        // If connected, disconnect() acts on the connection registered earlier under
        // ChatKeys.clientHandle, not on the new object.
        if (connection.isConnected()) {
            Logger.LogError("ISCOONECTED", "YES");

            disconnect();

        }


        // ChangeListener is attached here and is the route by which incoming messages reach the
        // activity.
        connection.registerChangeListener(changeListener);

        String[] actionArgs = new String[1];
        actionArgs[0] = clientId;
        connection.changeConnectionStatus(com.lorvevex.android.chatcontents.chathelpers.Connection.ConnectionStatus.CONNECTING);


        conOpt.setCleanSession(cleanSession);


        conOpt.setConnectionTimeout(timeout);
        conOpt.setKeepAliveInterval(keepalive);
        // Credentials are set only when they differ from ActivityConstants.empty; a null username
        // or password throws a NullPointerException here.
        if (!username.equals(ActivityConstants.empty)) {
            conOpt.setUserName(username);
        }
        if (!password.equals(ActivityConstants.empty)) {
            conOpt.setPassword(password.toCharArray());
        }

        // The CONNECT result goes to ActionListener with the handle and clientId as its arguments.
        final ActionListener callback = new ActionListener(chatActivity, context,
                ActionListener.Action.CONNECT, clientHandle, actionArgs);

        boolean doConnect = true;


        try {

            // A failure to set the callback is only logged, and the connect still goes ahead.
            mqttAndroidClient.setCallback(new MqttCallbackHandler(context, clientHandle, dbCurdOpration));

        } catch (Exception e) {

            Logger.LogError("MQTT Class cast exception", "");
        }

        mqttAndroidClient.setTraceCallback(new MqttTraceCallback());

        // The options and the connection are registered before connecting, so the Connections
        // registry can return them by clientHandle.
        connection.addConnectionOptions(conOpt);
        Connections.getInstance(context).addConnection(connection);

        if (doConnect) {
            try {

                // Asynchronous; success or failure goes to callback, while exceptions thrown here
                // are logged or ignored and the progress bar stays as set.
                mqttAndroidClient.connect(conOpt, null, callback);
            } catch (MqttException e) {
                Log.e(context.getClass().getCanonicalName(), "MqttException Occurred", e);
            }catch (Exception e){

            }


        }
    }

    /**
     * The trailing Z is matched as a literal letter, and the time is read as UTC; any parse
     * failure is only printed and leaves the last-seen text as it was.
     */
    public static void parseDateFormat(String mybirth) {
        String server_format = mybirth;

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));


        try {
            Date date = format.parse(server_format);
            // The Joda DateTime gives the same epoch milliseconds as the parsed Date.
            long millisSinceUnixEpoch = new DateTime(date).getMillis();


            // The relative text from getTimeAgo replaces the last-seen label only after a
            // successful parse.
            chatActivity.updatedLastSeen.setText(new DateTimeUtils().getTimeAgo(millisSinceUnixEpoch));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Returns CHAT_MEDIA/friendId/fileName when the file exists; for friendId "f1" and "a.jpg"
     * that is CHAT_MEDIA + "/f1/a.jpg". Otherwise it shows a toast and returns "", so callers must
     * check for empty. An out-of-range position throws.
     */
    public static String getFilePath(int position) {
        String mediaPath = "";

        String fileName = ChatManager.getFilenameFromUrl(adapterChatArray.get(position).getFileUri());

        boolean isFileExists = ChatManager.isMediaFileExists(friendId, fileName);
        if (isFileExists) {
            mediaPath = AppDirectory.CHAT_MEDIA + "/" + friendId + "/" + fileName;
            Log.e("ChatMediaPath", mediaPath);

        } else {
            Toast.makeText(chatActivity, "This file doesn't exists", Toast.LENGTH_SHORT).show();
        }
        return mediaPath;

    }

    static void disconnect() {
        // Looks up the registered connection by the current ChatKeys.clientHandle.
        Connection c = Connections.getInstance(context).getConnection(ChatKeys.clientHandle);

        if (c != null && c.isConnected() && c != null) {
            try {
                if (mqttAndroidClient != null) {
                    // The disconnect is asynchronous and reports to a DISCONNECT ActionListener;
                    // the status becomes DISCONNECTING only after the request is issued.
                    c.getClient().disconnect(null, new ActionListener(chatActivity, context,
                            ActionListener.Action.DISCONNECT, ChatKeys.clientHandle, null));
                    c.changeConnectionStatus(com.lorvevex.android.chatcontents.chathelpers.Connection.ConnectionStatus.DISCONNECTING);
                }
            } catch (MqttException e) {
                Log.e(context.getClass().getCanonicalName(), "Failed to disconnect the client with the handle " + ChatKeys.clientHandle, e);

                // Records the failure in the connection's action history.
                c.addAction("Client failed to disconnect");

            } catch (Exception e) {

                Logger.LogError("MQTT", "Other exception: " + e.getCause());
            }

        }
    }

    /**
     * Inner, non-static class that reacts to each property change by posting work to the UI
     * thread.
     */
    class ChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(final PropertyChangeEvent event) {
            chatActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ChatManager.checkInternet(context);
                    // chatActivity.counter acts as a one-shot gate: only the first event after it
                    // is set goes further, and it is cleared at once.
                    if (chatActivity.counter) {
                        chatActivity.counter = false;
                        try {

                            JSONObject jsonObject = null;
                            // If parsing fails, fromID, messageType and currentMsgID keep their
                            // previous values for the check below.
                            jsonObject = new JSONObject(ChatKeys.receivedMsg);
                            ChatKeys.fromID = ChatManager.getSenderID(jsonObject);
                            ChatKeys.messageType = ChatManager.getMessageTypeFromJson(jsonObject);
                            ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(jsonObject.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The message is shown only if its sender matches friendId (ignoring
                        // case), its type is not "received", and its id differs from the last one
                        // stored in the database, so repeated deliveries are dropped.
                        if ((ChatKeys.friendId.equalsIgnoreCase(ChatKeys.fromID)) && (ChatKeys.receivedMsg != null) &&
                                !(ChatKeys.messageType.equalsIgnoreCase("received")) && !(ChatKeys.currentMsgID.equals(ChatManager.getLastMsgIdfromDb(context)))) {
                            chatActivity.sendReceiveMessage(ChatKeys.receivedMsg, UserType.RECEIVER, ChatKeys.messageType);

                        }


                    }
                }
            });
        }
    }

    /**
     * The client built here is local: it is disconnected and closed once the attempt reports back.
     * The semaphore starts with no permits, so acquire() waits until a callback or a connect
     * exception releases one.
     */
    private static void callConnectMethod() {
        String server = ChatKeys.server;
        String clientId = ChatKeys.clientId;
        int port = Integer.parseInt(ChatKeys.port);
        boolean cleanSession = Boolean.valueOf(ChatKeys.cleanSession);

        String uri = null;

        uri = "ssl://";
        uri = uri + server + ":" + port;
        String clientHandle = uri + clientId;
        // Sets the same shared handle format as connectAction.
        ChatKeys.clientHandle = clientHandle;


        final MqttAndroidClient client = new MqttAndroidClient(context, uri, clientId);

        final Semaphore semaphore = new Semaphore(0);
        try {
            // Connects with default options and no credentials.
            IMqttToken token = client.connect();
            token.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (asyncActionToken.isComplete()) {
                        Toast.makeText(context, "ConnectedSuccessful", Toast.LENGTH_SHORT).show();

                        Logger.LogDebug("ChatConnect", "onSuccess");
                        // Both onSuccess branches release the permit, so the waiting thread always
                        // resumes.
                        semaphore.release();
                    } else {
                        Toast.makeText(context, "ConnectedSuccessful", Toast.LENGTH_SHORT).show();
                        semaphore.release();
                        Logger.LogDebug("ChatConnect", "onFailure");
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Releases first, so the waiting thread can resume while this callback waits
                    // up to ChatKeys.timeOut.
                    semaphore.release();
                    try {
                        asyncActionToken.waitForCompletion(ChatKeys.timeOut);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                    Logger.LogDebug("ChatConnect", "onFailure");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            // Releasing on a connect exception keeps acquire() from blocking forever.
            semaphore.release();
        }
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            if (client.isConnected()) {
                // Waits up to ChatKeys.timeOut for the disconnect.
                client.disconnect().waitForCompletion(ChatKeys.timeOut);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // Resources are released whether or not the connect succeeded.
        client.unregisterResources();
        client.close();

    }

    public void gettingLocation() {
        // When a location is available, it reads the coordinates, reverse-geocodes the first
        // match, and puts a map link into the input box. Otherwise it shows the settings prompt
        // and ignores any exception from it.
        if (getLocation.canGetLocation()) {
            latitude = getLocation.getLatitude();
            longitude = getLocation.getLongitude();
            Logger.LogError("Longitiude", latitude + "dh" + longitude);
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = null;

            try {
                // A geocoder IOException is only printed, and the location is still shared.
                addresses = gcd.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String cityName = "";
            String state = "";
            if (addresses != null && addresses.size() > 0) {
                cityName = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
            }
            shareLocations(latitude, longitude);
        } else {
            try {
                getLocation.showSettingsAlert();
            } catch (Exception e) {
            }
        }
    }

    private void shareLocations(double latitude, double longitude) {
        // Latitude 12.5 and longitude 77.25 put "@12.5,77.25,16z" into the link; the text is only
        // placed in the input box, not sent.
        String uri = String.format(Locale.ENGLISH, "https://www.google.co.in/maps/@" + latitude + "," + longitude + ",16z?hl=en"); //hl isforEnglish
        ChatKeys.messageChat.setText(uri);
    }

    public void imageActivityResult(Bitmap bitmap, int default_code) {
        // bitmapConvertToFile also updates ChatActivity.imageFileSize, which is read below as the
        // file size.
        File imageFile = bitmapConvertToFile(bitmap, default_code);
        if (imageFile == null) {
            return;
        }
        ChatActivity.mediaUri = imageFile.toString();
        // 1 marks an image; videoActivityResult uses -1.
        ChatKeys.messageMediaFlag = 1;  // for checkin whether there is media or not.


        Logger.LogError("compressedImg", ChatActivity.mediaUri);
        Logger.LogError("msgFlag", String.valueOf(ChatKeys.messageMediaFlag));

        ChatKeys.chatSenderFileUri = ChatActivity.mediaUri;
        ChatKeys.chatSenderThumbUri = ChatActivity.mediaUri;

        Logger.LogError("Fileuri", "onActivityResultBeforeApiCall : " + ChatKeys.chatSenderFileUri);

        ChatKeys.messageType = "image";
        ChatKeys.fileSize = ChatActivity.imageFileSize;
        ChatKeys.isMediaSend = true;
        // getMsgId gives a provisional id, which is replaced by the id read back from the built
        // JSON.
        ChatKeys.currentMsgID = ChatManager.getMsgId();

        // The sender id here is ChatKeys.clientId, and the same path serves as both file and
        // thumbnail.
        String parentJsonMsgStr = ChatManager.createChatJsonMessage("sent:image", ChatKeys.clientId
                , ChatKeys.messageType, ChatActivity.mediaUri, ChatActivity.mediaUri,
                ChatActivity.adapterChatPojo.getName()).toString();

        ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(parentJsonMsgStr);
        chatActivity.sendReceiveMessage(parentJsonMsgStr, UserType.SENDER, ChatKeys.messageType);
    }

    /**
     * Always writes to CROP_IMAGE/compressedImageFilename, replacing the last file of that name;
     * mkdir() creates only the last folder level. Returns null if writing the file fails.
     */
    public File bitmapConvertToFile(Bitmap bmp, int default_code) {
        FileOutputStream out = null;
        File file = null;
        try {
            File imagesDir = new File(AppDirectory.CROP_IMAGE, "");
            if (!imagesDir.exists()) {
                imagesDir.mkdir();
            }

             file = new File(imagesDir,ChatKeys.compressedImageFilename);
            Logger.LogError("BitmapFile", file.toString());
            out = new FileOutputStream(file);
            // All three known codes write JPEG at quality 60; any other code writes nothing, which
            // leaves a zero-length file.
            if (default_code == 0) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } else if (default_code == 100) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } else if (default_code == 200) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            // The scan runs asynchronously, and its completion only logs on the UI thread.
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            chatActivity.runOnUiThread(new Runnable() {

                                public void run() {
                                    Logger.LogError("file", "file Saved");
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            // A flush or close failure also makes the method return null.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                Logger.LogError("MediaScanner", "Media Scanner: " + e.getCause());
                file = null;
            }
        }
        try {

            // With a null file the NullPointerException is caught, and the previous imageFileSize
            // stays.
            chatActivity.imageFileSize = file.length();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public void videoActivityResult(String filepath) {
        File file = new File(filepath);
        long fileSizeInBytes = file.length();
// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        ChatKeys.fileSize = fileSizeInBytes;
        long fileSizeInKB = fileSizeInBytes / 1024;
// Convert the KB to MegaBytes (1 MB = 1024 KBytes)
        long fileSizeInMB = fileSizeInKB / 1024;
        Log.d("File size ", "" + fileSizeInMB);
        // Integer division truncates, so 53,477,375 bytes gives 51,442 KB and then 50 MB and
        // passes, while 53,477,376 bytes gives exactly 51 MB and is rejected.
        if (fileSizeInMB <= 50) {
            //Video
            Bitmap bitmap = ChatManager.getVdoThumb(filepath);

            //Video part

            ChatKeys.compressedImageFilename = ChatManager.getFilenameFromUrl(filepath);
            // Assumes a three-letter extension: "clip.mp4" becomes "clip", then "clip.jpg". A name
            // shorter than four characters throws.
            ChatKeys.compressedImageFilename = ChatKeys.compressedImageFilename.substring(0, ChatKeys.compressedImageFilename.length()-4);
            ChatKeys.compressedImageFilename = ChatKeys.compressedImageFilename + ".jpg";
            Logger.LogError("vdothumb", ChatKeys.compressedImageFilename);

            // -1 marks a video.
            ChatKeys.messageMediaFlag = -1;
            ChatKeys.chatSenderThumbUri = ChatKeys.compressedImageFilename;
            // Code 200 writes the thumbnail into CROP_IMAGE under the .jpg name set above.
            File thumbFile = bitmapConvertToFile(bitmap, 200);
            // A video whose thumbnail could not be written is still sent, under the thumbnail's
            // name.
            ChatActivity.mediaUri = (thumbFile != null ? thumbFile
                    : new File(AppDirectory.CROP_IMAGE, ChatKeys.compressedImageFilename)).toString();
            Logger.LogError("mediaUri", ChatActivity.mediaUri);
            ChatKeys.chatSenderThumbUri = ChatActivity.mediaUri;
            ChatKeys.chatSenderFileUri = filepath;
            Logger.LogError("sendThumbUri", ChatKeys.chatSenderThumbUri);
            ChatKeys.messageType = "video";


            ChatKeys.currentMsgID = ChatManager.getMsgId();

            // Unlike the image path, the sender id comes from stored preferences.
            String parentJsonMsgStr = ChatManager.createChatJsonMessage("sent:video", myPrefs.getMyClientId()
                    , ChatKeys.messageType, ChatKeys.chatSenderFileUri, ChatKeys.chatSenderThumbUri,
                    ChatActivity.adapterChatPojo.getName()).toString();

            ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(parentJsonMsgStr);
            chatActivity.sendReceiveMessage(parentJsonMsgStr, UserType.SENDER, ChatKeys.messageType);


            Logger.LogError("SenderFile", "fileUri" + ChatKeys.chatSenderFileUri);


        } else {
            // Too-large videos only show the size toast, and nothing is sent.
            Toast.makeText(context, R.string.sizeIssue, Toast.LENGTH_SHORT).show();
        }


    }


}
