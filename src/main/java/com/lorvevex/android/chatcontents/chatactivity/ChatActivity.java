/*
 * Runs a one-to-one chat screen: it reads the friend's details from the launch intent, makes sure
 * MQTT publish and subscribe topics exist (asking the server for them when they are missing),
 * loads stored history into a RecyclerView, and hands connection work to a ChatHandler. Outgoing
 * text is saved to the local database, appended to the list and published on ChatKeys.pubTopic;
 * incoming messages given to sendReceiveMessage are saved and answered with an acknowledgement
 * publish. Much of the state lives in static fields here and in ChatKeys, so the steps in
 * initialize must keep their order: gettingValue fills ids and topics, initViews creates helpers
 * such as myPrefs and apiInterface, and only then do the list and the network calls run.
 * Attachments, calls and location sharing go through a permission helper whose callback restarts
 * the action that asked for the permission.
 */
package com.lorvevex.android.chatcontents.chatactivity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;
import com.squareup.picasso.Picasso;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.ChatRecyclerAdapter;
import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.beans.chat.ProfileBeans;
import com.lorvevex.android.beans.chat.ProfileInner;
import com.lorvevex.android.beans.chat.lastseen.InnerLastSeen;
import com.lorvevex.android.beans.chat.lastseen.LastSeenBeans;
import com.lorvevex.android.beans.chat.lastseen.MyLastSeen;
import com.lorvevex.android.beans.chat.pubsub.MyPubSubBean;
import com.lorvevex.android.chatcontents.chathelpers.ActionListener;
import com.lorvevex.android.chatcontents.chathelpers.Connection;
import com.lorvevex.android.chatcontents.chathelpers.Connections;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.chatcontents.chatmodel.UserType;
import com.lorvevex.android.chatcontents.chatutils.ChatManager;
import com.lorvevex.android.chatcontents.chatutils.UploadChatMediaApiCall;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.subactivities.InfoActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.helpers.imageutils.UserAvatar;
import com.lorvevex.android.utilities.helpers.location.CheckGPSandNetworkProviders;
import com.lorvevex.android.utilities.helpers.location.GetLocation;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandler;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionHandlerUpdated;
import com.lorvevex.android.utilities.helpers.permissionhelpers.PermissionsResultListener;
import com.lorvevex.android.utilities.javautils.DateTimeUtils;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnViewLongClickListner;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;
import java.util.Locale;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Location request timing in milliseconds: 1000 * 10 is a 10 s update interval, and
     * FASTEST_INTERVAL's 1000 * 5 is a 5 s floor; both are used only by createLocationRequest.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    /**
     * Request codes passed to PermissionHandlerUpdated; resultListener switches on the same values
     * to resume the action that needed the permission, so each code must stay distinct.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1234;
    public static final int REQUEST_CALL_PERMISSION = 2233;
    public static final int REQUEST_STORAGE_VIDEO_PERMISSION = 1122;
    public static final int REQUEST_STORAGE_PERMISSION = 5678;
    public static final int REQUEST_CAMERA_PERMISSION = 3344;
    public static final int REQUEST_WRITE_STORAGE_PERMISSION = 4455;
    /**
     * Read in onActivityResult for request 100, where its path is decoded into the photo handed to
     * chatHandler.
     */
    public static Uri mediaCaptureFileUri;


    public static String mediaUri;
    /**
     * The list view, its data and its adapter are static so the static notifyMsgStatus can redraw
     * the chat without an activity reference; initList and addMsgToList replace them.
     */
    public static RecyclerView mRecyclerView;
    public static ArrayList<AdapterChatBeans> adapterChatArray;
    /**
     * Template bean built in initList with the user's own name and client id; sendMessageClick
     * reads the sender name from it.
     */
    public static AdapterChatBeans adapterChatPojo;
    public static ChatRecyclerAdapter chatRecyclerAdapter;
    public static long imageFileSize;
    public static String couponUri;
    public static String localImagePathReceiver;
    public static String localVdoPathReceiver;
    /**
     * Found in initialize and written by the static setUpdatedLastSeen, which checks it for null
     * before use.
     */
    public static TextView updatedLastSeen;
    /**
     * Set from the launch extras in valuesFromFriendList when both a forwarded message and its
     * type are present.
     */
    public static String myForwaredChat;
    public static String chatType;
    /**
     * No method in this class reads or writes this flag.
     */
    public static boolean counter;

    @Bind(R.id.chatName)
    TextView chatNameText;
    @Bind(R.id.backMenu)
    ImageView backMenu;
    @Bind(R.id.revelLayout)
    LinearLayout revelLayout;
    @Bind(R.id.buttonSend)
    ImageButton buttonSend;
    @Bind(R.id.chat_list)
    RecyclerView chatList;
    @Bind(R.id.infoLayout)
    LinearLayout infoLayout;
    @Bind(R.id.frward_app_bar)
    Toolbar forwardBar;
    @Bind(R.id.chatOutLayout)
    RelativeLayout chatOutLayout;
    @Bind(R.id.userImage)
    UserAvatar userImage;
    @Bind(R.id.copyMenu)
    ImageView copyMenu;
    @Bind(R.id.deleteChat)
    ImageView deleteChat;
    @Bind(R.id.forwardChat)
    ImageView forwardChat;
    /**
     * Recreated by onLongPress each time an adapter is built, so every ChatRecyclerAdapter gets a
     * listener that refers to the current adapterChatArray.
     */
    OnViewLongClickListner onViewLongClickListner;
    GoogleApiClient googleApiClient;
    LocationRequest mLocationRequest;
    double latitude;
    double longitude;
    ClipboardManager clipboardManager;
    Context mContext;
    /**
     * Set to null in initialize and passed to the ChatHandler as it stands.
     */
    private Connection connection;
    String userID;
    String friendId;
    String viewProfile;
    /**
     * Comes from the intent or the database and is passed to every ChatRecyclerAdapter this class
     * creates.
     */
    private String readReceipt;
    private UploadChatMediaApiCall chatMediaApiCall;
    private AlertDialog alertDialog;
    private LinearLayoutManager linearLayoutManager;
    private MqttAndroidClient client;
    private String msgBody;
    // helper instances
    MyPrefs myPrefs;
    String chatName;
    String chatNumber;
    String userImageUrl;
    Toolbar appBar;
    String clientId;
    GetLocation getLocation;
    UtilHandler utilHandler;
    EditText messageChat;
    /**
     * Static so the static setUpdatedLastSeen can reach it; it is created in
     * initiateChatConnection, and calls made before that point find it null.
     */
    private static ChatHandler chatHandler;
    private DataBaseCurdOperation dbCurdOpration;
    String lastSeen;
    ProgressDialog progressDialog;
    PermissionHandler permissionHandler;
    /**
     * True while the attachment panel revelLayout is treated as closed; attachmentcall and
     * openRevealAnimation toggle it, and hideReveal resets it to true.
     */
    boolean hidden = true;
    ChatSectionCoding chatSectionCoding;
    String userLastSeen;
    String gender;
    ApiInterface apiInterface;
    String imageUrl;
    Context context;


    /**
     * ButterKnife.bind must run after setContentView and before initialize, because initViews
     * writes to the bound views revelLayout and chatNameText.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.chat_activity);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Reattaches the shared adapter to force a full redraw, then scrolls to size() - 1, the index
     * of the newest message; it relies on initList having set the static list and adapter.
     */
    public static void notifyMsgStatus() {
        mRecyclerView.setAdapter(chatRecyclerAdapter);
        mRecyclerView.scrollToPosition(adapterChatArray.size() - 1);
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Builds a fresh client but does not connect it; the new client is connected by the next
     * onStart.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        getGoogleApiClient();
    }

    /**
     * Stores the coordinates in prefs as strings, the same format gettingLocation and
     * getCurrentLocation use.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        myPrefs.setLatitude(String.valueOf(latitude));
        myPrefs.setLongitude(String.valueOf(longitude));

    }

    /**
     * Only constructs the client; onStart connects it and onStop disconnects it, and this activity
     * receives its connection callbacks.
     */
    private void getGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Asynchronous request for the friend's last-seen time; Retrofit delivers the callbacks on the
     * main thread, so they may touch views. Non-2xx codes go to utilHandler.newUser and transport
     * failures to failedCaseEvent.
     */
    private void fetchUserLastSeen(String senderId) {

        Call<LastSeenBeans> lastSeenPojoCall = apiInterface.lastSeen(senderId, myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        lastSeenPojoCall.enqueue(new Callback<LastSeenBeans>() {
            @Override
            public void onResponse(Call<LastSeenBeans> call, Response<LastSeenBeans> response) {
                if (response.isSuccessful()) {
                    makeCallLast(response);
                    Logger.LogError("lastSeen", "Success" + response.body().toString());
                } else {
                    utilHandler.newUser(response.code(), "User Last Seen Api");
                }
            }

            @Override
            public void onFailure(Call<LastSeenBeans> call, Throwable t) {
                utilHandler.failedCaseEvent(ChatActivity.this, "Failed Case", t, "User Last Seen Api");
            }
        });
    }

    /**
     * Uses the value only when the body's error flag is false, stores it in lastSeen, and lets
     * setUpdatedLastSeen format or replace it.
     */
    private void makeCallLast(Response<LastSeenBeans> response) {
        LastSeenBeans lastSeenPojo = response.body();
        Logger.LogError("Error", "" + lastSeenPojo.isError());
        if (!lastSeenPojo.isError()) {
            InnerLastSeen innerLastSeen = lastSeenPojo.getObject();
            lastSeen = innerLastSeen.getLast_seen_time();
            Logger.LogError("lastSeen", "" + lastSeen);
            setUpdatedLastSeen(lastSeen);
        }
    }

    /**
     * The exact string "false" means no last-seen time is available, and the label shows notAvail
     * if it has been found. Any other value, null included, goes to chatHandler.parseDateFormat,
     * so chatHandler must already exist.
     */
    public static void setUpdatedLastSeen(String lastSeenUser) {
        Logger.LogError("lastSeen", lastSeenUser);
        if (!"false".equals(lastSeenUser)) {
            Logger.LogError("lastSeen11", lastSeenUser);
            chatHandler.parseDateFormat(lastSeenUser);
        } else {
            Logger.LogError("lastSeen", lastSeenUser);
            if (updatedLastSeen != null) {
                Logger.LogError("lastSeen", lastSeenUser);
                updatedLastSeen.setText(R.string.notAvail);
            }

        }
    }


    /**
     * Order matters: the profile request is only queued and finishes later, initList builds
     * adapterChatArray before ChatHandler receives it, and connectAction runs only when a network
     * is present. Without a network a toast appears, but the permission, notification and location
     * setup below still runs.
     */
    private void initiateChatConnection() {

        getProfileValues();
        initList();
        chatHandler = new ChatHandler(this, context, client, connection, adapterChatArray, friendId);
        if (NetworkUtilities.isConnectionAvailable(this)) {
            chatHandler.connectAction();
        } else {
            Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        }
        permissionHandler = new PermissionHandler(this);
        //This is to clear all notifications when user enter into chat screen
        UtilHandler.cancelNotification(getApplicationContext());
        chatSectionCoding = new ChatSectionCoding(this);
        createLocationRequest();
        getLocation = new GetLocation(mContext);
    }


    /**
     * Sends friend_id to the server and waits under a progress dialog. A usable publish topic
     * (non-null, not the string "null", not empty) is stored with the subscribe topic in ChatKeys,
     * starts the chat connection and is saved to the friend row; the subscribe topic is stored
     * without its own check. Otherwise the server's message is shown and no connection starts.
     */
    private void fetchPubSubInfo() {

        progressDialog.setMessage("Loading...");
        progressDialog.show();
        JsonObject json = new JsonObject();
        json.addProperty("friend_id", friendId);
        Call<MyPubSubBean> pubSubInfo = apiInterface.retrievePubSubInfo(json, myPrefs.getAuthToken(),
                Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());
        pubSubInfo.enqueue(new Callback<MyPubSubBean>() {
            @Override
            public void onResponse(Call<MyPubSubBean> call, Response<MyPubSubBean> response) {
                if (response.isSuccessful()) {
                    // The dialog is dismissed on every path, success, error code or failure, so
                    // the loading state never stays on screen.
                    progressDialog.dismiss();
                    Logger.LogError("fetchPubSubInfo", "SUCCESS " + response.body().toString());
                    String pub_topic = response.body().getObject().getPublish_topic();
                    String sub_topic = response.body().getObject().getSubscribe_topic();
                    if (pub_topic != null && !pub_topic.equalsIgnoreCase("null") && !pub_topic.equalsIgnoreCase("")) {
                        ChatKeys.subTopic = sub_topic;
                        ChatKeys.pubTopic = pub_topic;
                        initiateChatConnection();
                        dbCurdOpration.updateFriendData(pub_topic, sub_topic, friendId);
                    } else {
                        Toast.makeText(ChatActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressDialog.dismiss();
                    utilHandler.newUser(response.code(), "Fetch PUBNUB API");
                }
            }

            @Override
            public void onFailure(Call<MyPubSubBean> call, Throwable t) {
                progressDialog.dismiss();
                utilHandler.failedCaseEvent(ChatActivity.this, "Failed Case", t, "Fetch PUBNUB API");
            }
        });

    }

    /**
     * The database helper must exist before gettingValue, because the notification path reads
     * profile and receipt settings from it. initViews then creates myPrefs and apiInterface, which
     * fetchPubSubInfo and initiateChatConnection need.
     */
    private void initialize() {
        context = this;
        getGoogleApiClient();
        connection = null;
        if (context != null) {
            dbCurdOpration = new DataBaseCurdOperation(context);
        }

        updatedLastSeen = (TextView) findViewById(R.id.lastSeen);
        gettingValue();
        initViews();
        Log.e("gettingChatValues", "gettingChatValues " + ChatKeys.pubTopic + " " + ChatKeys.pubTopic);
        // Topics missing from the intent (null, the string "null" or empty) are fetched first and
        // the connection starts in that callback; topics already present start the connection at
        // once.
        if (ChatKeys.pubTopic == null || ChatKeys.pubTopic.equalsIgnoreCase("null") || ChatKeys.pubTopic.equalsIgnoreCase("")) {
            Log.e("gettingChatValues", "gettingChatValues inside if");
            if (NetworkUtilities.isConnectionAvailable(this)) {
                fetchPubSubInfo();
            } else {
                Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
            }
        } else {
            initiateChatConnection();
        }
    }

    /**
     * The result only updates fields through gettingProfileValues; no view is refreshed, so code
     * that reads these fields later, such as visitProfile and the audio call, sees the server's
     * values.
     */
    private void getProfileValues() {
        Call<ProfileBeans> profilePojoCall = apiInterface.profileData(friendId, myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        profilePojoCall.enqueue(new Callback<ProfileBeans>() {
            @Override
            public void onResponse(Call<ProfileBeans> call, Response<ProfileBeans> response) {
                if (response.isSuccessful()) {
                    gettingProfileValues(response);
                } else {
                    utilHandler.newUser(response.code(), "Chat Profile Data");
                }
            }

            @Override
            public void onFailure(Call<ProfileBeans> call, Throwable t) {
                utilHandler.failedCaseEvent(ChatActivity.this, "Failed Case", t, "Chat Profile Data");
            }
        });
    }

    /**
     * friendId is replaced by the id the server returns, so later requests and intents use that
     * value.
     */
    private void gettingProfileValues(Response<ProfileBeans> response) {
        ProfileBeans profilePojo = response.body();
        if (!profilePojo.isError()) {
            if (profilePojo.getObject() != null && !profilePojo.getObject().equals("") && !profilePojo.getObject().equals("null")) {
                ProfileInner profileInner = profilePojo.getObject();
                chatName = profileInner.getName();
                chatNumber = profileInner.getPhonenumber();
                gender = profileInner.getGender();
                Logger.LogError("GENDER", gender);
                friendId = profileInner.get_id();
            }
        }
    }

    /**
     * Loads history from the database by ChatKeys.friendId and anchors the list at its bottom with
     * setStackFromEnd, so the newest message shows first. It also rebuilds the template sender
     * bean used by sendMessageClick.
     */
    private void initList() {
        ChatKeys.lastMsgFlag = true;
        myPrefs = new MyPrefs(context);
        adapterChatArray = new ArrayList<>();
        adapterChatPojo = new AdapterChatBeans();
        adapterChatPojo.setName(myPrefs.getFullName());
        adapterChatPojo.setClientId(ChatKeys.clientId);
        if (context != null) {
            dbCurdOpration = new DataBaseCurdOperation(context);
            dbCurdOpration.checkChatHistory();
            adapterChatArray = dbCurdOpration.getChatDataFromDb(ChatKeys.friendId);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.chat_list);
        mRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setStackFromEnd(true);

        // Stored rows do not carry the self flag the adapter uses, so each row is marked: RECEIVER
        // rows become false, and every other user type becomes true.
        if (adapterChatArray.size() > 0) {
            for (int i = 0; i < adapterChatArray.size(); i++) {
                if (adapterChatArray.get(i).getUserType().equals(UserType.RECEIVER)) {
                    adapterChatArray.get(i).setSelfMessage(false);
                } else {
                    adapterChatArray.get(i).setSelfMessage(true);
                }
            }
        }
        // Must run before the adapter is built, otherwise the adapter would receive a null
        // long-press listener.
        onLongPress();
        chatRecyclerAdapter = new ChatRecyclerAdapter(adapterChatArray, this, userImageUrl, readReceipt, onViewLongClickListner);
        mRecyclerView.setAdapter(chatRecyclerAdapter);
    }

    /**
     * On a long press at a position, swaps the normal toolbar for the forward bar and attaches
     * copy, delete and forward handlers that capture that position. These calls replace the
     * listeners attached at binding time, so from then on taps on these three views reach the
     * handlers below and not onClick.
     */
    public void onLongPress() {

        onViewLongClickListner = new OnViewLongClickListner() {
            @Override
            public void setOnViewLongClickListner(final int position) {

                appBar.setVisibility(View.GONE);
                forwardBar.setVisibility(View.VISIBLE);

                /*////////////////////////////////////////////////////////////
                only for forward chat messages
                ///////////////////////////////////////////////////////////
                 */
                forwardChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(ChatActivity.this, "This feature will be added soon", Toast.LENGTH_SHORT).show();
                    }
                });

                deleteChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The database row is deleted first because its message id is read from
                        // the list item that the next line removes; reattaching the adapter then
                        // redraws the shortened list.
                        dbCurdOpration.deleteChat(adapterChatArray.get(position).getMsgId());
                        adapterChatArray.remove(position);
                        chatList.setAdapter(chatRecyclerAdapter);
                        visibilityCheck();
                        Toast.makeText(ChatActivity.this, "Message Deleted", Toast.LENGTH_SHORT).show();
                    }
                });


                copyMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) ChatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies only the item's message text, not any attachment path, under the
                        // plain-text label given.
                        ClipData clip = ClipData.newPlainText("label", adapterChatArray.get(position).getMyMessage());
                        clipboard.setPrimaryClip(clip);

                        chatList.setAdapter(chatRecyclerAdapter);
                        visibilityCheck();
                        Toast.makeText(ChatActivity.this, "Message Copied", Toast.LENGTH_SHORT).show();
                    }
                });


                for (int i = 0; i < adapterChatArray.size(); i++) {

                    String messageType = adapterChatArray.get(position).getMessageType();
                    String fileUri = adapterChatArray.get(position).getFileUri();
                    String myChat = adapterChatArray.get(position).getMyMessage();
                    Log.e("DevUser", "heyfileUri" + fileUri + "myChat   " + myChat + "messageType       " + messageType);

                }
            }
        };
    }

    /**
     * Restores the normal toolbar after a copy or delete, undoing the swap made by the long-press
     * listener.
     */
    private void visibilityCheck() {
        appBar.setVisibility(View.VISIBLE);
        forwardBar.setVisibility(View.GONE);
    }


    /**
     * Creates the helpers that the later network calls depend on (myPrefs, the progress dialog,
     * apiInterface). It also stores the input field and the connecting label in static ChatKeys
     * fields that sendMessageClick and shareLocations read.
     */
    private void initViews() {
        Log.e("initViews", "initViews " + chatName + " " + userImageUrl);
        myPrefs = new MyPrefs(mContext);
        progressDialog = getProgressDialog();
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ChatKeys.chatConnectProgressBar = (TextView) findViewById(R.id.chatConnectProgress);
        ChatKeys.messageChat = (EditText) findViewById(R.id.messageChat);
        appBar = (Toolbar) findViewById(R.id.app_bar);
        appBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar's back arrow clears the share and forward flags in prefs, re-enables the
        // list and then leaves through clearAndDisconnectMqtt, matching onBackPressed apart from
        // its super call.
        appBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPrefs.setShareImageFlag(false);
                myPrefs.setChatForward(false);
                handledNullPointer();
                clearAndDisconnectMqtt();
            }
        });
        utilHandler = new UtilHandler(this);
        revelLayout.setVisibility(View.GONE);
        chatNameText.setText(chatName);


        // Same rule as setUpdatedLastSeen: only the exact string "false" shows the fixed text, and
        // any other value, null included, is handed to chatHandler.parseDateFormat.
        if (!"false".equals(userLastSeen)) {
            chatHandler.parseDateFormat(userLastSeen);
        } else {
            updatedLastSeen.setText("Not Available");
        }


        // The avatar is downloaded and scaled to 200 by 200 pixels before it is placed into
        // userImage.
        Picasso.with(this).load(userImageUrl).resize(200, 200).into(userImage);
    }

    /**
     * Online, it reports the user's own last-seen time, clears ChatKeys.friendId and closes the
     * screen; when the activity was opened with fromGCM true it first opens DrawerActivity so the
     * user lands on the main screen. Offline it only finishes. Online with no extras bundle it
     * neither starts anything nor finishes.
     */
    private void clearAndDisconnectMqtt() {
        if (NetworkUtilities.isConnectionAvailable(context)) {
            myLastSeenCall();
            ChatKeys.friendId = "";
            Bundle bundle;
            bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.getBoolean("fromGCM")) {
                    Intent chatActivity = new Intent(context, DrawerActivity.class);
                    startActivity(chatActivity);
                    finish();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    @OnClick({R.id.infoLayout, R.id.audiocall, R.id.backMenu, R.id.chatOutLayout, R.id.buttonSend,
            R.id.gallery, R.id.audio, R.id.video, R.id.camera, R.id.location,
            R.id.copyMenu, R.id.deleteChat, R.id.forwardChat})
    public void onClick(View view) {
        // One handler for all bound clicks, dispatched on the view id. Actions that need a
        // permission either run at once or request it with their REQUEST_ code, and resultListener
        // resumes them after the user answers.
        switch (view.getId()) {
            case R.id.infoLayout:
                visitProfile();
                break;
            case R.id.audiocall:

                // The call needs CALL_PHONE; chatNumber comes from the intent or, once it arrives,
                // from the profile response.
                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.CALL_PHONE)) {
                    utilHandler.audioAlert(chatNumber, null);
                } else {
                    PermissionHandlerUpdated.getInstance().requestPermission(this,
                            Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION, resultListener,
                            R.string.call_permission);
                }

                break;

            case R.id.backMenu:
                backChatMenuPress();
                break;

            case R.id.chatOutLayout:
                hideReveal();
                break;

            case R.id.buttonSend:

                sendMessageClick();

                break;
            case R.id.gallery:

                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // The list is re-enabled and the attachment panel closed only when the picker
                    // actually opens; on the permission path resultListener does the same after a
                    // grant.
                    ChatManager.pickImageFromGallery(this);
                    mRecyclerView.setEnabled(true);
                    hideReveal();
                } else {
                    PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                            REQUEST_STORAGE_PERMISSION, resultListener, R.string.readExternal);
                }

                break;

            case R.id.audio:

                hideReveal();
                mRecyclerView.setEnabled(true);
                Toast.makeText(this, "This feature will be added soon", Toast.LENGTH_SHORT).show();
                break;

            case R.id.video:


                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    mRecyclerView.setEnabled(true);
                    ChatManager.pickVideoFromGallery(this);
                    hideReveal();
                } else {
                    PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                            REQUEST_STORAGE_VIDEO_PERMISSION, resultListener, R.string.readExternal);
                }

                break;
            // The camera flow needs two permissions in turn: write storage is checked here, and
            // askForCameraPermission then checks CAMERA. A write-storage grant in resultListener
            // calls askForCameraPermission, so a first-time user sees two prompts.
            case R.id.camera:

                if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    askForCameraPermission();
                } else {
                    PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            REQUEST_WRITE_STORAGE_PERMISSION, resultListener, R.string.readExternal);
                }

                break;
            case R.id.location:
                fetchLocation();
                break;

        }
    }

    /**
     * Opens the camera when CAMERA is held; otherwise it requests it under
     * REQUEST_CAMERA_PERMISSION, and a grant then opens the camera from resultListener.
     */
    private void askForCameraPermission() {
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.CAMERA)) {
            ChatManager.cameraClick(this);
            mRecyclerView.setEnabled(true);
            hideReveal();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.CAMERA,
                    REQUEST_CAMERA_PERMISSION, resultListener, R.string.camera_permission);
        }
    }

    /**
     * Called by PermissionHandlerUpdated once onRequestPermissionsResult forwards the system
     * answer. Each granted case repeats the action that asked for the permission. Denials are
     * silent except for location, which shows a toast.
     */
    PermissionsResultListener resultListener = new PermissionsResultListener() {
        @Override
        public void onPermissionResult(int resultCode, boolean isPermissionGranted) {
            switch (resultCode) {
                case REQUEST_STORAGE_VIDEO_PERMISSION:
                    if (isPermissionGranted) {
                        ChatManager.pickVideoFromGallery(ChatActivity.this);
                        handledNullPointer();
                        hideReveal();

                    }
                    break;
                case REQUEST_STORAGE_PERMISSION:
                    if (isPermissionGranted) {
                        ChatManager.pickImageFromGallery(ChatActivity.this);
                        handledNullPointer();
                        hideReveal();
                    }
                    break;
                case REQUEST_CAMERA_PERMISSION:
                    if (isPermissionGranted) {
                        ChatManager.cameraClick(ChatActivity.this);
                        handledNullPointer();
                        hideReveal();

                    }
                    break;
                case REQUEST_WRITE_STORAGE_PERMISSION:
                    if (isPermissionGranted) {
                        askForCameraPermission();
                    }
                    break;
                case REQUEST_CALL_PERMISSION:
                    if (isPermissionGranted) {
                        utilHandler.audioAlert(chatNumber, null);
                    }
                    break;
                case REQUEST_LOCATION_PERMISSION:
                    if (isPermissionGranted) {
                        // A new GetLocation is built after the grant so its provider checks run
                        // with the permission now held.
                        getLocation = new GetLocation(mContext);
                        gettingLocation();
                        handledNullPointer();
                        hideReveal();
                    } else {
                        Toast.makeText(ChatActivity.this, "Location Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }

        // Called when the helper decides a rationale is due; each case asks again with the same
        // permission, code and reason text, and some cases also close the attachment panel.
        @Override
        public void shouldShowPermissionRequestReason(int resultCode) {


            switch (resultCode) {
                case REQUEST_STORAGE_VIDEO_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_VIDEO_PERMISSION, resultListener,
                            R.string.readExternal);
                    hideReveal();
                    break;
                case REQUEST_STORAGE_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION, resultListener,
                            R.string.readExternal);
                    hideReveal();
                    break;
                case REQUEST_CAMERA_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION, resultListener,
                            R.string.camera_permission);
                    hideReveal();
                    break;
                case REQUEST_WRITE_STORAGE_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE_PERMISSION,
                            resultListener, R.string.readExternal);

                    break;
                case REQUEST_CALL_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION, resultListener,
                            R.string.call_permission);
                    break;
                case REQUEST_LOCATION_PERMISSION:
                    PermissionHandlerUpdated.getInstance().requestPermissionAfterShowReason(ChatActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION, resultListener,
                            R.string.location_permission);
                    hideReveal();
                    break;

            }
        }

        @Override
        public void onPermissionDeny(int resultCode) {

        }
    };

    /**
     * Location sharing needs ACCESS_FINE_LOCATION; without it the request goes through
     * REQUEST_LOCATION_PERMISSION, and the grant branch in resultListener calls gettingLocation.
     */
    private void fetchLocation() {
        if (PermissionHandlerUpdated.getInstance().isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            gettingLocation();
        } else {
            PermissionHandlerUpdated.getInstance().requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION,
                    resultListener, R.string.location_permission);
        }

    }

    /**
     * With neither GPS nor network available, it shows the settings prompt and ignores any
     * exception that prompt raises. Otherwise it forces the shared canGetLocation flag on and
     * reads the coordinates. A 0.0 in either coordinate counts as not yet known and falls back to
     * the fused provider; for example 12.9 and 0.0 takes the fallback.
     */
    private void gettingLocation() {
        if (!getLocation.isGpsAvailable() && !getLocation.isNetworkAvailable()) {
            try {
                getLocation.showSettingsAlert();
            } catch (Exception ignored) {

            }

            hideReveal();
        } else {
            GetLocation.canGetLocation = true;
            if (getLocation.canGetLocation()) {
                latitude = getLocation.getLatitude();
                longitude = getLocation.getLongitude();

                if (latitude == 0.0 || longitude == 0.0) {
                    getFusedApiLocation();
                } else {
                    myPrefs.setLatitude(String.valueOf(latitude));
                    myPrefs.setLongitude(String.valueOf(longitude));
                    shareLocations(latitude, longitude);
                }
            }
        }

    }


    /**
     * Shows "Fetching Location" for 3000 ms on the main thread and then tries the fused last
     * location. getCurrentLocation comes back here while it keeps reading zeros, so the wait
     * repeats every 3 s until a non-zero pair or a null location ends it.
     */
    private void getFusedApiLocation() {
        getLocation = new GetLocation(mContext);
        if (getLocation.isGpsAvailable() || getLocation.isNetworkAvailable()) {
            GetLocation.canGetLocation = true;
            progressDialog.setMessage("Fetching Location");
            progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.cancel();
                    getCurrentLocation();
                }
            }, 3000);
        }
    }

    /**
     * Needs the providers on, the fine-location permission and a connected googleApiClient for
     * getLastLocation. A null last location ends the attempt silently.
     */
    private void getCurrentLocation() {
        if (CheckGPSandNetworkProviders.CheckGPSandNetworkProviders(mContext)) {
            boolean hasLocationPermission;
            hasLocationPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (hasLocationPermission) {
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (mLastLocation != null) {
                    latitude = mLastLocation.getLatitude();
                    longitude = mLastLocation.getLongitude();
                    // The non-short-circuit & gives the same result as && for these booleans: both
                    // coordinates must be non-zero to share.
                    if (latitude != 0.0 & longitude != 0.0) {
                        shareLocations(latitude, longitude);
                        myPrefs.setLatitude(String.valueOf(latitude));
                        myPrefs.setLongitude(String.valueOf(longitude));
                    } else {
                        getFusedApiLocation();
                    }
                }

            }
        }


    }


    /**
     * Builds a map link at zoom 16 and places it in the message field without sending it, so the
     * user still presses send. The coordinates are joined in before formatting and use
     * Double.toString, so the decimal separator is always a dot.
     */
    private void shareLocations(double latitude, double longitude) {
        String uri = String.format(Locale.ENGLISH, "https://www.google.co.in/maps/@" + latitude + "," + longitude + ",16z?hl=en");
        ChatKeys.messageChat.setText(uri);
        hideReveal();
    }

    /**
     * Connects the location client while the screen is visible; onStop disconnects it, and
     * onConnectionFailed may have replaced it with a new client in between.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * High-accuracy request with the 10 s interval and 5 s fastest interval defined above; it is
     * kept in mLocationRequest.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
    }

    /**
     * Removes fused updates for this listener only while connected, because the call needs a
     * connected client.
     */
    @Override
    protected void onPause() {

        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }


    /**
     * The input is trimmed, so "  hi " is sent as "hi" and whitespace alone counts as empty. The
     * message id is read back from the built JSON, so ChatKeys.currentMsgID matches the id inside
     * the payload that gets stored and published. The input is cleared only after
     * sendReceiveMessage returns.
     */
    private void sendMessageClick() {

        String myMessageChat = ChatKeys.messageChat.getText().toString().trim();

        if (!myMessageChat.equals("")) {

            if (!myMessageChat.isEmpty()) {
                // Updates the friend's timestamp before sending, using the current epoch
                // milliseconds as a string.
                dbCurdOpration.updateTimeStamp(String.valueOf(System.currentTimeMillis()), friendId);
                ChatKeys.messageType = "text";

                ChatKeys.currentMsgID = ChatManager.getMsgId();
                String parentJsonMsgStr = ChatManager.createChatJsonMessage(myMessageChat, myPrefs.getMyClientId(),
                        ChatKeys.messageType, "", "", adapterChatPojo.getName()).toString();
                ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(parentJsonMsgStr);
                sendReceiveMessage(parentJsonMsgStr, UserType.SENDER, ChatKeys.messageType);
                ChatKeys.messageChat.setText("");
            }
        } else {
            Toast.makeText(this, "Enter Your Message", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The profile opens only when viewProfile is exactly "true"; null or any other value shows the
     * disabled toast. The extras carry the latest values of friendId, name, gender, number and
     * image.
     */
    private void visitProfile() {
        if (viewProfile != null) {
            if (viewProfile.equals("true")) {
                Intent infoIntent = new Intent(mContext, InfoActivity.class);
                infoIntent.putExtra("_id", friendId);
                infoIntent.putExtra("chatName", chatName);
                Logger.LogError("GENDER", gender);
                infoIntent.putExtra("gender", gender);
                infoIntent.putExtra("chatNumber", chatNumber);
                infoIntent.putExtra("userImageUrl", userImageUrl);
                startActivity(infoIntent);

            } else {
                Toast.makeText(this, "Profile status is disabled", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Profile status is disabled", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same view change as visibilityCheck, reached through the backMenu click.
     */
    private void backChatMenuPress() {
        appBar.setVisibility(View.VISIBLE);
        forwardBar.setVisibility(View.GONE);

    }

    /**
     * Starts WebRTCViewActivity with the user's client id, friendId and the call type; a null or
     * empty call type shows a toast instead.
     */
    private void openCallingScreen(String callType) {
        if (callType != null && !callType.isEmpty()) {
            Intent intent = new Intent(this, WebRTCViewActivity.class);
            intent.putExtra("userID", "" + myPrefs.getMyClientId());
            intent.putExtra("friendID", "" + friendId);
            intent.putExtra("callType", callType.toString());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Call can't be initiated", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Hides the keyboard first; when nothing has focus, getCurrentFocus returns null and the
     * resulting exception is caught, so the panel still toggles. Android 5.0 and later animate the
     * panel, while older versions only switch its visibility.
     */
    private void attachmentcall() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            openRevealAnimation();
        } else {
            if (hidden) {
                revelLayout.setVisibility(View.VISIBLE);
                hidden = false;
            } else {
                revelLayout.setVisibility(View.GONE);
                hidden = true;
            }
        }

    }

    /**
     * Uses INVISIBLE, so the panel keeps its layout space, whereas the older toggle and the
     * closing animation use GONE. Either way hidden becomes true, so the next open is an opening
     * animation.
     */
    private void hideReveal() {
        revelLayout.setVisibility(View.INVISIBLE);
        hidden = true;

    }

    /**
     * The reveal is centred at x = left + right and y = top of the panel; for example left 0 and
     * right 720 gives x = 720. The radius grows from 0 to the larger side, so a 720 by 300 panel
     * reaches 720. Both animators are built on every call, but only the one that matches hidden is
     * started.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openRevealAnimation() {
        int x = revelLayout.getLeft() + revelLayout.getRight();
        int y = revelLayout.getTop();
        int startradius = 0;
        int endradius = Math.max(revelLayout.getWidth(), revelLayout.getHeight());

        Animator animator = ViewAnimationUtils.createCircularReveal(revelLayout, x, y, startradius, endradius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400);

        int reverse_startradius = Math.max(revelLayout.getWidth(), revelLayout.getHeight());
        int reverse_endradius = 0;

        Animator animate = ViewAnimationUtils.createCircularReveal(revelLayout, x, y, reverse_startradius, reverse_endradius);

        if (hidden) {
            animator.start();
            revelLayout.setVisibility(View.VISIBLE);

            hidden = false;
        } else {
            revelLayout.setVisibility(View.VISIBLE);
            animate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    revelLayout.setVisibility(View.GONE);

                    hidden = true;
                }
            });
            animate.start();
        }

    }

    /**
     * Public entry for both directions: each call builds a new bean and a new database helper.
     * SENDER stores, publishes or uploads, then lists the message; RECEIVER stores it, lists it
     * and publishes an acknowledgement from addMsgToList.
     */
    public void sendReceiveMessage(String myMessageChat, UserType userType, String messageType) {
        dbCurdOpration = new DataBaseCurdOperation(context);
        AdapterChatBeans adapterChatPojo = new AdapterChatBeans();
        switch (userType) {
            case SENDER:
                // get sender name from my prefs
                adapterChatPojo.setName(myPrefs.getFullName());
                // set sender and message data to adapter pojo
                adapterChatPojo = sendMessage(myMessageChat, messageType, adapterChatPojo);
                // send and add data in list
                addMsgToList(adapterChatPojo, myMessageChat, UserType.SENDER);
                break;

            case RECEIVER:
                // set receiver and message data to adapter pojo
                adapterChatPojo = receiveMessage(myMessageChat, messageType, adapterChatPojo);
                // add data in list
                addMsgToList(adapterChatPojo, myMessageChat, UserType.RECEIVER);
                break;
        }
    }

    /**
     * Extracts thumbnail, file, message id and body from the received JSON through ChatManager,
     * and keeps the raw JSON in prefs as the current message. Nothing is saved when the body is
     * empty or the type is not text, image or video, but addMsgToList still adds the bean to the
     * screen.
     */
    private AdapterChatBeans receiveMessage(String myMessageChat, String messageType,
                                            AdapterChatBeans adapterChatPojoReceiver) {
        adapterChatPojoReceiver.setClientId(ChatKeys.clientId);
        adapterChatPojoReceiver.setMsgTime(DateTimeUtils.getMsgTime());

        adapterChatPojoReceiver.setTimeStamp(System.currentTimeMillis());
        adapterChatPojoReceiver.setMessageType(messageType);
        ChatKeys.messageTag = "receive";
        ChatKeys.chatReceiverThumbUri = ChatManager.getThumbnailFromJson(myMessageChat);
        ChatKeys.chatReceiverFileUri = ChatManager.getFileFromJson(myMessageChat);
        Logger.LogError("RECEIVER", "FILE URI " + ChatKeys.chatReceiverFileUri);
        Logger.LogError("RECEIVER", "THUMB URI " + ChatKeys.chatReceiverThumbUri);

        Logger.LogError("VDO", "Filename in receiveMessage " + ChatKeys.chatReceiverFileUri);


        ChatKeys.currentMsgID = ChatManager.getMsgIdFromJson(myMessageChat);
        msgBody = ChatManager.getMessageBody(myMessageChat);
        myPrefs.setCurrentMessage(myMessageChat);
        adapterChatPojoReceiver.setMyMessage(msgBody);
        adapterChatPojoReceiver.setMsgId(ChatKeys.currentMsgID);
        adapterChatPojoReceiver.setSelfMessage(false);
        if (!msgBody.isEmpty()) {
            if (messageType.equals("text")) {
                // Received rows are saved with the tag receive and the flag values "-1" and "no",
                // where sent rows use "0" and "yes".
                dbCurdOpration.insertChatHistory(ChatKeys.currentMsgID, ChatKeys.friendId, msgBody, ChatKeys.messageTag,
                        String.valueOf(System.currentTimeMillis()), messageType, "-1", "no", adapterChatPojoReceiver.getMsgTime());
                dbCurdOpration.updateLastMessageTimestampToFriendList(ChatKeys.friendId, String.valueOf(System.currentTimeMillis()));
                dbCurdOpration.checkChatHistory();
            } else if (messageType.equals("image") || messageType.equals("video")) {
                Logger.LogError("VDO", "Filename in receiveMessage " + ChatKeys.chatReceiverFileUri);
                adapterChatPojoReceiver.setFileUri(ChatKeys.chatReceiverFileUri);
                adapterChatPojoReceiver.setThumbUri(ChatKeys.chatReceiverThumbUri);
                dbCurdOpration.insertChatHistory(ChatKeys.currentMsgID, ChatKeys.friendId, msgBody, ChatKeys.messageTag,
                        String.valueOf(System.currentTimeMillis()), messageType, "-1", "no", adapterChatPojoReceiver.getMsgTime());
                dbCurdOpration.updateLastMessageTimestampToFriendList(ChatKeys.friendId, String.valueOf(System.currentTimeMillis()));
                // Media also gets an attachment row under the same message id, holding the
                // thumbnail and file paths taken from the JSON.
                dbCurdOpration.insertAttachments(ChatKeys.currentMsgID, ChatKeys.chatReceiverThumbUri, ChatKeys.chatReceiverFileUri, null, null);
                dbCurdOpration.checkChatHistory();
            }
        }
        return adapterChatPojoReceiver;
    }

    /**
     * Fills the bean from the outgoing JSON. Text is saved, its id is added to
     * ChatKeys.statusMsgId, ackFlag is cleared and the JSON is published at once. Image and video
     * are saved with the sender paths held in ChatKeys and then handed to the upload task, with no
     * publish here. For an empty payload the bean comes back with only time and type set.
     */
    private AdapterChatBeans sendMessage(String myMessageChat, String messageType, AdapterChatBeans adapterChatPojoSender) {
        adapterChatPojoSender.setClientId(ChatKeys.clientId);
        adapterChatPojoSender.setMsgTime(DateTimeUtils.getMsgTime());

        adapterChatPojoSender.setTimeStamp(System.currentTimeMillis());
        adapterChatPojoSender.setMessageType(messageType);
        msgBody = ChatManager.getMessageBody(myMessageChat);
        if (myMessageChat != null && !myMessageChat.isEmpty()) {
            ChatKeys.messageTag = "send";
            adapterChatPojoSender.setMyMessage(msgBody);
            adapterChatPojoSender.setMsgId(ChatKeys.currentMsgID);
            adapterChatPojoSender.setSelfMessage(true);
            adapterChatPojoSender.setMsgId(ChatKeys.currentMsgID);
            if (messageType.equals("text")) {
                dbCurdOpration.insertChatHistory(ChatKeys.currentMsgID, ChatKeys.friendId, msgBody, ChatKeys.messageTag,
                        String.valueOf(System.currentTimeMillis()), messageType, "0", "yes", adapterChatPojoSender.getMsgTime());
                dbCurdOpration.updateLastMessageTimestampToFriendList(ChatKeys.friendId, String.valueOf(System.currentTimeMillis()));
                dbCurdOpration.checkChatHistory();
                ChatKeys.ackFlag = false;
                ChatKeys.statusMsgId.add(ChatManager.getMsgIdFromJson(myMessageChat));
                publish(myMessageChat);
            } else if (messageType.equals("image") || messageType.equals("video")) {
                adapterChatPojoSender.setThumbUri(ChatKeys.chatSenderThumbUri);
                adapterChatPojoSender.setFileUri(ChatKeys.chatSenderFileUri);
                Logger.LogError("heyyyyIMagePath", ChatKeys.chatReceiverThumbUri + ChatKeys.chatReceiverFileUri);
                ChatKeys.statusMsgId.add(ChatManager.getMsgIdFromJson(myMessageChat));
                // This local helper hides the field of the same name, so the media rows are
                // written through a helper created from this activity.
                DataBaseCurdOperation dbCurdOpration = new DataBaseCurdOperation(this);
                dbCurdOpration.insertChatHistory(ChatKeys.currentMsgID, ChatKeys.friendId, msgBody, ChatKeys.messageTag,
                        String.valueOf(System.currentTimeMillis()), messageType, "0", "yes", adapterChatPojoSender.getMsgTime());
                dbCurdOpration.insertAttachments(ChatKeys.currentMsgID, ChatKeys.chatSenderThumbUri, ChatKeys.chatSenderFileUri, null, null);
                dbCurdOpration.updateLastMessageTimestampToFriendList(ChatKeys.friendId, String.valueOf(System.currentTimeMillis()));
                dbCurdOpration.checkChatHistory();

                chatMediaApiCallMethod(ChatKeys.chatSenderFileUri, adapterChatPojoSender);

            }

        }
        return adapterChatPojoSender;
    }

    /**
     * A new long-press listener and a new adapter are built for every message, then the list
     * scrolls to index size() - 1, the message just added. For a received message the JSON is
     * parsed, marked by ChatManager.updateAckMsg and published back on the publish topic as the
     * acknowledgement.
     */
    private void addMsgToList(AdapterChatBeans adapterChatPojoAdd, String myMessageChat, UserType userType) {
        /*Add sender and receiver both data in list */

        adapterChatArray.add(adapterChatPojoAdd);
        onLongPress();
        chatRecyclerAdapter = new ChatRecyclerAdapter(adapterChatArray, this, userImageUrl, readReceipt, onViewLongClickListner);
        mRecyclerView.setAdapter(chatRecyclerAdapter);
        chatRecyclerAdapter.notifyItemInserted(adapterChatArray.size() - 1);
        mRecyclerView.scrollToPosition(adapterChatArray.size() - 1);

        /*ACK flag updation for receiver message*/
        if (userType == UserType.RECEIVER) {
            Logger.LogError("RECEIVER", "addMsgToList ");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(myMessageChat);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ChatKeys.ackFlag = true;
            if (ChatKeys.ackFlag) {
                Logger.LogError("RECEIVER", "addMsgToList ChatKeys.ackFlag true");
                jsonObject = ChatManager.updateAckMsg(jsonObject);
                Logger.LogError("RECEIVER", "addMsgToList Json " + jsonObject);
                publish(jsonObject.toString());
            }
        }
    }


    /**
     * The static id lists are reset each time the screen opens. An intent carrying a
     * fromNotification string uses the notification key names, and any other intent uses the
     * friend-list keys; with no extras nothing is set and the topic check in initialize sees
     * whatever ChatKeys already held.
     */
    private void gettingValue() {
        ChatKeys.statusMsgId = new ArrayList<>();
        ChatKeys.deliveredMsgId = new ArrayList<>();
        Bundle bundle;
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("fromNotification") != null) {
                valuesFromGcmBundle(bundle);
            } else {
                valuesFromFriendList(bundle);
            }
        }
    }

    /**
     * Notification extras use different key names (receiverId, senderName, senderId and others).
     * Profile visibility and read receipts come from the database, so dbCurdOpration must already
     * exist, and the last-seen request is started through UpdateLastSeen.
     */
    private void valuesFromGcmBundle(Bundle bundle) {
        clientId = bundle.getString("receiverId");
        ChatKeys.clientId = clientId;
        chatName = bundle.getString("senderName");
        chatNumber = bundle.getString("senderNumber");
        userImageUrl = bundle.getString("userImage");
        friendId = bundle.getString("senderId");
        ChatKeys.friendId = friendId;
        ChatKeys.subTopic = bundle.getString("subscribeTopic");
        ChatKeys.pubTopic = bundle.getString("publishTopic");
        viewProfile = dbCurdOpration.getViewProfile(friendId);
        readReceipt = dbCurdOpration.getReadReceipt(friendId);
        new UpdateLastSeen().execute();

        Log.e("valuesFromGcmBundle", "valuesFromGcmBundle " + chatName + " " + chatNumber + " " + userImageUrl + " " + ChatKeys.subTopic + " " + ChatKeys.pubTopic);
    }

    /**
     * Friend-list extras carry the last-seen text, profile visibility and read-receipt setting
     * directly, so this path makes no database lookups.
     */
    private void gettingChatValues(Bundle bundle) {
        clientId = bundle.getString("clientId");
        ChatKeys.clientId = clientId;
        chatName = bundle.getString("chatName");
        chatNumber = bundle.getString("chatNumber");
        userLastSeen = bundle.getString("lastSeen");
        Logger.LogError("LastSeenIs", userLastSeen);
        userImageUrl = bundle.getString("userImage");
        friendId = bundle.getString("_id");
        ChatKeys.friendId = friendId;
        ChatKeys.subTopic = bundle.getString("subTopic");
        ChatKeys.pubTopic = bundle.getString("pubTopic");
        viewProfile = bundle.getString("viewProfile");
        readReceipt = bundle.getString("readReceipt");
    }

    /**
     * A coupon path is kept in the static couponUri; forwarding happens only when both chatForward
     * and chatType are present, and it runs during gettingValue, before initViews.
     */
    private void valuesFromFriendList(Bundle bundle) {
        gettingChatValues(bundle);
        if (bundle.getString("rewardSharePath") != null) {
            couponUri = bundle.getString("rewardSharePath");
        }
        if (bundle.getString("chatForward") != null) {
            if (bundle.getString("chatType") != null) {
                myForwaredChat = bundle.getString("chatForward");
                chatType = bundle.getString("chatType");
                Logger.LogError("chatMessages", chatType + "Forwarded" + chatType);
                forwardChatMessages(myForwaredChat, chatType);
            }
        }
    }


    /**
     * chatType is non-null here because valuesFromFriendList checks it first; a switch on a null
     * string would throw a NullPointerException.
     */
    private void forwardChatMessages(String myForwaredChat, String chatType) {
        switch (chatType) {
            case "text":
                forwardTextMessage(myForwaredChat);
                break;
            case "image":

                break;
            case "video":

                break;
        }

    }

    /**
     * Puts the forwarded text into ChatKeys.myMessageChat and publishes the raw string on the
     * current publish topic; unlike sendMessageClick, it writes no database row and adds nothing
     * to the list.
     */
    private void forwardTextMessage(String myForwaredChat) {
        ChatKeys.myMessageChat.setText(myForwaredChat);
        publish(myForwaredChat);
    }

    /**
     * A dialog that an outside tap cannot dismiss; both buttons clear the share and forward flags
     * in prefs, and Yes shares the image at couponUri. It is shown only while the activity is not
     * finishing, because showing a dialog on a finishing activity throws a window error.
     */
    public void openShareDialog(final String couponUri) {
        alertDialog = new AlertDialog.Builder(this, R.style.LorveVexDialogTheme).create();

        alertDialog.setTitle("Share Image");
        // Setting Dialog Message
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog
                .setMessage(getResources().getString(R.string.shareReward));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPrefs.setShareImageFlag(false);
                        myPrefs.setChatForward(false);
                        shareRewardImage(couponUri);
                    }
                });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        myPrefs.setShareImageFlag(false);
                        myPrefs.setChatForward(false);
                        alertDialog.dismiss();
                    }
                });
        if (!((Activity) context).isFinishing()) {
            //show dialog
            alertDialog.show();
        }
    }


    /**
     * Resets pubStatus and receivedMsg, then publishes the message bytes (default charset) on
     * ChatKeys.pubTopic using the QoS and retained settings from ChatKeys. The client comes from
     * the connection registered under ChatKeys.clientHandle. args describes the publish for
     * ActionListener. Every exception is logged and not rethrown, so callers never learn that a
     * publish failed.
     */
    public void publish(String message) {
        ChatKeys.pubStatus = 0;
        ChatKeys.receivedMsg = "";
        String topic = ChatKeys.pubTopic;
        String[] args = new String[2];
        Logger.LogError("MsgJson", message);
        args[0] = "Published message:" + message + ";";
        args[1] = "Topic:" + topic + ";qos:" + ChatKeys.testQos + ";retained:" + ChatKeys.testRetained;

        try {
            Connections.getInstance(context).getConnection(ChatKeys.clientHandle).getClient().
                    publish(topic, message.getBytes(), ChatKeys.testQos, ChatKeys.testRetained, null,
                            new ActionListener(this, context, ActionListener.Action.PUBLISH,
                                    ChatKeys.clientHandle, args));
        } catch (MqttSecurityException ex) {
            Logger.LogError("MQTT", "Security exception: " + ex.getCause());
        } catch (MqttException ex) {
            Logger.LogError("MQTT", "Other exception: " + ex.getCause());
        } catch (Exception ex) {
            Logger.LogError("MQTT", "Other exception: " + ex.getCause());
        }
    }

    /**
     * The attachment panel is closed whatever the result. Code 0 is a gallery image, 100 a
     * captured photo decoded from mediaCaptureFileUri, and 102 and 200 videos resolved to a file
     * path. Each branch hands its media to chatHandler; cancellations are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.LogError("requestCode", String.valueOf(requestCode));
        Logger.LogError("resultCode", String.valueOf(resultCode));
        hideReveal();
        switch (requestCode) {
            case 0:

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        parsingPath(data);
                    }
                }
                break;
            case 100:
                if (resultCode == RESULT_OK) {
                    ChatKeys.messageTag = "send";
                    // The photo is scaled to the chat compression size in ChatKeys, and its
                    // filename is recorded in ChatKeys.compressedImageFilename for the handler to
                    // use.
                    Bitmap photo = BitmapLoadUtils.decode(mediaCaptureFileUri.getPath().toString(),
                            ChatKeys.chatCompressedImageWidth, ChatKeys.getChatCompressedImageHeight);
                    Logger.LogError("Activity Result", mediaCaptureFileUri.getPath() + "");
                    ChatKeys.compressedImageFilename = ChatManager.getFilenameFromUrl(mediaCaptureFileUri.toString());
                    Logger.LogError("Activity Result", ChatKeys.compressedImageFilename);
                    chatHandler.imageActivityResult(photo, 100);

                } else if (resultCode == RESULT_CANCELED) {
                    Logger.LogError("Image", "Cancelled capture");
                } else {
                    Toast.makeText(mContext, "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                }
                break;

            case 102:
                // The send tag is set before the result is checked, so it stays set even when the
                // pick is cancelled.
                ChatKeys.messageTag = "send";
                if (resultCode == RESULT_OK && data != null) {
                    Logger.LogError("Gallery", "video");
                    try {
                        Uri vdoUri = data.getData();
                        String vdoFilePath;
                        vdoFilePath = BitmapLoadUtils.getPathFromUri(context, vdoUri);
                        chatHandler.videoActivityResult(vdoFilePath);

                    } catch (Exception e) {
                        Logger.LogError("CAUSE", "" + e.getCause());
                        Logger.LogError("CAUSE", "" + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(this, R.string.msg_videoerror, Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.LogError("Video", "Cancelled recording");
                } else {
                    Toast.makeText(mContext, "Sorry! Failed to upload video", Toast.LENGTH_SHORT).show();
                }
                break;
            case 200:
                ChatKeys.messageTag = "send";
                if (resultCode == RESULT_OK && data != null) {
                    Logger.LogError("Gallery", "video");
                    try {
                        Uri vdoUri = data.getData();
                        String vdoFilePath;
                        vdoFilePath = BitmapLoadUtils.getPathFromUri(context, vdoUri);
                        chatHandler.videoActivityResult(vdoFilePath);

                    } catch (Exception e) {
                        Logger.LogError("CAUSE", "" + e.getCause());
                        Logger.LogError("CAUSE", "" + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(this, R.string.msg_videoerror, Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Logger.LogError("Video", "Cancelled recording");
                } else {
                    Toast.makeText(mContext, "Sorry! Failed to upload video", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Resolves the picked content Uri to a file path, records its filename, decodes it at the chat
     * compression size and passes it to chatHandler with code 0. Any failure along the way, such
     * as a path that cannot be resolved, shows the image error toast.
     */
    private void parsingPath(Intent data) {
        if (data != null) {
            try {
                Uri uri = data.getData();
                String filePath = BitmapLoadUtils.getPathFromUri(context, uri);
                ChatKeys.compressedImageFilename = ChatManager.getFilenameFromUrl(filePath);
                Logger.LogError("compressedImg", ChatKeys.compressedImageFilename);
                Bitmap bitmap = BitmapLoadUtils.decode(filePath.toString(),
                        ChatKeys.chatCompressedImageWidth, ChatKeys.getChatCompressedImageHeight);
                Logger.LogError("bitmap", bitmap.toString());
                ChatKeys.messageTag = "send";
                chatHandler.imageActivityResult(bitmap, 0);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.msg_image_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "data nulll", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the camera path: the reward image is decoded from couponUri at compression size and
     * passed to chatHandler with code 100.
     */
    private void shareRewardImage(String couponUri) {
        ChatKeys.messageTag = "send";
        Bitmap photo = BitmapLoadUtils.decode(couponUri,
                ChatKeys.chatCompressedImageWidth, ChatKeys.getChatCompressedImageHeight);
        Logger.LogError("Activity Result", couponUri);
        ChatKeys.compressedImageFilename = ChatManager.getFilenameFromUrl(couponUri);
        Logger.LogError("Activity Result", ChatKeys.compressedImageFilename);
        chatHandler.imageActivityResult(photo, 100);
    }

    /**
     * Sets the upload flag before the task starts, and the task takes the current
     * ChatKeys.messageType with the file and its bean.
     */
    public void chatMediaApiCallMethod(String fileUri, AdapterChatBeans adapterChatPojo) {
        ChatKeys.isChatMediaApiCall = true;
        chatMediaApiCall = new UploadChatMediaApiCall(this, fileUri, ChatKeys.messageType, adapterChatPojo);
        chatMediaApiCall.execute();
    }


    /**
     * super.onBackPressed finishes the activity first, then the same cleanup as the toolbar arrow
     * runs; any exception from that cleanup is ignored, so the back key never crashes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            handledNullPointer();
            myPrefs.setShareImageFlag(false);
            myPrefs.setChatForward(false);
            clearAndDisconnectMqtt();
        } catch (Exception ignored) {

        }
    }

    /**
     * Re-enables the list if it has been created, and does nothing before initList runs.
     */
    private void handledNullPointer() {
        if (mRecyclerView != null) {
            mRecyclerView.setEnabled(true);
        }
    }


    /**
     * The background thread only posts to the UI thread, and the request itself is queued there by
     * Retrofit, so no network work happens on this thread.
     */
    public class UpdateLastSeen extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fetchUserLastSeen(ChatKeys.friendId);
                }
            });

            return null;
        }
    }

    // Reloads the profile values after 3 seconds

    private class ProfileData extends AsyncTask<Void, Void, Void> {

        /**
         * Posts to the UI thread and uses a Handler there to call getProfileValues 3000 ms later.
         */
        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            getProfileValues();

                        }
                    }, 3000);
                }
            });
            return null;
        }
    }

    /**
     * Reports the user's own last-seen time to the server as the screen closes; a success is only
     * logged and a failure goes to failedCaseEvent.
     */
    private void myLastSeenCall() {

        Call<MyLastSeen> myLastSeenCall = apiInterface.myLastSeen(myPrefs.getAuthToken(),
                Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        myLastSeenCall.enqueue(new Callback<MyLastSeen>() {
            @Override
            public void onResponse(Call<MyLastSeen> call, Response<MyLastSeen> response) {
                if (response.isSuccessful()) {
                    Logger.LogError("myLast", "success");
                }
            }

            @Override
            public void onFailure(Call<MyLastSeen> call, Throwable t) {
                utilHandler.failedCaseEvent(ChatActivity.this, "Failed Case", t, "MylastSeen");
            }
        });
    }

    /**
     * Passes system permission results to PermissionHandlerUpdated, which then calls
     * resultListener; the requests above cannot resume without this.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHandlerUpdated.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each call creates a new dialog that an outside tap cannot close; initViews stores one, which
     * fetchPubSubInfo and getFusedApiLocation reuse with their own messages.
     */
    public ProgressDialog getProgressDialog() {

        ProgressDialog progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;

    }
}
