package com.lorvevex.android.utilities.network.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.receivers.TelephonyCallReceiver;
import com.lorvevex.android.utilities.network.services.ServiceVideoOffline;
import com.lorvevex.android.utilities.network.services.WifiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The manifest's receivers, reached by sendBroadcast as the system would reach them. */
public class ReceiversTest extends AppTestBase {

    private final List<String> events = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(NetworkStateChanged e) {
        events.add("internet " + e.isInternetConnected());
    }

    @Subscribe
    public void on(WifiStateChanged e) {
        events.add("wifi " + e.isWifiConnected());
    }

    @Subscribe
    public void on(MsgCallStartOrEnd e) {
        events.add(e.getMessageCallStartOrEnded() + " " + e.getPhoneNumber());
    }

    private List<String> broadcast(Intent intent) {
        events.clear();
        app().sendBroadcast(intent);
        idle();
        return new ArrayList<>(events);
    }

    private static Intent connectivityChange() {
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    }

    private String nextService() {
        Intent started = shadowOf(app()).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void networkChangesArePostedAndStartTheOfflineAndWifiServices() {
        assertEquals(List.of("internet true", "wifi false"), broadcast(connectivityChange()));
        assertEquals(ServiceVideoOffline.class.getName(), nextService());
        assertNull(nextService());

        wifi(true);
        assertEquals(List.of("internet true", "wifi true"), broadcast(connectivityChange()));
        assertEquals(ServiceVideoOffline.class.getName(), nextService());
        assertEquals(WifiService.class.getName(), nextService());

        assertEquals(List.of(), broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));   // no extras: ignored
        assertNull(nextService());
        wifi(false);
        assertEquals(List.of("internet false", "wifi false"), broadcast(connectivityChange()));
        assertNull(nextService());
    }

    @Test
    public void callStartAndEndArePostedForAPlacedCallButNotForAMissedOne() {
        String start = TelephonyCallReceiver.MSG_CALL_START, end = TelephonyCallReceiver.MSG_CALL_END;
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+915550100199"));
        assertEquals(List.of(start + " +915550100199"), broadcast(phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null)));
        assertEquals(List.of(end + " +915550100199"), broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null)));

        assertEquals(List.of(), broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+915513000009")));
        assertEquals(List.of(), broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null)));
    }

    private static Intent phoneState(String state, String incomingNumber) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, incomingNumber);
    }

    @Test
    public void treeAndNameBroadcastsUpdateTheStoredProfile() {
        MyPrefs prefs = new MyPrefs(app());
        broadcast(new Intent("com.lorvevex.treeAction"));
        assertTrue(prefs.isConnected());
        broadcast(new Intent("com.lorvevex.updateName").putExtra("userName", "Asha Rao"));
        assertEquals("Asha Rao", prefs.getFullName());
    }
}
