package com.lorvevex.android.syncadaptercontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.PhoneBook;
import com.lorvevex.android.beans.chat.friendlist.FriendsInnerPojo;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSyncTest extends AppTestBase {

    private final Account account = AuthenticatorService.GetAccount();
    private PhoneBook book;
    private MyPrefs prefs;
    private DataBaseCurdOperation db;

    @Before
    public void setUp() {
        book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        prefs = new MyPrefs(app());
        db = new DataBaseCurdOperation(app());
    }

    @Test
    public void syncAccountAndAdapterRunFirstUploadThenDeltaAndDailyReport() throws Exception {
        signUp("+91551000001", "Mira Sync");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        book.edit("1", "Rafi", "+9155 1099 901");

        SyncUtils.CreateSyncAccount(app());
        assertEquals(1, AccountManager.get(app()).getAccountsByType(SyncUtils.ACCOUNT_TYPE).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, SyncUtils.AUTHORITY));
        assertTrue(ContentResolver.getSyncAutomatically(account, SyncUtils.AUTHORITY));
        assertEquals("lorvevex.com", metaData(AccountManager.ACTION_AUTHENTICATOR_INTENT, AuthenticatorService.class,
                AccountManager.AUTHENTICATOR_META_DATA_NAME).getAttributeValue(ANDROID, "accountType"));
        XmlResourceParser syncAdapter = metaData("android.content.SyncAdapter", SyncService.class, "android.content.SyncAdapter");
        assertEquals(SyncUtils.ACCOUNT_TYPE, syncAdapter.getAttributeValue(ANDROID, "accountType"));
        assertEquals(SyncUtils.AUTHORITY, syncAdapter.getAttributeValue(ANDROID, "contentAuthority"));

        // The system binds SyncService and starts a sync through the binder it returns.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(
                Robolectric.buildService(SyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter")));
        adapter.startSync(null, SyncUtils.AUTHORITY, account, new Bundle());
        waitUntil(() -> prefs.isContactUploaded() && SyncAdapter.getCurrentDate().equals(prefs.getUserDetailsSyncTime()));
        assertEquals("+91551099901", db.getAllUpdatedOrInsertedContact("uploaded").get(0).getPhonenumber());

        // Later syncs send the delta: a contact the observer recorded as new gets uploaded.
        db.insertServerContact("2", "Noor", "+91551099902", "inserted", "newNumber", "newName");
        adapter.startSync(null, SyncUtils.AUTHORITY, account, new Bundle());
        waitUntil(() -> db.getAllUpdatedOrInsertedContact("inserted").isEmpty());
        assertEquals(2, db.getAllUpdatedOrInsertedContact("uploaded").size());
    }

    @Test
    public void firstUploadSendsPhoneBookOnceAndRefreshesFriendsAndBlocked() throws Exception {
        SignUpUser friend = signUp("+91551000011", "Tara Friend");
        SignUpUser blocked = signUp("+91551000012", "Kian Blocked");
        signUp("+91551000013", "Mira Main");
        block(blocked.get_id(), true, prefs.getAuthToken());
        FriendsInnerPojo stale = new FriendsInnerPojo();
        stale.set_id("gone");
        stale.setName("Old friend");
        db.insertFriendsList(stale);
        book.edit("1", "Zoe (same number)", "+91551000011");
        book.edit("2", "Tara", "+9155 1000 011");
        book.edit("3", "Kian", "+91551000012");
        book.edit("4", "Stranger", "+91551099999");
        book.edit("5", "No Number", null);

        new ContactLastSyncSaving(app()).execute();
        waitUntil(() -> db.checkIsFriendExists(friend.get_id()));

        assertTrue(prefs.isContactUploaded());
        // Numbers without spaces, once each: the name sorting first keeps a shared number.
        assertEquals(3, db.getAllUpdatedOrInsertedContact("uploaded").size());
        List<FriendsInnerPojo> friends = db.getFriendList();
        assertEquals(1, friends.size());
        assertEquals(friend.get_id(), friends.get(0).get_id());
        assertEquals("Tara", friends.get(0).getName());
        assertEquals(blocked.get_id(), db.getBlockedFriends().get(0).get_id());
        assertEquals(1, db.getBlockedFriends().size());
    }

    @Test
    public void deltaUploadSendsOnlyInsertedAndUpdatedContacts() throws Exception {
        signUp("+91551000021", "Ada Known");
        SignUpUser added = signUp("+91551000022", "Ben Added");
        SignUpUser moved = signUp("+91551000023", "Cy Moved");
        signUp("+91551000024", "Mira Delta");
        db.insertServerContact("1", "Ada", "+91551000021", "uploaded", "newNumber", "newName");
        db.insertServerContact("2", "Ben", "+91551000022", "inserted", "newNumber", "newName");
        db.insertServerContact("3", "Cy", "+91551099998", "updated", "+91551000023", "Cy New");
        db.insertServerContact("4", "Dee", "+91551099995", "inserted", "newNumber", "newName");

        new LocalContactSync(app()).execute();
        waitUntil(() -> !db.getFriendList().isEmpty());

        assertEquals(4, db.getAllUpdatedOrInsertedContact("uploaded").size());
        // Ada's row was already uploaded, so it is not sent again and she is no friend on the server.
        Map<String, String> friends = new HashMap<>();
        for (FriendsInnerPojo f : db.getFriendList()) {
            friends.put(f.get_id(), f.getName());
        }
        assertEquals(Map.of(added.get_id(), "Ben", moved.get_id(), "Cy New"), friends);
    }

    @Test
    public void editedContactUpdatesItsRowAndRequestsSync() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        book.edit("1", "Ann", "+91551000031");
        db.insertServerContact("1", "Ann", "+91551000031", "uploaded", "newNumber", "newName");
        ServiceController<ContactChange> service = Robolectric.buildService(ContactChange.class).create().startCommand(0, 1);

        book.edit("1", "Ann Work", "+9155 1000 032");
        assertEquals("1 +91551000031 +91551000032 Ann Work", row("updated"));
        assertEquals(1, syncRequests());

        book.edit("2", "Bo", "+91551000033");
        assertEquals("2 +91551000033 newNumber newName", row("inserted"));
        assertEquals(2, syncRequests());

        // A second notification for the same contact is a repeat of the same edit until 3 s pass.
        book.notifyChange();
        assertEquals(2, syncRequests());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", prefs.getContactId());

        service.destroy();
        book.edit("3", "Cai", "+91551000034");
        assertEquals(2, syncRequests());
    }

    @Test
    public void syncErrorsLeaveStateForTheNextRun() throws Exception {
        signUp("+91551000041", "Mira Errors");
        book.edit("1", "Rafi", "+91551099997");

        // Without READ_CONTACTS the first upload waits and edits are ignored, but the daily report goes out.
        new SyncAdapter(app(), true).onPerformSync(account, new Bundle(), SyncUtils.AUTHORITY, null, null);
        waitUntil(() -> SyncAdapter.getCurrentDate().equals(prefs.getUserDetailsSyncTime()));
        assertFalse(prefs.isContactUploaded());
        new ContactSyncObserver(null, app()).onChange(false, Contacts.CONTENT_URI);
        assertTrue(db.getServerContactList().isEmpty());
        assertEquals(0, syncRequests());

        // A rejected session: nothing is marked as sent and the report date is not stored.
        prefs.setAuthToken("expired");
        prefs.setUserDetailsSyncTime("");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        new SyncAdapter(app(), true).onPerformSync(account, new Bundle(), SyncUtils.AUTHORITY, null, null);
        waitUntil(() -> !ShadowLog.getLogsForTag("ApiContactsResponse").isEmpty()
                && ShadowLog.getLogsForTag("SUCCESSDEVICE").size() == 2);
        assertEquals("401", ShadowLog.getLogsForTag("ApiContactsResponse").get(0).msg);
        assertEquals("NOTSUCCESS", ShadowLog.getLogsForTag("SUCCESSDEVICE").get(1).msg);
        assertFalse(prefs.isContactUploaded());
        assertEquals("", prefs.getUserDetailsSyncTime());

        db.insertServerContact("2", "Noor", "+91551099996", "inserted", "newNumber", "newName");
        new LocalContactSync(app()).execute();
        waitUntil(() -> !ShadowLog.getLogsForTag("ApiContactLocal").isEmpty());
        assertEquals(1, db.getAllUpdatedOrInsertedContact("inserted").size());
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The XML the manifest attaches to the service that answers the action. */
    private XmlResourceParser metaData(String action, Class<?> service, String name) throws Exception {
        PackageManager pm = app().getPackageManager();
        ServiceInfo info = pm.resolveService(new Intent(action).setPackage(app().getPackageName()),
                PackageManager.GET_META_DATA).serviceInfo;
        assertEquals(service.getName(), info.name);
        XmlResourceParser parser = info.loadXmlMetaData(pm, name);
        while (parser.getEventType() != XmlResourceParser.START_TAG) {
            parser.next();
        }
        return parser;
    }

    private int syncRequests() {
        return ShadowContentResolver.getStatus(account, SyncUtils.AUTHORITY, true).syncRequests;
    }

    private String row(String status) {
        ContactInner c = db.getAllUpdatedOrInsertedContact(status).get(0);
        return c.getNumberId() + " " + c.getPhonenumber() + " " + c.getNewNumber() + " " + c.getNewName();
    }
}
