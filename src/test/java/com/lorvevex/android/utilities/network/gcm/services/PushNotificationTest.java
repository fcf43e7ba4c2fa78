package com.lorvevex.android.utilities.network.gcm.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.jsonclasses.EntryId;
import com.lorvevex.android.utilities.singleton.RewardsNotificationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

public class PushNotificationTest extends AppTestBase {

    /** A signed-up user with notifications on (as SignupActivity stores them) who has earned once, so the
     *  Home list the service refreshes after a reward, global or update message is not empty. */
    private MyPrefs earner(String phone, String name) throws Exception {
        signUp(phone, name);
        MyPrefs prefs = new MyPrefs(app());
        prefs.setNotifyCheck(true);
        api().watchedFullVideo(new EntryId("adv-1001"), prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        return prefs;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification onlyNotification() {
        List<Notification> all = notifications().getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static Intent opens(PendingIntent pending) {
        return shadowOf(pending).getSavedIntent();
    }

    private void waitForHomeRefresh() {
        waitUntil(() -> !new DataBaseCurdOperation(app()).getNotifyList().isEmpty());
    }

    @Test
    public void rewardOpensTheActivityTabWithItsCount() throws Exception {
        earner("+915513000001", "Push Rewarded");
        int before = RewardsNotificationManager.rewardsCount;
        deliverPush("reward", "You earned Rs. 2.0 for watching Monsoon Sale.");

        Notification n = onlyNotification();
        assertEquals("LorveVex", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You earned Rs. 2.0 for watching Monsoon Sale.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(before + 1, RewardsNotificationManager.getDefault().updateRewardNotification());
        waitForHomeRefresh();
        assertTrue(new DataBaseCurdOperation(app()).getNotifyList().get(0).getNotification_message().startsWith("You earned"));

        Intent open = opens(n.contentIntent);
        assertEquals(DrawerActivity.class.getName(), open.getComponent().getClassName());
        DrawerActivity drawer = start(DrawerActivity.class, open);
        assertEquals(3, DrawerActivity.viewPager.getCurrentItem());
        TabLayout tabs = drawer.findViewById(R.id.tabs);
        TextView badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.tabText1);
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    @Test
    public void chatMessagesGroupInOneInboxThatOpensTheChat() throws Exception {
        signUp("+915513000002", "Push Chatter");
        MyPrefs prefs = new MyPrefs(app());
        prefs.setNotifyCheck(true);
        String body = "{\"sender\":{\"phonenumber\":\"+915513000003\",\"name\":\"Bina Das\",\"_id\":\"friend-1\"},"
                + "\"publish_topic\":\"pub/1\",\"receiver\":\"me-1\",\"subscribe_topic\":\"sub/1\",\"message\":\"%s\"}";
        deliverPush("chatNotification", String.format(body, "Hi"));
        deliverPush("chatNotification", String.format(body, "Are you there?"));
        deliverPush("chatNotification", String.format(body, "Hi"));

        Notification n = onlyNotification();
        assertEquals("Bina Das", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertArrayEquals(new String[]{"Hi", "Are you there?"}, new String[]{lines[0].toString(), lines[1].toString()});
        assertEquals(2, prefs.getNotificationId());

        Intent open = opens(n.contentIntent);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("fromNotification", open.getStringExtra("fromNotification"));
        assertEquals("Bina Das", open.getStringExtra("senderName"));
        assertEquals("+915513000003", open.getStringExtra("senderNumber"));
        assertEquals("friend-1", open.getStringExtra("senderId"));
        assertEquals("me-1", open.getStringExtra("receiverId"));
        assertEquals("pub/1", open.getStringExtra("publishTopic"));
        assertEquals("sub/1", open.getStringExtra("subscribeTopic"));
    }

    @Test
    public void globalOpensTheDrawerAndLeavesAnUnreadRewardAndUpdateStanding() throws Exception {
        earner("+915513000004", "Push Global");
        GcmNotificationListenerService running = deliverPush("reward", "You earned Rs. 2.0 for watching Monsoon Sale.");
        deliverPush(running, "global", "Bina Das joined your network.");
        deliverPush(running, "update", "A new version of the app is available.");

        assertEquals(3, notifications().size());
        Notification reward = null, n = null;
        for (Notification each : notifications().getAllNotifications()) {
            String text = each.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            reward = text.startsWith("You earned") ? each : reward;
            n = text.startsWith("Bina Das joined") ? each : n;
        }
        Intent open = opens(n.contentIntent);
        assertEquals(DrawerActivity.class.getName(), open.getComponent().getClassName());
        assertNull(open.getStringExtra("fromGCM"));
        waitForHomeRefresh();
        // The older reward keeps a working tap.
        assertFalse(shadowOf(reward.contentIntent).isCanceled());
        assertEquals("fromRewards", opens(reward.contentIntent).getStringExtra("fromGCM"));
    }

    @Test
    public void updateOffersTheStorePageOrCancel() throws Exception {
        earner("+915513000005", "Push Updater");
        deliverPush("update", "A new version of the app is available.");

        Notification n = onlyNotification();
        assertEquals("Update", n.actions[0].title.toString());
        assertEquals("Cancel", n.actions[1].title.toString());
        Intent store = opens(n.actions[0].actionIntent);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvevex.android&hl=en", store.getDataString());
        assertEquals(store.getDataString(), opens(n.contentIntent).getDataString());
        waitForHomeRefresh();

        n.actions[1].actionIntent.send();
        idle();
        assertEquals(0, notifications().size());
    }

    @Test
    public void nothingIsShownWhenOffLoggedOutUnknownOrUnreadable() throws Exception {
        signUp("+915513000006", "Push Silenced");
        MyPrefs prefs = new MyPrefs(app());
        int before = RewardsNotificationManager.rewardsCount;
        deliverPush("reward", "notifications are off");
        assertEquals(before, RewardsNotificationManager.rewardsCount);

        prefs.setNotifyCheck(true);
        deliverPush("promotion", "unknown kind");
        deliverPush("chatNotification", "not json");
        deliverPush("chatNotification", "{\"sender\":{\"phonenumber\":\"1\",\"name\":\"B\",\"_id\":\"f\"},"
                + "\"publish_topic\":\"p\",\"receiver\":\"r\",\"subscribe_topic\":\"s\",\"message\":\"\"}");
        prefs.setIsLogin(false);
        deliverPush("global", "logged out");
        assertEquals(0, notifications().size());
        assertEquals(0, prefs.getNotificationId());
    }
}
