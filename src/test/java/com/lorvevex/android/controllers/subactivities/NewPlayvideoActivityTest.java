package com.lorvevex.android.controllers.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.NewNotificationFragment;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.holders.TubeViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

public class NewPlayvideoActivityTest extends AppTestBase {

    private static final int VIDEO = 0, IMAGE = 1, OTHER_VIDEO = 2;

    private NewPlayvideoActivity player;
    private DrawerActivity drawer;

    /** Signs up, opens the Tube tab and taps the advert's row, as the user reaches the player. */
    private void play(String phone, int position) throws IOException {
        signUp(phone, "Viewer " + phone.substring(phone.length() - 2));
        open(position);
    }

    /** Opens the Tube tab and taps the advert's row. */
    private void open(int position) {
        drawer = openTab(2);
        RecyclerView list = drawer.findViewById(R.id.tubeList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        ((TubeViewHolder) scrolledTo(list, position)).viewIssue.performClick();
        player = Robolectric.buildActivity(NewPlayvideoActivity.class, shadowOf(drawer).getNextStartedActivity()).setup().get();
    }

    private <T extends View> T view(int id) {
        return player.findViewById(id);
    }

    private EventEmitter videoEvents() {
        BaseVideoView video = view(R.id.brightcove_video_view);
        waitUntil(() -> video.getVisibility() == View.VISIBLE);
        return video.getEventEmitter();
    }

    /** Reports one more client contact of this kind straight to the back end and returns its count of them. */
    private int clientContacts(String entryId, String kind) throws IOException {
        return callAsUser("advertAnalytic/" + entryId + "/" + kind, null).get("count").getAsInt();
    }

    /** Waits until the app has reported one contact since the count was {@code before}; each look adds one itself. */
    private void awaitClientContact(String entryId, String kind, int before) {
        int[] looks = {0};
        waitUntil(() -> clientContacts(entryId, kind) == before + ++looks[0] + 1);
    }

    /** Taps the item of the popup menu that is showing (the comment's Edit / Delete). */
    private static void clickPopupItem(String title) {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView menu = findView(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]), ListView.class);
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void videoPlayedToTheEndEarnsOnceAndCanBeReplayed() throws Exception {
        play("+9155710001", VIDEO);
        EventEmitter events = videoEvents();
        assertEquals(View.GONE, view(R.id.myImages).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.progressVideo).getVisibility());
        // The media is ready: the player starts, which tells "didPlay".
        BaseVideoView video = view(R.id.brightcove_video_view);
        shadowOf((VideoView) video.getChildAt(0)).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, view(R.id.progressVideo).getVisibility());

        events.emit("completed");
        waitUntil(() -> view(R.id.layoutSeen).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.replay).getVisibility());
        waitUntil(() -> home().getUserHome().getTotalAmtAvilable() == 2.5f);
        assertEquals("false", advert("adv-1001").getNewAdvertisement());
        // The seen banner shows for 100 ms, then the stars play for 3 s before the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog seen = ShadowDialog.getLatestDialog();
        assertTrue(seen.isShowing());
        assertEquals(app().getString(R.string.util_seen_advert_message, "video"),
                text(seen, android.R.id.message));
        seen.dismiss();

        // A replay plays again and earns nothing more.
        view(R.id.replay).performClick();
        waitUntil(() -> view(R.id.replay).getVisibility() == View.GONE);
        events.emit("completed");
        waitUntil(() -> view(R.id.replay).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2.5f, home().getUserHome().getTotalAmtAvilable(), 0f);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void imageAdvertCountsDownFiveSecondsBeforeItCountsAsSeenAndEarnsOnce() throws Exception {
        play("+9155710002", IMAGE);
        assertEquals(View.GONE, view(R.id.brightcove_video_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.myImages).getVisibility());
        // Picasso hands its results over in 200 ms batches: the clock moves on while waiting for the picture.
        waitUntil(Duration.ofMillis(100), () -> view(R.id.donut_layout).getVisibility() == View.VISIBLE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));
        assertEquals(View.VISIBLE, view(R.id.donut_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, view(R.id.donut_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layoutSeen).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> ShadowLog.getLogsForTag("StartedWatchingImage").stream().anyMatch(l -> l.msg.equals("success")));
        assertEquals(1.0f, home().getUserHome().getTotalAmtAvilable(), 0f);
        assertEquals("false", advert("adv-1002").getNewAdvertisement());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(app().getString(R.string.util_seen_advert_message, "image"),
                text(ShadowDialog.getLatestDialog(), android.R.id.message));

        // Opened again it is no longer new, so no countdown; a repeated report (the offline queue's) pays nothing.
        open(IMAGE);
        waitUntil(Duration.ofMillis(100), () -> view(R.id.progressVideo).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(R.id.donut_layout).getVisibility());
        callAsUser("user/advert/view/complete", "{\"entryid\":\"adv-1002\"}");
        assertEquals(1.0f, home().getUserHome().getTotalAmtAvilable(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the Home tab's call
        View homeTab = fragment(drawer, NewNotificationFragment.class).getView();
        waitUntil(() -> text(homeTab, R.id.amountAvail).equals(" Rs. 1.0"));
    }

    @Test
    public void playerErrorsAndLeavingEarlyAndAnOfflineEndAreHandled() throws Exception {
        play("+9155710003", OTHER_VIDEO);
        EventEmitter events = videoEvents();
        events.emit("error");
        events.emit("error");
        assertEquals(1, ShadowLog.getLogsForTag("Answers").stream().filter(l -> l.msg.contains("BreakDown due toerror")).count());
        assertFalse(player.isFinishing());

        // Leaving a new advert before its end asks first; OK lets the next back leave.
        player.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.reallyQuit), text(ask, android.R.id.message));
        assertFalse(player.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Watched to the end offline: the view is queued for the back end and the feed marks it seen.
        online(false);
        events.emit("completed");
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        waitUntil(() -> db.getAllVideoSeenOffline().size() == 1);
        assertEquals("adv-1003", db.getAllVideoSeenOffline().get(0).getVideoSeenOffline());
        assertEquals(0f, home().getUserHome().getTotalAmtAvilable(), 0f);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void likeAndUnlikeReachTheBackEndAndAnOfflineLikeIsQueued() throws Exception {
        play("+9155710004", OTHER_VIDEO);
        TextView likes = view(R.id.totalLikes);
        assertEquals("0", likes.getText().toString());

        view(R.id.likeImage).performClick();
        waitUntil(() -> likes.getText().toString().equals("1"));
        assertEquals("true", advert("adv-1003").getLikeFlag());
        assertEquals(1, advert("adv-1003").getNumber_of_likes());
        view(R.id.likeImage).performClick();
        waitUntil(() -> likes.getText().toString().equals("0"));
        assertEquals("false", advert("adv-1003").getLikeFlag());

        online(false);
        view(R.id.likeImage).performClick();
        DataBaseCurdOperation db = new DataBaseCurdOperation(app());
        assertEquals("1", likes.getText().toString());
        assertEquals("true", db.getLikeValue("adv-1003"));
        assertEquals("adv-1003", db.getAllLikeOffline().get(0).getVideoLikeOffline());
        assertEquals("false", advert("adv-1003").getLikeFlag());
    }

    @Test
    public void commentsAreAddedEditedAndDeletedAndEmptyOnesRefused() throws Exception {
        play("+9155710005", IMAGE);
        EditText comment = view(R.id.myText);
        RecyclerView comments = view(R.id.commentsList);
        comment.setText("   ");
        view(R.id.sendBtn).performClick();
        assertEquals(app().getString(R.string.write_comment), ShadowToast.getTextOfLatestToast());
        idle();

        comment.setText("Is the test ride free?");
        view(R.id.sendBtn).performClick();
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        assertEquals("1", advert("adv-1002").getNumber_of_comments());
        View row = scrolledTo(comments, 0).itemView;
        assertEquals("Is the test ride free?", text(row, R.id.commentContent));

        row.findViewById(R.id.editList).performClick();
        clickPopupItem("Edit");
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.commentEdit)).setText(" ");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("Please add your comment", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.commentEdit)).setText("Is the test ride free on Sunday?");
        edit.findViewById(R.id.submit).performClick();
        awaitToast("Comment edited");
        assertEquals("Is the test ride free on Sunday?", text(scrolledTo(comments, 0).itemView, R.id.commentContent));

        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editList).performClick();
        clickPopupItem("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("Comment deleted");
        assertEquals(0, comments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.NoComments).getVisibility());
        assertEquals("0", advert("adv-1002").getNumber_of_comments());
    }

    @Test
    public void clientDialogVisitsAndCallsTheAdvertiser() throws Exception {
        play("+9155710006", VIDEO);
        int visits = clientContacts("adv-1001", "visit");
        view(R.id.videoName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.visitLayout).performClick();
        idle();
        Intent site = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(backendUrl() + "site/freshmart", site.getDataString());
        awaitClientContact("adv-1001", "visit", visits);

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        int calls = clientContacts("adv-1001", "call");
        view(R.id.videoName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.callLayout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+910000000101", call.getDataString());
        awaitClientContact("adv-1001", "call", calls);
    }

    @Test
    public void shareAndFullScreen() throws Exception {
        play("+9155710007", VIDEO);
        view(R.id.shareBtn).performClick();
        idle();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"Monsoon Sale\""));

        view(R.id.full_btn).performClick();
        waitUntil(() -> view(R.id.app_bar).getVisibility() == View.GONE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, view(R.id.sendTextLayout).getVisibility());
        view(R.id.full_btn).performClick();
        waitUntil(() -> view(R.id.app_bar).getVisibility() == View.VISIBLE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, view(R.id.videoDetailScrollView).getVisibility());
    }
}
