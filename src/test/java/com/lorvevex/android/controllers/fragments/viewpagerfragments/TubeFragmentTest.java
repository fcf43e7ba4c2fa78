package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.controllers.subactivities.NewPlayvideoActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.holders.TubeViewHolder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TubeFragmentTest extends AppTestBase {

    private ActivityController<DrawerActivity> drawer;
    private RecyclerView list;

    /** The Tube tab of the app's main screen, as a signed-up user opens it. */
    private void openTube() {
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity.viewPager.setCurrentItem(2);
        list = drawer.get().findViewById(R.id.tubeList);
    }

    private TubeViewHolder row(int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (TubeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private String text(int id) {
        return ((TextView) drawer.get().findViewById(id)).getText().toString();
    }

    @After
    public void closeTube() {
        if (drawer != null) {
            drawer.pause().stop().destroy();
        }
    }

    /** Reports one more started view of the advert straight to the back end and returns its count of them. */
    private int reportView(String entryId) throws IOException {
        Request request = new Request.Builder().url(backendUrl() + "user/advert/view/normal")
                .header("X-Auth-Token", new MyPrefs(app()).getAuthToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"entryid\":\"" + entryId + "\"}")).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("object").get("number_of_times_viewed").getAsInt();
    }

    @Test
    public void feedFillsFromTheBackEndAndTappingAVideoReportsTheViewAndOpensThePlayer() throws Exception {
        signUp("+9155700001", "Tube Viewer");
        int views = reportView("adv-1001");
        openTube();

        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(4, new DataBaseCurdOperation(app()).getTubeList().size());
        assertEquals("FreshMart", row(0).videoName.getText().toString());
        assertEquals("New", row(0).newOrOld.getText().toString());

        row(0).viewIssue.performClick();
        Intent player = shadowOf(drawer.get()).getNextStartedActivity();
        assertEquals(NewPlayvideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("adv-1001", player.getStringExtra("entryId"));
        assertEquals(backendUrl() + "media/monsoon-sale.mp4", player.getStringExtra("imageUrl"));
        waitUntil(() -> ShadowLog.getLogsForTag("StartedWatchingVideo").stream().anyMatch(l -> l.msg.equals("success")));
        assertEquals(views + 2, reportView("adv-1001"));

        // An image advert opens with its picture and is not reported as a started video.
        row(1).viewIssue.performClick();
        player = shadowOf(drawer.get()).getNextStartedActivity();
        assertEquals("Image", player.getStringExtra("advType"));
        assertEquals(backendUrl() + "art/scooter.png", player.getStringExtra("imageUrl"));
    }

    @Test
    public void refreshReloadsTheFeedAndOfflineTheCacheIsShown() throws Exception {
        signUp("+9155700002", "Tube Refresher");
        MyPrefs prefs = new MyPrefs(app());
        openTube();
        assertEquals("0", row(2).likeCount.getText().toString());

        api().newlikeUnlike("adv-1003", "true", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        shadowOf(drawer.get()).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> "true".equals(new DataBaseCurdOperation(app()).getLikeValue("adv-1003")));
        assertEquals("1", row(2).likeCount.getText().toString());

        // Offline, a new Tube tab shows the cached feed, not the back end's newer state.
        api().newlikeUnlike("adv-1003", "false", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        closeTube();
        openTube();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1", row(2).likeCount.getText().toString());
    }

    @Test
    public void offlineWithoutCacheAndARevokedSessionShowNoFeed() throws Exception {
        signUp("+9155700003", "Tube Stranger");
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTube();
        assertEquals("No Internet Connection", text(R.id.noTubeElement));
        assertEquals(View.VISIBLE, drawer.get().findViewById(R.id.fillerTube).getVisibility());
        assertNull(list.getAdapter());

        // Back online with a session the back end no longer knows: the (empty) cache is shown and the user is signed out.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        new MyPrefs(app()).setAuthToken("revoked");
        shadowOf(drawer.get()).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> !new MyPrefs(app()).isLogin());
        waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(app().getString(R.string.no_video), text(R.id.noTubeElement));
        assertEquals(app().getString(R.string.unauthorized_user), ShadowToast.getTextOfLatestToast());
        Intent next;
        do {
            next = shadowOf(drawer.get()).getNextStartedActivity();
        } while (next != null && !SplashActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(next == null);
    }
}
