package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.home.ApiNotify;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeTabTest extends AppTestBase {

    private final List<ActivityController<DrawerActivity>> started = new ArrayList<>();
    private DrawerActivity drawer;
    private View home;

    @After
    public void destroyDrawers() {
        for (ActivityController<DrawerActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    /** Starts the main screen and finds the Home tab's view. */
    private void openHome() {
        ActivityController<DrawerActivity> c = Robolectric.buildActivity(DrawerActivity.class).setup();
        started.add(c);
        drawer = c.get();
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewNotificationFragment) {
                home = f.getView();
            }
        }
    }

    /** The home call waits 3 s before it asks the back end. */
    private static void passHomeDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private RecyclerView list() {
        RecyclerView list = home.findViewById(R.id.notification_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private TextView row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notificationText);
    }

    private int rowCount() {
        RecyclerView list = home.findViewById(R.id.notification_list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void completeActivity(String activityId) throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        assertTrue(api().activitySuccess(activityId, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().isSuccessful());
    }

    private int adsToday() throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        return api().newHomeCall(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().body().getObject().getNewMediaCount();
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
        MyPrefs prefs = new MyPrefs(app());
        prefs.setRemainVideo(4);
        prefs.setUserAmount(2.5f);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openHome();
        passHomeDelay();
    }

    @Test
    public void homeCallFillsBalanceAdsAndNotificationsAndCachesThem() throws Exception {
        signUp("+915560001001", "Asha Sixhome");
        completeActivity("act-2001");
        int ads = adsToday();
        openHome();
        assertEquals("Today's Ads 0", text(R.id.viewToSee));
        assertEquals(" Rs. 0.0", text(R.id.amountAvail));

        passHomeDelay();
        waitUntil(() -> rowCount() == 1);
        assertEquals("Today's Ads " + ads, text(R.id.viewToSee));
        assertEquals(" Rs. 1.0", text(R.id.amountAvail));
        assertTrue(row(0).getText().toString().startsWith("You earned Rs. 1.0"));
        assertEquals(View.GONE, home.findViewById(R.id.noNotification).getVisibility());
        ArrayList<ApiNotify> cached = new DataBaseCurdOperation(app()).getNotifyList();
        assertEquals(1, cached.size());
        assertEquals("reward", cached.get(0).getNotification_type());
        assertEquals(1.0f, new MyPrefs(app()).getUserAmount(), 0);
        assertEquals(ads, new MyPrefs(app()).getRemainVideo());
    }

    @Test
    public void todaysAdsSwitchesToTheTubeTab() throws Exception {
        signUp("+915560001003", "Meena Sixhome");
        openHome();
        home.findViewById(R.id.viewToSeeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, DrawerActivity.viewPager.getCurrentItem());
    }

    @Test
    public void offlineTheCachedNotificationsAndCountsAreShown() throws Exception {
        signUp("+915560001004", "John Sixhome");
        openOfflineWithCache();
        assertEquals(drawer.getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertEquals("Today's Ads 4", text(R.id.viewToSee));
        assertEquals(" Rs. 2.5", text(R.id.amountAvail));
        assertEquals(3, rowCount());
        assertEquals("You earned Rs. 2.0", row(0).getText().toString());
        assertEquals("Version 1.3 is out", row(1).getText().toString());
    }

    @Test
    public void eachNotificationKindDoesItsAction() throws Exception {
        signUp("+915560001005", "Lata Sixhome");
        openOfflineWithCache();

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, DrawerActivity.viewPager.getCurrentItem());

        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        while (shadowOf(drawer).getNextStartedActivity() != null) {
            // drop what the other tabs opened
        }
        update.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.lorvevex.android"));
        assertFalse(update.isShowing());

        TextView global = row(2);
        assertEquals(1, global.getMaxLines());
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Integer.MAX_VALUE, global.getMaxLines());
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, global.getMaxLines());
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
        assertEquals("Fetching...", text(R.id.viewToSee));
        assertEquals("Fetching...", text(R.id.amountAvail));
        passHomeDelay();
        waitUntil(() -> rowCount() == 2);
        assertEquals(" Rs. 3.0", text(R.id.amountAvail));
        assertEquals(2, new DataBaseCurdOperation(app()).getNotifyList().size());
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
        boolean splash = false;
        for (Intent next = shadowOf(drawer).getNextStartedActivity(); next != null; next = shadowOf(drawer).getNextStartedActivity()) {
            splash |= next.getComponent() != null && next.getComponent().getClassName().equals(SplashActivity.class.getName());
        }
        assertTrue(splash);
        assertTrue(drawer.isFinishing());
    }
}
