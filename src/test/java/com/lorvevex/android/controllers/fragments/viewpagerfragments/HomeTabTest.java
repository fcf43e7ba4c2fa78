package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.jsonclasses.EntryId;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class HomeTabTest extends AppTestBase {

    private DrawerActivity drawer;
    private View home;

    /** Starts the main screen and finds the Home tab's view. */
    private void openHome() {
        drawer = openTab(0);
        home = fragment(drawer, NewNotificationFragment.class).getView();
    }

    /** The home call waits 3 s before it asks the back end. */
    private static void passHomeDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    private View row(int position) {
        return laidOutRow(home.findViewById(R.id.notification_list), position);
    }

    private TextView rowText(int position) {
        return row(position).findViewById(R.id.notificationText);
    }

    private int rowCount() {
        RecyclerView list = home.findViewById(R.id.notification_list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static ApiNotify notify(String id, String type, String message, String date) {
        ApiNotify n = new ApiNotify();
        n.set_id(id);
        n.setNotification_type(type);
        n.setNotification_message(message);
        n.setDate(date);
        return n;
    }

    /** Offline with a cached reward, update and global notification and stored counts. */
    private void openOfflineWithCache() {
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        db.insertNotifyList(notify("n1", "global", "Welcome to the network of Asha and all her friends and family.", "2024-06-01T10:00:00.000Z"));
        db.insertNotifyList(notify("n2", "update", "Version 1.3 is out", "2024-06-02T10:00:00.000Z"));
        db.insertNotifyList(notify("n3", "reward", "You earned Rs. 2.0", "2024-06-03T10:00:00.000Z"));
        db.insertNotifyList(notify("n4", "global", "Bina Das joined your network.", "2024-05-31T10:00:00.000Z"));
        MyPrefs prefs = new MyPrefs(app());
        prefs.setRemainVideo(4);
        prefs.setUserAmount(2.5f);
        online(false);
        openHome();
        passHomeDelay();
    }

    @Test
    public void homeCallFillsBalanceAdsAndNotificationsAndCachesThem() throws Exception {
        signUp("+915560001001", "Asha Sixhome");
        completeActivity("act-2001");
        int ads = home().getNewMediaCount();
        openHome();
        assertEquals("Today's Ads 0", text(home, R.id.viewToSee));
        assertEquals(" Rs. 0.0", text(home, R.id.amountAvail));

        passHomeDelay();
        waitUntil(() -> rowCount() == 1);
        assertEquals("Today's Ads " + ads, text(home, R.id.viewToSee));
        assertEquals(" Rs. 1.0", text(home, R.id.amountAvail));
        assertTrue(rowText(0).getText().toString().startsWith("You earned Rs. 1.0"));
        assertEquals(View.GONE, home.findViewById(R.id.noNotification).getVisibility());
        ArrayList<ApiNotify> cached = new DataBaseCurdOperation(app()).getNotifyList();
        assertEquals(1, cached.size());
        assertEquals("reward", cached.get(0).getNotification_type());
        assertEquals(1.0f, new MyPrefs(app()).getUserAmount(), 0);
        assertEquals(ads, new MyPrefs(app()).getRemainVideo());
    }

    @Test
    public void todaysAdsSwitchesToTheTubeTabWhoseCountOfNewAdvertsIsShownOffline() throws Exception {
        signUp("+915560001003", "Meena Sixhome");
        MyPrefs prefs = new MyPrefs(app());
        openHome();
        click(home.findViewById(R.id.viewToSeeLayout));
        assertEquals(2, DrawerActivity.viewPager.getCurrentItem());
        waitUntil(() -> prefs.getRemainVideo() == 4);

        // Every advert seen: the Tube tab's refresh stores that none is new, before the Home call's 3 s have passed.
        for (TubeArrayList advert : adverts()) {
            api().watchedFullVideo(new EntryId(advert.getEntry_id()), prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        }
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> "false".equals(new DataBaseCurdOperation(app()).getTubeList().get(0).getNewAdvertisement()));
        assertEquals(0, prefs.getRemainVideo());
        online(false);
        openHome();
        assertEquals("Today's Ads 0", text(home, R.id.viewToSee));
    }

    @Test
    public void offlineTheCachedNotificationsAndCountsAreShownAndEachKindDoesItsAction() throws Exception {
        signUp("+915560001004", "John Sixhome");
        openOfflineWithCache();
        assertEquals(drawer.getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertEquals("Today's Ads 4", text(home, R.id.viewToSee));
        assertEquals(" Rs. 2.5", text(home, R.id.amountAvail));
        assertEquals(4, rowCount());
        assertEquals("You earned Rs. 2.0", rowText(0).getText().toString());
        assertEquals("Version 1.3 is out", rowText(1).getText().toString());

        row(0).performClick();
        assertEquals(3, DrawerActivity.viewPager.getCurrentItem());

        row(1).performClick();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        takeStarted(drawer);   // what the other tabs opened
        update.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.lorvevex.android"));
        assertFalse(update.isShowing());

        TextView global = rowText(2);
        assertEquals(1, global.getMaxLines());
        row(2).performClick();
        assertEquals(Integer.MAX_VALUE, global.getMaxLines());
        row(3).performClick();   // another global row expands at its first tap
        assertEquals(Integer.MAX_VALUE, rowText(3).getMaxLines());
        row(2).performClick();
        assertEquals(1, global.getMaxLines());
    }

    @Test
    public void aCachedNotificationOfNoKindIgnoresTheTap() throws Exception {
        signUp("+915560001009", "Ravi Sixhome");
        new DataBaseCurdOperation(app()).insertNotifyList(notify("n7", null, "Hello", "2024-06-04T10:00:00.000Z"));
        online(false);
        openHome();
        passHomeDelay();
        assertEquals(1, rowCount());
        row(0).performClick();
        assertEquals(0, DrawerActivity.viewPager.getCurrentItem());
    }

    @Test
    public void refreshMenuReloadsFromTheBackEnd() throws Exception {
        signUp("+915560001006", "Nila Sixhome");
        completeActivity("act-2001");
        openHome();
        passHomeDelay();
        waitUntil(() -> rowCount() == 1);

        completeActivity("act-2002");
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        assertEquals("Fetching...", text(home, R.id.viewToSee));
        assertEquals("Fetching...", text(home, R.id.amountAvail));
        passHomeDelay();
        waitUntil(() -> rowCount() == 2);
        assertEquals(" Rs. 3.0", text(home, R.id.amountAvail));
        assertEquals(2, new DataBaseCurdOperation(app()).getNotifyList().size());

        // A payout (GenerateReceipt) lowers the balance: the lower amount is shown and stored.
        callAsUser("user/bank/account", "{\"accountObj\":{\"party_name\":\"Nila\",\"acc_no\":\"0012\",\"ifsc_code\":\"HDFC0001234\"}}");
        callAsUser("user/generate/receipt", "{\"amount\":\"2\"}");
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        passHomeDelay();
        waitUntil(() -> text(home, R.id.amountAvail).equals(" Rs. 1.0"));
        assertEquals(1.0f, new MyPrefs(app()).getUserAmount(), 0);
    }

    @Test
    public void rejectedSessionShowsTheCacheAndLogsOut() throws Exception {
        signUp("+915560001007", "Kiran Sixhome");
        new DataBaseCurdOperation(app()).insertNotifyList(notify("n9", "reward", "You earned Rs. 5.0", "2024-06-03T10:00:00.000Z"));
        new MyPrefs(app()).setAuthToken("expired-token");
        openHome();
        passHomeDelay();
        waitUntil(() -> rowCount() == 1);
        assertFalse(new MyPrefs(app()).isLogin());
        assertTrue(takeStarted(drawer).contains(SplashActivity.class.getName()));
        assertTrue(drawer.isFinishing());
    }
}
