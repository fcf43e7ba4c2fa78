package com.lorvevex.android.controllers.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.PhoneBook;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.services.ChatHeadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

/** The friend's profile (InfoActivity, UserImage), the blocked list, the phone-book reader and the chat head. */
public class ChatProfileScreensTest extends AppTestBase {

    @Test
    public void friendProfileShowsAndItsPhotoIsSaved() throws Exception {
        signUp("+915590200001", "Asha Varma");
        String photo = backendUrl() + "art/bina.png";
        // The extras ChatActivity.visitProfile sends once the friend's profile data has arrived.
        Intent open = new Intent(app(), InfoActivity.class).putExtra("_id", "friend-1").putExtra("chatName", "Bina Varma")
                .putExtra("gender", "female").putExtra("chatNumber", "+915590200002").putExtra("userImageUrl", photo);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, open).setup().get();
        assertEquals("Bina Varma", text(info, R.id.name));
        assertEquals("female", text(info, R.id.userGender));
        assertEquals("+915590200002", text(info, R.id.mobileText));
        info.findViewById(R.id.userFull).performClick();
        Intent full = assertOpens(UserImage.class, info);
        assertEquals(photo, full.getStringExtra("UserImageUrl"));

        UserImage image = Robolectric.buildActivity(UserImage.class, full).setup().get();
        image.findViewById(R.id.saveImage).performClick();
        assertEquals(UserImage.REQUEST_WRITE_STORAGE_PERMISSION, shadowOf(image).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle();
        image.findViewById(R.id.saveImage).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(photo), shadowOf(request).getUri());
        assertEquals(Uri.parse("file://" + AppDirectory.OTHER_USER_IMAGE + "/userImageFile.jpg"), shadowOf(request).getDestination());

        // Without a photo the gender's placeholder is shown.
        open.putExtra("userImageUrl", "null");
        InfoActivity noPhoto = Robolectric.buildActivity(InfoActivity.class, open).setup().get();
        assertEquals(R.mipmap.ic_female, shadowOf(((ImageView) noPhoto.findViewById(R.id.userFull)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void blockedUserIsUnblocked() throws Exception {
        String friendId = signUp("+915590200011", "Bina Bakshi").get_id();
        signUp("+915590200012", "Asha Bakshi");
        MyPrefs prefs = new MyPrefs(app());
        block(friendId, true, prefs.getAuthToken());
        // Stored as ChatFragment stores a blocked friend; a second row points at no user.
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        FriendsInnerPojo bina = new FriendsInnerPojo();
        bina.set_id(friendId);
        bina.setName("Bina");
        db.insertBlockedList(bina);
        FriendsInnerPojo gone = new FriendsInnerPojo();
        gone.set_id("no-such-user");
        gone.setName("Gone");
        db.insertBlockedList(gone);

        BlockedActivity blocked = Robolectric.buildActivity(BlockedActivity.class).setup().get();
        RecyclerView list = blocked.findViewById(R.id.blockList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, blocked.findViewById(R.id.noBlocked).getVisibility());

        unblockButton(list, 1).performClick();
        awaitToast("No such user");
        assertEquals(2, list.getAdapter().getItemCount());

        online(false);
        unblockButton(list, 0).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        online(true);

        unblockButton(list, 0).performClick();
        awaitToast("Bina Bakshi is unblocked");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, db.getBlockedFriends().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(api().myFriendList(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().body()
                .getObject().getBlockFriends().isEmpty());
    }

    private static View unblockButton(RecyclerView list, int position) {
        return laidOutRow(list, position).findViewById(R.id.unblockButton);
    }

    @Test
    public void phoneBookIsReadIntoADeDuplicatedList() throws Exception {
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        InviteSaveContacts empty = Robolectric.buildActivity(InviteSaveContacts.class).setup().get();
        assertTrue(empty.inviteArray.isEmpty());
        assertEquals("No contacts in your contact list.", ShadowToast.getTextOfLatestToast());

        book.edit("1", "Bina", "+91 55902 00021");
        book.edit("2", "Bina", "+915590200021");
        book.edit("3", "Chetan", "98450-12345");
        book.edit("4", "Dev", " ");
        InviteSaveContacts invite = Robolectric.buildActivity(InviteSaveContacts.class).setup().get();
        assertEquals(2, invite.inviteArray.size());
        assertEquals(Arrays.asList("Bina", "+915590200021"),
                Arrays.asList(invite.inviteArray.get(0).getPersonName(), invite.inviteArray.get(0).getPersonNumber()));
        assertEquals("98450-12345", invite.inviteArray.get(1).getPersonNumber());
    }

    @Test
    public void chatHeadFloatsOpensItsDialogOnATapAndGoesAwayWhenStopped() {
        Intent start = new Intent(app(), ChatHeadService.class).putExtra("clientNumber", "+915590200031")
                .putExtra("clientUrl", "https://client.example");
        ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class, start).create();
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        View head = windows.getViews().get(0);
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(start, 0, 1));
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) head.getLayoutParams();
        assertEquals(0, place.x);
        assertEquals(100, place.y);

        // A drag moves the head; a tap opens the client dialog.
        long now = SystemClock.uptimeMillis();
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 260, 340, 0));
        assertEquals(60, place.x);
        assertEquals(140, place.y);
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 260, 340, 0));
        assertNull(ShadowDialog.getLatestDialog());
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 203, 298, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelLayout).performClick();
        assertFalse(dialog.isShowing());

        controller.destroy();
        assertTrue(windows.getViews().isEmpty());
    }
}
