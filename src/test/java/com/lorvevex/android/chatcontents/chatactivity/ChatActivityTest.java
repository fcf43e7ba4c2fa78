package com.lorvevex.android.chatcontents.chatactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.AdapterChatBeans;
import com.lorvevex.android.beans.chat.chatmedia.ChatMediaInner;
import com.lorvevex.android.beans.chat.pubsub.PubSubInner;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.chatcontents.chathelpers.Connection;
import com.lorvevex.android.chatcontents.chathelpers.Connections;
import com.lorvevex.android.chatcontents.chatmodel.ChatKeys;
import com.lorvevex.android.controllers.subactivities.InfoActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ContentHandler;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One-to-one chat between two registered users through a real MQTT broker (Debian's mosquitto, started here with TLS
 * on a free port). The friend's phone is a plain Paho client that speaks the app's message JSON on the channel the back
 * end hands out.
 */
public class ChatActivityTest extends AppTestBase {

    private static Process broker;
    private static int brokerPort;

    private ServiceController<MqttService> mqttService;
    private SignUpUser friend;
    private String friendToken;
    private SignUpUser me;
    private PubSubInner friendChannel;
    private MqttClient peer;
    private final BlockingQueue<JSONObject> peerInbox = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startBroker() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            brokerPort = free.getLocalPort();
        }
        // The broker's TLS certificate is made here; this JVM, both phones' platform, trusts it.
        File dir = Files.createTempDirectory("broker").toFile();
        File keys = new File(dir, "broker.p12");
        new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "broker",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "changeit").inheritIO().start().waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        Base64.Encoder pem = Base64.getMimeEncoder(64, "\n".getBytes());
        Files.write(dir.toPath().resolve("cert.pem"), ("-----BEGIN CERTIFICATE-----\n" + pem.encodeToString(store.getCertificate("broker")
                .getEncoded()) + "\n-----END CERTIFICATE-----\n").getBytes());
        Files.write(dir.toPath().resolve("key.pem"), ("-----BEGIN PRIVATE KEY-----\n" + pem.encodeToString(store.getKey("broker",
                "changeit".toCharArray()).getEncoded()) + "\n-----END PRIVATE KEY-----\n").getBytes());
        Files.write(dir.toPath().resolve("broker.conf"), ("user root\nlistener " + brokerPort + " 127.0.0.1\nallow_anonymous true\n"
                + "certfile " + dir + "/cert.pem\nkeyfile " + dir + "/key.pem\n").getBytes());
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        String mosquitto = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-c", dir + "/broker.conf")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", brokerPort)) {
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    /**
     * On Android, URLConnection.getContent() of an image hands back its stream (SaveReceivedImage relies on that);
     * the host JVM would give java.desktop's image producer instead.
     */
    @BeforeClass
    public static void imageContentAsOnAndroid() {
        try {
            URLConnection.setContentHandlerFactory(mimeType -> mimeType.startsWith("image/") ? new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            } : null);
        } catch (Error alreadySet) {
            // set once per JVM
        }
    }

    @AfterClass
    public static void stopBroker() {
        broker.destroy();
    }

    /**
     * The broker port is ChatKeys' setting (system property chat.broker.port when ChatKeys loads; another test class
     * may have loaded it already). Under Robolectric, bindService needs the real MqttService registered to hand
     * MqttAndroidClient its binder.
     */
    @Before
    public void registerMqttService() {
        ChatKeys.port = String.valueOf(brokerPort);
        mqttService = Robolectric.buildService(MqttService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MqttService.class),
                mqttService.get().onBind(new Intent(app(), MqttService.class)));
        new HandleStorageSD(app()).createInternalStorage();
        // As on a phone, external storage (the FileProvider's root) stays where AppDirectory found it when it loaded.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppDirectory.ROOT).getParentFile().toPath());
    }

    /** Both phones leave the broker, so nothing of this test reaches the next one. */
    @After
    public void disconnect() throws Exception {
        mqttService.destroy();
        idle();
        if (peer != null) {
            peer.disconnect();
            peer.close();
        }
    }

    /** Registers the friend and then me (the signed-in user); the friend's phone listens on his inbox. */
    private void twoUsers(String friendPhone, String friendName, String myPhone, String myName) throws Exception {
        friend = signUp(friendPhone, friendName);
        friendToken = new MyPrefs(app()).getAuthToken();
        me = signUp(myPhone, myName);
        JsonObject request = new JsonObject();
        request.addProperty("friend_id", me.get_id());
        friendChannel = api().retrievePubSubInfo(request, friendToken, Config.APP_PLATFORM, "friend-phone").execute().body().getObject();
        // As the friend list leaves it: the friend is a chat user, so his history loads.
        new DataBaseCurdOperation(app()).insertChatUser(friend.get_id(), friend.getName());
        peer = new MqttClient("ssl://127.0.0.1:" + brokerPort, friend.get_id(), new MemoryPersistence());
        peer.connect();
        peer.subscribe(friendChannel.getSubscribe_topic(), 1, (topic, message) -> peerInbox.add(new JSONObject(new String(message.getPayload()))));
    }

    /** The intent ChatFragment builds for a friend row; topics null when the row has none yet. */
    private Intent chatIntent(String lastSeen, String pubTopic, String subTopic, String viewProfile) {
        Intent intent = new Intent(app(), ChatActivity.class);
        intent.putExtra("fromGCM", false);
        intent.putExtra("chatName", friend.getName());
        intent.putExtra("chatNumber", friend.getPhonenumber());
        intent.putExtra("lastSeen", lastSeen);
        intent.putExtra("pubTopic", pubTopic);
        intent.putExtra("subTopic", subTopic);
        intent.putExtra("clientId", me.get_id());
        intent.putExtra("_id", friend.get_id());
        intent.putExtra("viewProfile", viewProfile);
        intent.putExtra("readReceipt", "true");
        intent.putExtra("userImage", "null");
        return intent;
    }

    /** Opens the chat and waits until it is connected and subscribed to my inbox (the connection's history says so). */
    private ChatActivity openConnected(Intent intent) throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitUntil(() -> connectionHistory().contains("Subscribed to " + ChatKeys.subTopic));
        assertEquals(View.GONE, chat.findViewById(R.id.chatConnectProgress).getVisibility());
        assertTrue(ChatKeys.messageChat.isEnabled());
        // No account is built in: the broker is given one only when the settings name it.
        Field options = Connection.class.getDeclaredField("mqttConnectOptions");
        options.setAccessible(true);
        assertNull(((MqttConnectOptions) options.get(Connections.getInstance(app()).getConnection(ChatKeys.clientHandle))).getUserName());
        return chat;
    }

    /** What the chat's connection has done so far ("" before it exists). */
    private String connectionHistory() throws Exception {
        Connection c = Connections.getInstance(app()).getConnection(ChatKeys.clientHandle);
        Field history = Connection.class.getDeclaredField("history");
        history.setAccessible(true);
        return c == null ? "" : history.get(c).toString();
    }

    /** A message from the friend's phone in the app's JSON form (ChatParentJson around ChatMessageObjectJson). */
    private String fromFriend(String id, String text, String type, String fileUrl, String thumbUrl) throws Exception {
        JSONObject body = new JSONObject().put("user_id", friend.get_id()).put("name", friend.getName()).put("message", text)
                .put("messageType", type).put("fileUrl", fileUrl).put("thumbnailUrl", thumbUrl)
                .put("timeStamp", String.valueOf(System.currentTimeMillis()));
        JSONObject message = new JSONObject().put("channels", new JSONArray().put(friendChannel.getPublish_topic())
                .put(friendChannel.getSubscribe_topic())).put("messageObject", body).put("id", id)
                .put("receiverId", me.get_id()).put("senderId", friend.get_id());
        peer.publish(friendChannel.getPublish_topic(), message.toString().getBytes(), 1, false);
        return id;
    }

    /** Waits (idling the main looper) for the next message on the friend's inbox. */
    private JSONObject friendReceives() {
        waitUntil(() -> !peerInbox.isEmpty());
        return peerInbox.poll();
    }

    private static String messageType(JSONObject message) throws Exception {
        return message.getJSONObject("messageObject").getString("messageType");
    }

    private View row(int position) {
        return laidOutRow(ChatActivity.mRecyclerView, position);
    }

    @Test
    public void textMessagesTravelThroughTheBrokerBothWays() throws Exception {
        twoUsers("+915590100001", "Bina Chawla", "+915590100002", "Asha Bhat");
        ChatActivity chat = openConnected(chatIntent("false", null, null, "true"));
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        // The back end's channel: I publish to the friend's inbox and listen on mine.
        assertEquals(friendChannel.getSubscribe_topic(), ChatKeys.pubTopic);
        assertEquals(friendChannel.getPublish_topic(), ChatKeys.subTopic);
        assertFalse(loading.isShowing());
        assertEquals("Not Available", text(chat, R.id.lastSeen));

        // Blank input is not sent: the friend's first message is the next one.
        ChatKeys.messageChat.setText("   ");
        click(chat, R.id.buttonSend);
        assertEquals("Enter Your Message", ShadowToast.getTextOfLatestToast());

        ChatKeys.messageChat.setText("Hello Bina");
        click(chat, R.id.buttonSend);
        assertEquals("", ChatKeys.messageChat.getText().toString());
        JSONObject sent = friendReceives();
        assertEquals("Hello Bina", sent.getJSONObject("messageObject").getString("message"));
        assertEquals(me.get_id(), sent.getString("senderId"));
        assertEquals(friend.get_id(), sent.getString("receiverId"));
        String sentId = sent.getString("id");
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        waitUntil(() -> "1".equals(db.getChatStatus(sentId)));
        assertEquals("Hello Bina", text(row(0), R.id.myMessage));

        // The friend's phone acknowledges it: delivered.
        JSONObject ack = new JSONObject(sent.toString());
        ack.put("senderId", friend.get_id()).put("receiverId", me.get_id()).getJSONObject("messageObject").put("messageType", "received");
        peer.publish(friendChannel.getPublish_topic(), ack.toString().getBytes(), 1, false);
        waitUntil(() -> "2".equals(db.getChatStatus(sentId)));

        String replyId = fromFriend(UUID.randomUUID().toString(), "Hi Asha", "text", "", "");
        waitUntil(() -> ChatActivity.adapterChatArray.size() == 2);
        AdapterChatBeans reply = ChatActivity.adapterChatArray.get(1);
        assertFalse(reply.isSelfMessage());
        assertEquals("Hi Asha", text(row(1), R.id.myMessage));
        assertEquals(Gravity.LEFT, ((LinearLayout.LayoutParams) row(1).findViewById(R.id.linearMainAboveTime).getLayoutParams()).gravity);
        JSONObject replyAck = friendReceives();
        assertEquals("received", messageType(replyAck));
        assertEquals(replyId, replyAck.getString("id"));
        List<AdapterChatBeans> stored = db.getChatDataFromDb(friend.get_id());
        assertEquals(2, stored.size());
        assertEquals("Hi Asha", stored.get(1).getMyMessage());

    }

    @Test
    public void lastSeenCopyAndDelete() throws Exception {
        twoUsers("+915590100011", "Bina Gill", "+915590100012", "Asha Sood");
        api().myLastSeen(friendToken, Config.APP_PLATFORM, "friend-phone").execute();
        MyPrefs prefs = new MyPrefs(app());
        String friendLastSeen = api().lastSeen(friend.get_id(), prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId())
                .execute().body().getObject().getLast_seen_time();
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        db.insertChatHistory("old-1", friend.get_id(), "See you at six", "send", "1", "text", "1", "yes", "09:00 AM");
        db.insertChatHistory("old-2", friend.get_id(), "Fine", "receive", "2", "text", "-1", "no", "09:01 AM");

        ChatActivity chat = openConnected(chatIntent(friendLastSeen, friendChannel.getSubscribe_topic(),
                friendChannel.getPublish_topic(), "true"));
        assertEquals("Just now", text(chat, R.id.lastSeen));
        assertEquals(2, ChatActivity.adapterChatArray.size());

        row(0).findViewById(R.id.chatRelativeLayout).performLongClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.frward_app_bar).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.app_bar).getVisibility());
        click(chat, R.id.copyMenu);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("See you at six", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.app_bar).getVisibility());

        row(1).findViewById(R.id.chatRelativeLayout).performLongClick();
        click(chat, R.id.deleteChat);
        assertEquals("Message Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ChatActivity.adapterChatArray.size());
        assertEquals(1, db.getChatDataFromDb(friend.get_id()).size());

        // Leaving the chat records my last seen, which the friend can then read.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        waitUntil(() -> !"false".equals(api().lastSeen(me.get_id(), friendToken, Config.APP_PLATFORM, "friend-phone")
                .execute().body().getObject().getLast_seen_time()));
    }

    @Test
    public void pickedMediaIsUploadedAndItsLinkSent() throws Exception {
        twoUsers("+915590100021", "Bina Kohli", "+915590100022", "Asha Rane");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gpsFix(12.5, 77.25);
        ChatActivity chat = openConnected(chatIntent("false", friendChannel.getSubscribe_topic(), friendChannel.getPublish_topic(), "true"));

        File photo = new File(app().getExternalFilesDir(null), "holiday.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertEquals(Intent.ACTION_PICK, pick(chat, R.id.gallery, photo).getAction());
        JSONObject image = friendReceives();
        assertEquals("image", messageType(image));
        String imageUrl = image.getJSONObject("messageObject").getString("fileUrl");
        assertTrue(imageUrl, imageUrl.startsWith(backendUrl() + "media/") && imageUrl.endsWith("lorvevex.jpg"));
        File compressed = new File(AppDirectory.CROP_IMAGE, "holiday.jpg");
        assertEquals(compressed.length(), fetch(imageUrl).length);

        File clip = new File(app().getExternalFilesDir(null), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        pick(chat, R.id.video, clip);
        JSONObject video = friendReceives();
        assertEquals("video", messageType(video));
        assertEquals(2048, fetch(video.getJSONObject("messageObject").getString("fileUrl")).length);

        // The camera app is handed a content URI (a file URI ends the app on Android 7 and later) for the file it fills.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(chat, R.id.camera);
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (FileOutputStream out = new FileOutputStream(ChatActivity.mediaCaptureFileUri.getPath())) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("image", messageType(friendReceives()));

        click(chat, R.id.location);
        assertEquals("https://www.google.co.in/maps/@12.5,77.25,16z?hl=en", ChatKeys.messageChat.getText().toString());
        click(chat, R.id.buttonSend);
        assertEquals("https://www.google.co.in/maps/@12.5,77.25,16z?hl=en",
                friendReceives().getJSONObject("messageObject").getString("message"));
    }

    @Test
    public void receivedImageIsSavedWhenTapped() throws Exception {
        twoUsers("+915590100031", "Bina Mehta", "+915590100032", "Asha Kale");
        openConnected(chatIntent("false", friendChannel.getSubscribe_topic(), friendChannel.getPublish_topic(), "true"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ChatMediaInner uploaded = api().chatImageUpload(RequestBody.create(MediaType.parse("multipart/form-data"), jpeg.toByteArray()), "image")
                .execute().body().getObject();

        fromFriend(UUID.randomUUID().toString(), "sent:image", "image", uploaded.getImageUrl(), uploaded.getThumbnailUrl());
        waitUntil(() -> ChatActivity.adapterChatArray.size() == 1);
        // Once the acknowledgement is published the list is drawn afresh, so the arrow is tapped after that.
        waitUntil(() -> connectionHistory().contains("Published message:"));
        View arrowDown = row(0).findViewById(R.id.arrow_down);
        assertEquals(View.VISIBLE, arrowDown.getVisibility());
        arrowDown.performClick();
        String name = uploaded.getImageUrl().substring(uploaded.getImageUrl().lastIndexOf('/') + 1);
        File saved = new File(AppDirectory.CHAT_MEDIA + "/" + friend.get_id(), name);
        waitUntil(() -> saved.length() > 0 && saved.getAbsolutePath().equals(ChatActivity.localImagePathReceiver));
        // Tapped again, the saved copy opens in a viewer, handed over as a content URI.
        row(0).findViewById(R.id.chat_img).performClick();
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content", viewer.getData().getScheme());
    }

    @Test
    public void profileOpensOnlyWhenTheFriendAllowsIt() throws Exception {
        twoUsers("+915590100041", "Bina Rawat", "+915590100042", "Asha Dutt");
        ChatActivity chat = openConnected(chatIntent("false", friendChannel.getSubscribe_topic(), friendChannel.getPublish_topic(), "true"));
        waitUntil(() -> "female".equals(chat.gender));
        click(chat, R.id.infoLayout);
        Intent info = assertOpens(InfoActivity.class, chat);
        assertEquals("Bina Rawat", info.getStringExtra("chatName"));
        assertEquals("female", info.getStringExtra("gender"));
        assertEquals(friend.getPhonenumber(), info.getStringExtra("chatNumber"));

        ChatActivity hidden = openConnected(chatIntent("false", friendChannel.getSubscribe_topic(), friendChannel.getPublish_topic(), "false"));
        click(hidden, R.id.infoLayout);
        assertNull(shadowOf(hidden).getNextStartedActivity());
        assertEquals("Profile status is disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatDoesNotStartWithoutAChannelANetworkOrABroker() throws Exception {
        twoUsers("+915590100051", "Bina Grover", "+915590100052", "Asha Lamba");
        block(me.get_id(), true, friendToken);
        Robolectric.buildActivity(ChatActivity.class, chatIntent("false", null, null, "true")).setup();
        awaitToast("You cannot chat with this user");
        assertNull(ChatKeys.pubTopic);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        block(me.get_id(), false, friendToken);

        // No broker listening: the connect fails and says so.
        try (ServerSocket free = new ServerSocket(0)) {
            ChatKeys.port = String.valueOf(free.getLocalPort());
        }
        ChatActivity noBroker = Robolectric.buildActivity(ChatActivity.class,
                chatIntent("false", friendChannel.getSubscribe_topic(), friendChannel.getPublish_topic(), "true")).setup().get();
        awaitToast("Chat could not connect");
        assertEquals("Not Connected", text(noBroker, R.id.chatConnectProgress));
        assertFalse(ChatKeys.messageChat.isEnabled());

        online(false);
        ShadowToast.reset();
        Robolectric.buildActivity(ChatActivity.class, chatIntent("false", null, null, "true")).setup();
        assertEquals(app().getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertNull(ChatKeys.pubTopic);
    }
}
