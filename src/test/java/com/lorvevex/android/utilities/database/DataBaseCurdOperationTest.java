package com.lorvevex.android.utilities.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.home.ApiNotify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseCurdOperationTest {

    private final DataBaseCurdOperation db = new DataBaseCurdOperation(RuntimeEnvironment.getApplication());

    @Test
    public void blockedFriendIsStoredAndReadBackByPosition() {
        FriendsInnerPojo friend = new FriendsInnerPojo();
        friend.set_id("u42");
        friend.setName("Asha");
        friend.setPhonenumber("+919800000042");
        friend.setImage_url("http://127.0.0.1/media/a.jpg");
        db.insertBlockedList(friend);

        assertTrue(db.checkIsBlockedExists("u42"));
        ArrayList<FriendsInnerPojo> blocked = db.getBlockedFriends();
        assertEquals(1, blocked.size());
        assertEquals("u42", blocked.get(0).get_id());
        assertEquals("Asha", blocked.get(0).getName());
        assertEquals("+919800000042", blocked.get(0).getPhonenumber());

        db.deleteBlockedUser("u42");
        assertFalse(db.checkIsBlockedExists("u42"));
    }

    @Test
    public void notificationExistenceIsDecidedByItsTime() {
        ApiNotify notify = new ApiNotify();
        notify.set_id("n1");
        notify.setNotification_message("Reward credited");
        notify.setDate("2026-12-17T10:00:00Z");
        notify.setNotification_type("reward");
        db.insertNotifyList(notify);

        assertTrue(db.checkIsNotificationExist("2026-12-17T10:00:00Z"));
        assertFalse(db.checkIsNotificationExist("2026-12-17T11:00:00Z"));
        assertEquals("Reward credited", db.getNotifyList().get(0).getNotification_message());
        db.deleteNotifyList();
        assertTrue(db.getNotifyList().isEmpty());
    }
}
