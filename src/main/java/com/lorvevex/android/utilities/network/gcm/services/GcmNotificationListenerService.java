/*
 * Receives push messages and turns each into a system notification, choosing one of four paths by
 * the message's type: reward, chat, global or update. onMessageReceived creates fresh preference,
 * database and API helpers, and acts only when the user is logged in and has notifications
 * enabled. Each path rebuilds the shared builder field and posts under its own id. Chat messages
 * are collected in a static map keyed by their text and shown together as one inbox-style
 * notification under id 0. After reward, global and update messages, an API call fetches
 * notifications and stores each returned item in the local database.
 */
package com.lorvevex.android.utilities.network.gcm.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.HomeBeans;
import com.lorvevex.android.beans.HomeInner;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.beans.home.NotificationApi;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.receivers.NotificationCancelReceiver;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.network.gcm.beans.NotificationBean;
import com.lorvevex.android.utilities.network.gcm.beans.NotificationModel;
import com.lorvevex.android.utilities.network.gcm.beans.RewardsNotifcationBean;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiResponse;
import com.lorvevex.android.utilities.singleton.RewardModel;
import com.lorvevex.android.utilities.singleton.RewardsNotificationManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * This {link GcmListenerService} receives GCM messages and inflates the matching notification
 */
public class GcmNotificationListenerService extends GcmListenerService {

    /**
     * Count for the chat notification: it is loaded from preferences on each chat message,
     * replaced with the entry's incremented count, then saved back. Being static, it is shared by
     * every instance, even though chat is always posted under id 0.
     */
    public static int CHAT_NOTIFICATION_ID;
    /**
     * Each id comes from the clock, truncated to int, when the instance is created. Repeat
     * messages of one kind on the same instance therefore replace that kind's notification. The
     * two lowest bits tell the kinds apart (1, 2, 3), so they never replace one another or the
     * chat notification's id 0.
     */
    int GLOBAL_NOTIFICATION_ID = (int) System.currentTimeMillis() << 2 | 1, REWARD_NOTIFICATION_ID = GLOBAL_NOTIFICATION_ID + 1,
            UPDATE_NOTIFICATION_ID = GLOBAL_NOTIFICATION_ID + 2;
    int countRewrdsNotify = 0;
    RewardModel rewardModel = new RewardModel();

    private static final String TAG = "MyGCMListener";
    /**
     * Looked up again at the start of each message, before any handler posts with it.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Each handling method replaces this with a new builder, and the matching inflate method then
     * reads it. A handler must therefore build it before it calls its inflate method.
     */
    NotificationCompat.Builder mBuilder;
    MyPrefs myPrefs;
    DataBaseCurdOperation dataBaseCurdOperation;

    /**
     * Overwritten by each successful API response with the server's notification list.
     */
    ArrayList<ApiNotify> notifyArray;

    ApiResponse apiResponse;

    /**
     * Pending chat messages keyed by their text, static so they outlive a single instance.
     * Insertion order sets the order of the inbox lines. The map is emptied whenever the stored
     * chat id reads 0.
     */
    public static LinkedHashMap<String, NotificationModel> notificationLinkedHashMap = new LinkedHashMap<>();

    /**
     * Sentinel that equals itself and null, and prints as "null".
     */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    @Override
    public void onMessageReceived(final String from, final Bundle data) {
        // These helpers are recreated from the application context on each message, before
        // anything reads them.
        myPrefs = new MyPrefs(getApplicationContext());
        dataBaseCurdOperation = new DataBaseCurdOperation(getApplicationContext());
        apiResponse = new ApiResponse(getApplicationContext());
        notifyArray = new ArrayList<ApiNotify>();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The raw body string; for chat messages it is JSON, which is parsed again later straight
        // from the bundle.
        final String message = data.getString("body");
        Logger.LogError("GCMDataGCMData",data.toString());
        final String type = data.getString("type");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message + type);
        Log.d(TAG, "Data: " + data.toString());
        // Unless notifications are enabled and the user is logged in, the message is dropped with
        // no notification. This also skips the follow-up API call.
        if (myPrefs.isNotifyCheck() && myPrefs.isLogin()) {
            notificationHandling(type, message, data);
        }
    }

    private void notificationHandling(String type, String message, Bundle data) {
        inflateNotification(type, message, data);
    }

    private void inflateNotification(String type, String message, Bundle data) {
        // A null type makes the string switch throw NullPointerException. A type outside the four
        // cases shows nothing and makes no API call.
        switch (type) {
            case "reward":
                // The static reward counter rises before the notification is built, so it counts
                // every reward message that passes the checks in onMessageReceived.
                RewardsNotificationManager.rewardsCount++;
                handlingRewardNotification(message);
                // Chat messages skip this refresh; the other three kinds fetch and store the
                // server's notification list after posting.
                runnableApiCall();
                break;

            case "chatNotification":
                handlingChatNotification(message, data);
                break;

            case "global":
                handlingGlobalNotification(message);
                runnableApiCall();
                break;

            case "update":
                handlingUpdateNotification(message);
                runnableApiCall();
                break;
        }
    }

    private void runnableApiCall() {
        // Only onSuccess acts. Non-success responses, failures and missing connectivity are
        // ignored and leave the database unchanged.
        apiResponse.apiResponseCallBack(new ApiResponse.ApiResponseInterface() {
            @Override
            public void onSuccess(Response<HomeBeans> response) {
                HomeBeans homeBeans = response.body();
                // The list is stored only when the body's error flag is false.
                if (!homeBeans.isError()) {
                    responseHandling(homeBeans);
                }
            }

            @Override
            public void noSuccess(Response<HomeBeans> response) {

            }

            @Override
            public void onFailure(String message, Throwable t) {

            }

            @Override
            public void noInternet(boolean flag) {

            }
        });
    }

    private void responseHandling(HomeBeans homeBeans) {
        HomeInner homeInner = homeBeans.getObject();
        // Items are inserted one at a time in server order, and insertNotifyList decides what
        // happens to repeats.
        notifyArray = homeInner.getNotificatons();
        for (int incr = 0; incr < notifyArray.size(); incr++) {
            ApiNotify apiNotify = notifyArray.get(incr);
            dataBaseCurdOperation.insertNotifyList(apiNotify);
        }
    }

    /**
     * Same storage loop as responseHandling, but for a NotificationApi response whose object is
     * the list itself; the body is logged first.
     */
    private void getNotification(Response<NotificationApi> response) {
        Logger.LogError("GetList", response.body().toString());
        NotificationApi notificationApi = response.body();
        if (!notificationApi.isError()) {
            notifyArray = notificationApi.getObject();
            for (int incr = 0; incr < notifyArray.size(); incr++) {
                ApiNotify apiNotify = notifyArray.get(incr);
                dataBaseCurdOperation.insertNotifyList(apiNotify);
            }
        }
    }

    private void handlingUpdateNotification(String message) {
        Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        String url = "https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en";
        // The tap and the Update action both use the content intent, which opens a fixed web link.
        // The Cancel action broadcasts to NotificationCancelReceiver with this notification's id
        // in the notificationId extra.
        Intent updateNotification = new Intent(Intent.ACTION_VIEW);
        updateNotification.setData(Uri.parse(url));
        updateNotification.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent cancel = new Intent(getApplicationContext(), NotificationCancelReceiver.class);
        cancel.setAction("com.lorvevex.android.CANCEL_NOTIFICATION");
        cancel.putExtra("notificationId", UPDATE_NOTIFICATION_ID);
        // FLAG_CANCEL_CURRENT replaces any earlier cancel PendingIntent that has request code 0,
        // so its extra carries the current instance's update id.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cancel, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, updateNotification, PendingIntent.FLAG_CANCEL_CURRENT);
        // Below API 21 the launcher icon is the small icon. From API 21 on, app_icon is used,
        // tinted with the primary color.
        if (Build.VERSION.SDK_INT < 21) {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.app_icon).setColor((this.getResources().getColor(R.color.colorPrimary)));
        }
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message).setAutoCancel(true)
                .addAction(R.mipmap.ic_gcm_update, "Update", contentIntent)
                .addAction(R.mipmap.ic_gcm_cancel, "Cancel", cancelPendingIntent)
                .setLargeIcon(iconBitmap);

        // Must follow the builder setup above, because inflateUpdateBuilder reads mBuilder and
        // adds the defaults and the tap intent before posting.
        inflateUpdateBuilder(contentIntent);
    }

    private void inflateUpdateBuilder(PendingIntent contentIntent) {
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(UPDATE_NOTIFICATION_ID, mBuilder.build());
    }

    private void handlingRewardNotification(String message) {
        // The message is wrapped in a bean and also passed on as raw text, which is what the
        // notification shows.
        RewardsNotifcationBean rewardsNotifcationBean = storeRewardMessage(message);
        sendRewardNotification(rewardsNotifcationBean, message);
    }

    private void sendRewardNotification(RewardsNotifcationBean rewardsNotifcationBean, String message) {
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setNotifyName(rewardsNotifcationBean.getMessage());
        notificationBean.setNotifytype("rewards");
        PendingIntent contentIntent;
        Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Intent rewardIntent;
        // Logged-in users open DrawerActivity with fromGCM set to fromRewards; other users go to
        // SplashActivity with no extras.
        if (myPrefs.isLogin()) {
            rewardIntent = new Intent(this, DrawerActivity.class);
            rewardIntent.putExtra("fromGCM", "fromRewards");
            rewardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            rewardIntent = new Intent(this, SplashActivity.class);
            rewardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        rewardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The reward and global notifications both target DrawerActivity. Each uses its own
        // notification id as request code, so neither cancels the other's earlier PendingIntent.
        contentIntent = PendingIntent.getActivity(this, REWARD_NOTIFICATION_ID, rewardIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT < 21) {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.app_icon).setColor((this.getResources().getColor(R.color.colorPrimary)));
        }
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message).setAutoCancel(true)
                .setLargeIcon(iconBitmap);
        inflateRewardBuilder(contentIntent);
    }

    /**
     * Same steps as the update and global inflaters; only the notification id differs.
     */
    private void inflateRewardBuilder(PendingIntent contentIntent) {
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(REWARD_NOTIFICATION_ID, mBuilder.build());
    }

    private RewardsNotifcationBean storeRewardMessage(String message) {
        RewardsNotifcationBean rewardsNotifcationBean = new RewardsNotifcationBean();
        rewardsNotifcationBean.setMessage(message);
        return rewardsNotifcationBean;
    }

    private void handlingChatNotification(String message, Bundle data) {
        String messageWho, subscribeTopic, senderId, senderName, senderNumber, publishTopic, receiverId;
        String bodyData = data.getString("body");
        // Every key read below is required. A missing key or malformed JSON throws, the catch
        // drops it, and no chat notification appears.
        try {
            JSONObject bodyJson = new JSONObject(bodyData);
            // The sender is read as a string and parsed again, so this works whether the payload
            // nests it as an object or as a JSON-encoded string.
            String senderUserDetails = bodyJson.getString("sender");
            JSONObject senderUserJson = new JSONObject(senderUserDetails);
            senderNumber = senderUserJson.getString("phonenumber");
            senderName = senderUserJson.getString("name");
            senderId = senderUserJson.getString("_id");
            publishTopic = bodyJson.getString("publish_topic");
            receiverId = bodyJson.getString("receiver");
            subscribeTopic = bodyJson.getString("subscribe_topic");
            messageWho = bodyJson.getString("message");
            clubNotification(messageWho, senderName, senderNumber, senderId, publishTopic, subscribeTopic, receiverId);
        } catch (Exception e) {

        }
    }

    private void clubNotification(String messageWho, String senderName, String senderNumber, String senderId, String publishTopic, String subscribeTopic, String receiverId) {
        NotificationModel model;
        String key, mapKey;
        // Null or empty message text shows nothing and leaves the map and the stored id untouched.
        if (messageWho != null && messageWho.length() > 0) {
            CHAT_NOTIFICATION_ID = myPrefs.getNotificationId();
            // A stored id of 0 is treated as a fresh start: earlier messages are dropped from the
            // map, so the inbox lists only new ones.
            if (CHAT_NOTIFICATION_ID == 0) {
                notificationLinkedHashMap.clear();
            }
            Logger.LogError("NOTIFICATION_ID1 ", "" + CHAT_NOTIFICATION_ID);

            // Entries are keyed by message text, so identical texts share one entry even when they
            // come from different senders. For example, "hi" then "ok" gives two inbox lines, but
            // "hi" twice gives one.
            key = messageWho;
            mapKey = key;

            model = notificationLinkedHashMap.get(mapKey);
            Logger.LogError("NOTIFICATION_ID2", "" + model + "NOTIFICATION_ID3" + key);
            if (model != null) {
                // A repeated text first triggers a cancel through UtilHandler and is then posted
                // again below.
                UtilHandler.cancelNotification(getApplicationContext());
            } else {
                model = new NotificationModel(0, messageWho);
                notificationLinkedHashMap.put(mapKey, model);
            }
            // The stored chat id becomes this entry's incremented count. Saving it to preferences
            // means the next message skips the clear above, unless that value is 0.
            CHAT_NOTIFICATION_ID = model.incrementNotifCount();
            model.setMessage(messageWho);
            myPrefs.setNotificationId(CHAT_NOTIFICATION_ID);
            // senderName becomes the title, and the message text becomes the collapsed content
            // line.
            inflateNotificationChat(messageWho, senderName, notificationLinkedHashMap.size(), senderNumber, senderId, publishTopic, subscribeTopic, receiverId);
        }
    }

    private void inflateNotificationChat(String messageWho, String persons, int size, String senderNumber, String senderId, String publishTopic, String subscribeTopic, String receiverId) {
        PendingIntent contentIntent;
        Intent notificationIntent;
        Bundle extras;
        Bitmap iconBitmap;
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // Logged-in users open ChatActivity with sender, topic and receiver extras plus a
        // fromNotification marker; other users get SplashActivity.
        if (myPrefs.isLogin()) {
            notificationIntent = new Intent(this, ChatActivity.class);
            extras = new Bundle();
            extras.putString("senderName", persons);
            extras.putString("senderNumber", senderNumber);
            extras.putString("publishTopic", publishTopic);
            extras.putString("subscribeTopic", subscribeTopic);
            extras.putString("senderId", senderId);
            extras.putString("receiverId", receiverId);
            extras.putString("fromNotification", "fromNotification");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.putExtras(extras);
        } else {
            notificationIntent = new Intent(this, SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous chat PendingIntent, so a
        // tap opens the latest sender's chat even when the inbox lists several.
        contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT < 21) {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.app_icon).setColor((this.getResources().getColor(R.color.colorPrimary)));
        }
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setContentIntent(contentIntent);
        inboxStyle.setBigContentTitle(persons);
        // One inbox line per distinct pending chat message
        String[] events = new String[notificationLinkedHashMap.size()];
        // Lines follow the map's insertion order, so the first distinct text received is listed
        // first. The list of values is rebuilt from the map on each pass.
        for (int ii = 0; ii < notificationLinkedHashMap.size(); ii++) {
            NotificationModel model = new ArrayList<NotificationModel>(notificationLinkedHashMap.values()).get(ii);
            events[ii] = model.message;
            inboxStyle.addLine(events[ii]);
        }
        mBuilder.setContentTitle(persons)
                .setContentText(messageWho).setAutoCancel(true)
                .setLargeIcon(iconBitmap)
                .setStyle(inboxStyle).setPriority(Notification.PRIORITY_HIGH);
        // Every chat message posts under id 0, so all pending chats share one notification that is
        // replaced each time.
        mNotificationManager.notify(0, mBuilder.build());
    }

    private void handlingGlobalNotification(String message) {

        PendingIntent contentIntent;
        Intent notificationIntent;
        Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // Unlike the reward path, logged-in users reach DrawerActivity with no extra.
        if (myPrefs.isLogin()) {
            notificationIntent = new Intent(this, DrawerActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            notificationIntent = new Intent(this, SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent = PendingIntent.getActivity(this, GLOBAL_NOTIFICATION_ID,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT < 21) {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher);
        } else {
            mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.app_icon).setColor((this.getResources().getColor(R.color.colorPrimary)));
        }
        // The title is the app name and the text is the raw message, the same layout as the reward
        // notification.
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message).setAutoCancel(true)
                .setLargeIcon(iconBitmap);
        inflateBuilderGlobal(contentIntent);
    }

    private void inflateBuilderGlobal(PendingIntent contentIntent) {
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(GLOBAL_NOTIFICATION_ID, mBuilder.build());
    }

}
