package com.lorvevex.android.utilities.network.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.beans.VideoLikeOffline;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.beans.tube.tubelistbeans.VideoSeenOffline;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.DataBaseSchema;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class OfflineQueueTest extends AppTestBase {

    private final DataBaseCurdOperation db = new DataBaseCurdOperation(app());

    /** The feed as the Tube tab caches it, with a like and a full view made offline queued as the player queues them. */
    private void cacheFeedAndQueue(String likedOffline, String seenOffline) throws IOException {
        ArrayList<TubeArrayList> feed = adverts();
        for (TubeArrayList advert : feed) {
            db.insertTubeItem(advert);
        }
        db.updateTubeList(feed);
        db.updateTubeLike(likedOffline, "true");
        VideoLikeOffline like = new VideoLikeOffline();
        like.setVideoLikeOffline(likedOffline);
        db.insertLikeOffline(like);
        if (seenOffline != null) {
            VideoSeenOffline seen = new VideoSeenOffline();
            seen.setVideoSeenOffline(seenOffline);
            db.insertVideoSeenOffline(seen);
        }
    }

    /** The system's connectivity broadcast, as the manifest's NetworkStateReceiver gets it. */
    private Intent connectivityChanged() {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        idle();
        return shadowOf(app()).getNextStartedService();
    }

    private void onWifi() {
        wifi(true);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void backOnlineTheQueuedViewsAndLikesAreReplayedToTheBackEnd() throws Exception {
        signUp("+9155720001", "Queue Replayer");
        cacheFeedAndQueue("adv-1003", "adv-1001");

        Intent replay = connectivityChanged();
        assertEquals(ServiceVideoOffline.class.getName(), replay.getComponent().getClassName());
        assertNull("mobile data starts no Wi-Fi work", shadowOf(app()).getNextStartedService());
        Robolectric.buildService(ServiceVideoOffline.class, replay).create().startCommand(0, 1);

        waitUntil(() -> db.getAllLikeOffline().isEmpty() && db.getAllVideoSeenOffline().isEmpty());
        assertEquals("true", advert("adv-1003").getLikeFlag());
        assertEquals("false", advert("adv-1001").getNewAdvertisement());
        assertEquals(2.5f, home().getUserHome().getTotalAmtAvilable(), 0f);
    }

    @Test
    public void onWifiTodaysVideosAreDownloadedAndTheQueuesReplayed() throws Exception {
        signUp("+9155720002", "Wifi Downloader");
        cacheFeedAndQueue("adv-1001", "adv-1003");
        // Stored on an earlier day: the tab's fetch of the same feed today dates them today again.
        new DataBaseSchema(app()).getWritableDatabase().execSQL("UPDATE tubeDownloadedList SET downloadedDate = '2000/01/01'");
        db.updateTubeList(adverts());
        onWifi();

        assertEquals(ServiceVideoOffline.class.getName(), connectivityChanged().getComponent().getClassName());
        Intent wifi = shadowOf(app()).getNextStartedService();
        assertEquals(WifiService.class.getName(), wifi.getComponent().getClassName());
        Robolectric.buildService(WifiService.class, wifi).create().startCommand(0, 1);

        File first = new File(AppDirectory.DAILY_VIDEO, "monsoon-sale.mp4");
        File second = new File(AppDirectory.DAILY_VIDEO, "learn-to-code.mp4");
        waitUntil(() -> first.length() > 0 && second.length() > 0);
        assertEquals("placeholder video of adv-1001", new String(Files.readAllBytes(first.toPath())));
        waitUntil(() -> db.getAllLikeOffline().isEmpty() && db.getAllVideoSeenOffline().isEmpty());
        assertEquals("true", advert("adv-1001").getLikeFlag());
        assertEquals(3.0f, home().getUserHome().getTotalAmtAvilable(), 0f);
    }

    @Test
    public void aRefusedReplayOrTheDownloadSettingOffKeepThingsAsTheyAre() throws Exception {
        signUp("+9155720003", "Queue Keeper");
        cacheFeedAndQueue("adv-1003", null);
        onWifi();
        new MyPrefs(app()).setDownloadCheck(false);
        new MyPrefs(app()).setAuthToken("revoked");
        File video = new File(AppDirectory.DAILY_VIDEO, "monsoon-sale.mp4");
        video.delete();
        connectivityChanged();
        Robolectric.buildService(WifiService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        waitUntil(() -> !ShadowLog.getLogsForTag("successLikeNot").isEmpty());
        assertEquals("adv-1003", db.getAllLikeOffline().get(0).getVideoLikeOffline());
        assertTrue("no download was tried", ShadowLog.getLogsForTag("NEWANDENTRY").isEmpty());
        assertFalse(video.exists());
    }
}
