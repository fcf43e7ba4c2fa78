package com.lorvevex.android.chatcontents.chatmodel;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Chat settings and the state shared by the chat screen, its handler, the MQTT callbacks and the
 * row adapter. The broker speaks MQTT over TLS, whose certificate the platform's trust store
 * vouches for. It is this machine by default; the system properties chat.broker.host and
 * chat.broker.port choose another one, and chat.broker.username and chat.broker.password the
 * account for a broker that asks for one.
 */
public class ChatKeys {

    // broker settings
    public static String server = System.getProperty("chat.broker.host", "127.0.0.1");
    public static String port = System.getProperty("chat.broker.port", "8883");
    public static String username = System.getProperty("chat.broker.username", "");
    public static String password = System.getProperty("chat.broker.password", "");
    public static String cleanSession = "false";
    public static int testQos = 1;
    public static boolean testRetained = false;
    /** Milliseconds to wait for a failed connect token. */
    public static long timeOut = 30000;

    // image sizes
    public static int chatResizeImageWidth = 300;
    public static int chatResizeImageHeight = 300;
    public static int chatCompressedImageWidth = 800;
    public static int getChatCompressedImageHeight = 800;

    // connection and conversation
    public static String clientId;
    public static String clientHandle;
    public static String friendId;
    public static String pubTopic;
    public static String subTopic;

    // current message
    public static String receivedMsg;
    public static String fromID;
    public static String currentMsgID;
    public static String messageType;
    public static String messageTag;
    public static int messageMediaFlag;
    public static int pubStatus;
    public static long fileSize;
    public static String compressedImageFilename;
    public static String chatSenderFileUri;
    public static String chatSenderThumbUri;
    public static String chatReceiverFileUri;
    public static String chatReceiverThumbUri;
    public static String myDownloadedPath;

    /** Ids of own messages waiting for the broker to take them. */
    public static ArrayList<String> statusMsgId = new ArrayList<>();
    /** Ids of own messages the friend has acknowledged. */
    public static ArrayList<String> deliveredMsgId = new ArrayList<>();

    // flags
    public static boolean ackFlag;
    public static boolean lastMsgFlag;
    public static boolean isChatMediaApiCall;
    public static boolean sendApiCall;
    public static boolean isMediaSend;
    public static boolean isBackBtnWhileApiCall;
    public static boolean forwardMessageFlag;
    public static boolean shareCouponFlag;

    // views of the open chat screen
    public static EditText messageChat;
    public static TextView myMessageChat;
    public static TextView chatConnectProgressBar;
    public static ProgressBar chatProgressBar;
}
