package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.controllers.subactivities.NewPlayvideoActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.holders.TubeViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class TubeFragmentTest extends AppTestBase {

    private DrawerActivity drawer;
    private RecyclerView list;

    /** The Tube tab of the app's main screen, as a signed-up user opens it. */
    private void openTube() {
        drawer = openTab(2);
        list = drawer.findViewById(R.id.tubeList);
    }

    private TubeViewHolder row(int position) {
        return (TubeViewHolder) scrolledTo(list, position);
    }

    /** Reports one more started view of the advert straight to the back end and returns its count of them. */
    private int reportView(String entryId) throws IOException {
        return callAsUser("user/advert/view/normal", "{\"entryid\":\"" + entryId + "\"}").get("number_of_times_viewed").getAsInt();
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
        Intent player = assertOpens(NewPlayvideoActivity.class, drawer);
        assertEquals("adv-1001", player.getStringExtra("entryId"));
        assertEquals(backendUrl() + "media/monsoon-sale.mp4", player.getStringExtra("imageUrl"));
        waitUntil(() -> ShadowLog.getLogsForTag("StartedWatchingVideo").stream().anyMatch(l -> l.msg.equals("success")));
        assertEquals(views + 2, reportView("adv-1001"));

        // An image advert opens with its picture and is not reported as a started video.
        row(1).viewIssue.performClick();
        player = shadowOf(drawer).getNextStartedActivity();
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
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> "true".equals(new DataBaseCurdOperation(app()).getLikeValue("adv-1003")));
        assertEquals("1", row(2).likeCount.getText().toString());

        // Offline, a new Tube tab shows the cached feed, not the back end's newer state.
        api().newlikeUnlike("adv-1003", "false", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        online(false);
        openTube();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1", row(2).likeCount.getText().toString());
    }

    @Test
    public void offlineWithoutCacheAndARevokedSessionShowNoFeed() throws Exception {
        signUp("+9155700003", "Tube Stranger");
        online(false);
        openTube();
        assertEquals("No Internet Connection", text(drawer, R.id.noTubeElement));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.fillerTube).getVisibility());
        assertNull(list.getAdapter());

        // Back online with a session the back end no longer knows: the (empty) cache is shown and the user is signed out.
        online(true);
        new MyPrefs(app()).setAuthToken("revoked");
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> !new MyPrefs(app()).isLogin());
        waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(app().getString(R.string.no_video), text(drawer, R.id.noTubeElement));
        assertEquals(app().getString(R.string.unauthorized_user), ShadowToast.getTextOfLatestToast());
        assertTrue(takeStarted(drawer).contains(SplashActivity.class.getName()));
    }
}
