package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.UserHomeInnerObject;
import com.lorvevex.android.controllers.subactivities.BlockedActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting.AccountSettings;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.Function;

/** The settings hub and its chat, notification and other settings, as a signed-up user reaches them. */
public class SettingsTest extends AppTestBase {

    private MyPrefs prefs;

    private void signIn(String phone) throws IOException {
        signUp(phone, "Settings " + phone.substring(phone.length() - 3));
        prefs = new MyPrefs(app());
    }

    /** Waits until the screen has handled this many settingCall replies (it logs each one), so a late reply can't overwrite a newer switch. */
    private static void awaitReplies(int count) {
        awaitReplies("Successs", count);
    }

    private static void awaitReplies(String tag, int count) {
        waitUntil(() -> ShadowLog.getLogsForTag(tag).size() == count);
    }

    /** Waits until the server's copy of a setting (read through newHomeCall) has the given value. */
    private void awaitServer(Function<UserHomeInnerObject, String> setting, String value) {
        waitUntil(() -> value.equals(setting.apply(home().getUserHome().getUserObject())));
    }

    @Test
    public void hubFetchesTheDeleteStatusAndOpensEachScreen() throws Exception {
        signIn("+9155110000101");
        api().requestAccountDelete("1234", "PENDING", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        SettingSecond hub = Robolectric.buildActivity(SettingSecond.class).setup().get();
        waitUntil(prefs::isAccountStatus);
        api().requestAccountDelete("1234", "CANCELLED", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        Robolectric.buildActivity(SettingSecond.class).setup();
        waitUntil(() -> !prefs.isAccountStatus());

        assertRowsOpen(hub, new int[]{R.id.chatSetting, R.id.notificationSetting, R.id.accountSetting, R.id.otherSetting, R.id.linkedAccounts},
                ChatSettings.class, NotificationSettings.class, AccountSettings.class, OtherSettings.class, LinkedAccounts.class);
    }

    @Test
    public void chatSwitchesAreSavedOnTheServerAndBlockedContactsOpen() throws Exception {
        signIn("+9155110000102");
        prefs.setLastSeenCheck(true);
        prefs.setShowProfile(true);
        ChatSettings screen = Robolectric.buildActivity(ChatSettings.class).setup().get();
        assertTrue(((SwitchCompat) screen.findViewById(R.id.readSwitch)).isChecked());
        click(screen, R.id.lastSeen);
        awaitServer(UserHomeInnerObject::getLast_seen_status, "false");
        awaitReplies(1);
        click(screen, R.id.showProfile);
        awaitServer(UserHomeInnerObject::getView_profile_status, "false");
        awaitReplies(2);
        click(screen, R.id.readSwitch);
        awaitServer(UserHomeInnerObject::getRead_recepit_status, "false");
        awaitReplies(3);
        assertFalse(prefs.isLastSeenCheck() || prefs.isShowProfile() || prefs.isReadRecipient());

        click(screen, R.id.blockedContacts);
        assertOpens(BlockedActivity.class, screen);

        online(false);
        click(screen, R.id.lastSeen);
        assertEquals(app().getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLastSeenCheck());
    }

    @Test
    public void notificationSwitchDecidesWhetherPushMessagesAreShown() throws Exception {
        signIn("+9155110000103");
        JsonObject off = new JsonObject();
        off.addProperty("notification_status", false);
        JsonObject body = new JsonObject();
        body.add("settingObject", off);
        api().settingCall(body, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        String chat = "{\"sender\":{\"phonenumber\":\"+919800000001\",\"name\":\"Anu\",\"_id\":\"u1\"},"
                + "\"publish_topic\":\"p\",\"receiver\":\"u2\",\"subscribe_topic\":\"s\",\"message\":\"hello\"}";

        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        assertFalse(((SwitchCompat) screen.findViewById(R.id.notifySwitch)).isChecked());
        deliverPush("chatNotification", chat);
        assertEquals(0, shadowOf(manager).size());

        click(screen, R.id.notifySwitch);
        awaitServer(UserHomeInnerObject::getNotification_status, "true");
        awaitReplies("Ankita Settings  ", 1);
        deliverPush("chatNotification", chat);
        assertEquals(1, shadowOf(manager).size());

        click(screen, R.id.notifySwitch);
        awaitServer(UserHomeInnerObject::getNotification_status, "false");
        awaitReplies("Ankita Settings  ", 2);
        assertFalse(prefs.isNotifyCheck());
    }

    @Test
    public void downloadVideosSwitchIsKeptOnTheDevice() throws Exception {
        signIn("+9155110000104");
        OtherSettings screen = Robolectric.buildActivity(OtherSettings.class).setup().get();
        assertTrue(((SwitchCompat) screen.findViewById(R.id.downloadSettings)).isChecked());
        click(screen, R.id.downloadSettings);
        assertFalse(prefs.isDownloadCheck());
        OtherSettings reopened = Robolectric.buildActivity(OtherSettings.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.downloadSettings)).isChecked());
    }
}
