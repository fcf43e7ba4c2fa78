package com.lorvevex.android.chatcontents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.chatcontents.chatactivity.ChatActivity;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Chats tab of DrawerActivity: friends found among the uploaded phone book, search, refresh, long-press menu. */
public class ChatFragmentTest extends AppTestBase {

    private DrawerActivity drawer;
    private ChatFragment chats;

    /** Uploads the signed-in user's phone book (name, number pairs) as the contact sync does. */
    private void uploadContacts(String... namesAndNumbers) throws Exception {
        JsonArray add = new JsonArray();
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            JsonObject contact = new JsonObject();
            contact.addProperty("name", namesAndNumbers[i]);
            contact.addProperty("phonenumber", namesAndNumbers[i + 1]);
            add.add(contact);
        }
        JsonObject book = new JsonObject();
        book.add("add", add);
        JsonObject body = new JsonObject();
        body.add("phonebook", book);
        MyPrefs prefs = new MyPrefs(app());
        api().uploadUserContactNew(body, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
    }

    /** Opens the drawer as the signed-in user and switches to the Chats tab. */
    private void openChats() {
        drawer = openTab(1);
        idle();
        chats = fragment(drawer, ChatFragment.class);
    }

    private View row(int position) {
        return laidOutRow(chats.chatList, position);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = chats.chatList.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(text(row(i), R.id.personName));
        }
        return names;
    }

    private int rowOf(String name) {
        return names().indexOf(name);
    }

    @Test
    public void friendsAmongContactsAreListedSearchedAndRefreshed() throws Exception {
        signUp("+915590000001", "Bina Dasgupta");
        SignUpUser chetan = signUp("+915590000002", "Chetan Raman");
        api().myLastSeen(new MyPrefs(app()).getAuthToken(), Config.APP_PLATFORM, "chetan-phone").execute();
        signUp("+915590000004", "Deepa Nairobi");
        signUp("+915590000003", "Asha Iyengar");
        uploadContacts("Bina", "+915590000001", "Chetan", "+91 55900 00002", "Nobody", "+915590000099");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);

        openChats();
        waitUntil(() -> chats.chatList.getAdapter() != null && chats.chatList.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Bina", "Chetan"), names());
        assertEquals(View.GONE, chats.updatingChat.getVisibility());
        assertEquals(2, new DataBaseCurdOperation(app()).getFriendList().size());

        chats.searchView.setQuery("CHE", false);
        assertEquals(Arrays.asList("Chetan"), names());
        // The filtered row opens the chat with that friend, with his channel and last seen.
        row(0).findViewById(R.id.myChatPerson).performClick();
        waitUntil(() -> chats.lastSeen != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent chat = assertOpens(ChatActivity.class, drawer);
        assertEquals(chetan.get_id(), chat.getStringExtra("_id"));
        assertEquals("Chetan", chat.getStringExtra("chatName"));
        assertTrue(chat.getStringExtra("pubTopic").endsWith("/" + chetan.get_id()));
        assertTrue(chat.getStringExtra("lastSeen").matches("\\d{4}-\\d\\d-\\d\\dT.*"));
        chats.searchView.setQuery("", false);
        assertEquals(2, names().size());

        // Deepa is added to the phone book; a pull finds her, the spinner stops after 2 s.
        uploadContacts("Deepa", "+915590000004");
        pullToRefresh(chats.swipeRefreshLayout);
        assertTrue(chats.swipeRefreshLayout.isRefreshing());
        assertFalse(chats.swipeRefreshLayout.isEnabled());
        waitUntil(() -> names().contains("Deepa"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(chats.swipeRefreshLayout.isRefreshing());
        assertTrue(chats.swipeRefreshLayout.isEnabled());
    }

    @Test
    public void withoutContactsPermissionNothingLoadsAndOfflineTheStoredCopyShows() throws Exception {
        signUp("+915590000011", "Bina Kapoor");
        signUp("+915590000012", "Asha Menon");
        uploadContacts("Bina", "+915590000011");

        openChats();
        idle();
        assertNull(chats.chatList.getAdapter());
        assertEquals(View.VISIBLE, chats.nofrndtext.getVisibility());
        pullToRefresh(chats.swipeRefreshLayout);
        assertEquals(ChatFragment.REQUEST_CONTACT_PERMISSION, shadowOf(drawer).getLastRequestedPermission().requestCode);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openChats();
        waitUntil(() -> names().equals(Arrays.asList("Bina")));

        online(false);
        openChats();
        assertEquals(Arrays.asList("Bina"), names());
        assertEquals(View.GONE, chats.nofrndtext.getVisibility());
        assertEquals(View.GONE, chats.updatingChat.getVisibility());
    }

    @Test
    public void longPressDeletesTheChatOrBlocksTheFriend() throws Exception {
        SignUpUser bina = signUp("+915590000021", "Bina Sethi");
        SignUpUser chetan = signUp("+915590000022", "Chetan Joshi");
        signUp("+915590000023", "Hari Lal");
        String hariToken = new MyPrefs(app()).getAuthToken();
        SignUpUser me = signUp("+915590000024", "Asha Pillai");
        block(me.get_id(), true, hariToken);
        uploadContacts("Bina", "+915590000021", "Chetan", "+915590000022", "Hari", "+915590000023");
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        db.insertChatHistory("m1", bina.get_id(), "Hello", "receive", "1", "text", "-1", "no", "10:00 AM");
        db.insertChatHistory("m2", chetan.get_id(), "Hi", "send", "1", "text", "-1", "yes", "10:05 AM");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openChats();
        waitUntil(() -> names().size() == 3);
        assertEquals("Received a message", text(row(rowOf("Bina")), R.id.message));

        // Hari has blocked me: no channel, so only a toast.
        row(rowOf("Hari")).findViewById(R.id.myChatPerson).performLongClick();
        assertEquals(app().getString(R.string.blocked), ShadowToast.getTextOfLatestToast());
        // While searching, a row shows its own friend's last message and a long press checks the friend shown.
        chats.searchView.setQuery("che", false);
        assertEquals("Sent a message", text(row(0), R.id.message));
        chats.searchView.setQuery("har", false);
        ShadowToast.reset();
        row(0).findViewById(R.id.myChatPerson).performLongClick();
        assertEquals(app().getString(R.string.blocked), ShadowToast.getTextOfLatestToast());
        chats.searchView.setQuery("", false);

        row(rowOf("Bina")).findViewById(R.id.myChatPerson).performLongClick();
        android.support.v7.app.AlertDialog options = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = options.getListView();
        assertEquals("Delete chat", items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Chat with Bina", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db.getMessageTypeAndLastMessage(bina.get_id()).getMessageType());

        row(rowOf("Chetan")).findViewById(R.id.myChatPerson).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        awaitToast("Chetan Joshi is blocked");
        waitUntil(() -> !names().contains("Chetan"));
        assertEquals(1, db.getBlockedFriends().size());
        FriendsInnerPojo blocked = api().myFriendList(new MyPrefs(app()).getAuthToken(), Config.APP_PLATFORM, "x")
                .execute().body().getObject().getBlockFriends().get(0);
        assertEquals("Chetan", blocked.getName());
    }
}
