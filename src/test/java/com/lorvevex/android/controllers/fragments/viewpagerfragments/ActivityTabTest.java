package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.api.services.youtube.YouTubeScopes;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.activitybeans.Activities;
import com.lorvevex.android.controllers.FacebookSdkTestBase;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.controllers.subactivities.YoutubePlayerPersonal;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.LinkedAccounts;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.accountsetting.WebsiteActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The Activity tab (DrawerActivity tab 3) against the back end's seed activities: rows 0 website, 1-4 YouTube
 * (Subscribe, Like, Comment, Video views), 5-8 Facebook (Page Like, Follow, Comment, Share). YouTube and Facebook
 * cannot be reached from here: each test follows the app to its request and checks how it takes the failure.
 */
public class ActivityTabTest extends FacebookSdkTestBase {

    private DrawerActivity drawer;
    private RecyclerView list;
    private ActivityFragment tab;

    @Test
    public void listComesFromTheBackEndIsCachedAndShowsCompletedActivitiesAsDone() throws IOException {
        signUp("+915580000001", "Tab Lister");
        completeActivity("act-2001");
        openActivityTab(9);

        assertEquals("FreshMart", text(0, R.id.advertiserName));
        assertEquals("Visit Website", text(0, R.id.eventType));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.doneLayout).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.newLayout).getVisibility());
        assertEquals("Subscribe", text(1, R.id.buttonText));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.newLayout).getVisibility());
        Activities cached = new DataBaseCurdOperation(app()).getAllActivityList().get(0);
        assertEquals(9, new DataBaseCurdOperation(app()).getAllActivityList().size());
        assertEquals("act-2001", cached.getActivity_id());
        assertEquals("true", cached.getIsActivityCompleted());

        completeActivity("act-2003");
        shadowOf(drawer).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> "true".equals(new DataBaseCurdOperation(app()).getAllActivityList().get(2).getIsActivityCompleted()));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.doneLayout).getVisibility());
    }

    @Test
    public void offlineTheTabShowsTheCacheAndAnInvalidUrlIsRefused() throws IOException {
        signUp("+915580000002", "Tab Offline");
        store("act-cached", "website", "Visit Website", "Old Shop", "not a web address");
        store("act-cached-fb", "facebook", "Comment", "Old Page", "https://www.facebook.com/oldpage/posts/7");
        online(false);

        openActivityTab(2);
        assertEquals(app().getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertEquals("Old Shop", text(0, R.id.advertiserName));
        tap(0, R.id.visitUrl);
        assertEquals("Wrong URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drawer).getNextStartedActivity());

        // Back online, a stored Facebook row is handled from the list shown: not linked yet, so the login alert.
        online(true);
        tap(1, R.id.youtubeLayout);
        assertEquals(app().getString(R.string.loginfacebook), text((AlertDialog) ShadowDialog.getLatestDialog(), android.R.id.message));
    }

    @Test
    public void websiteVisitOpensTheSiteReportsTheActivityAndMarksItsRowDone() throws IOException {
        signUp("+915580000003", "Tab Visitor");
        openActivityTab(9);
        tap(0, R.id.visitUrl);
        Intent visit = assertOpens(WebsiteActivity.class, drawer);
        String url = backendUrl() + "site/freshmart-offers";
        assertEquals(url, visit.getStringExtra("websiteUrl"));
        assertEquals("act-2001", visit.getStringExtra("activityId"));
        fetch(url);   // the site is served

        WebsiteActivity site = Robolectric.buildActivity(WebsiteActivity.class, visit).setup().get();
        WebView web = site.findViewById(R.id.webViewActivity);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        awaitToast("Success");
        assertEquals("true", new DataBaseCurdOperation(app()).getAllActivityList().get(0).getIsActivityCompleted());
        assertTrue(completed("act-2001"));
    }

    @Test
    public void videoViewsCompletesOnlyWhenThePlayerReportsTheVideoEnded() throws Exception {
        signUp("+915580000004", "Tab Viewer");
        openActivityTab(9);
        tap(4, R.id.youtubeLayout);
        Intent play = assertOpens(YoutubePlayerPersonal.class, drawer);
        assertEquals("zm-ride-01", play.getStringExtra("VideoId"));

        shadowOf(drawer).receiveResult(play, Activity.RESULT_CANCELED, null);   // left before the end
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(4, R.id.youtubeLayout);
        play = shadowOf(drawer).getNextStartedActivity();
        YoutubePlayerPersonal player = Robolectric.buildActivity(YoutubePlayerPersonal.class, play).setup().get();
        Object events = shadowOf((WebView) player.findViewById(R.id.youtubePlayerView)).getJavascriptInterface("PlayerEvents");
        Method ended = events.getClass().getMethod("onVideoEnded");
        ended.setAccessible(true);
        ended.invoke(events);   // the IFrame player's "ended" state
        idle();
        returnResult(player, play, drawer);
        awaitToast("Completed Successfully");
        assertTrue(completed("act-2005"));
    }

    @Test
    public void youtubeActionsSignInWithGoogleAndShowTheFailedApiCall() throws Exception {
        signUp("+915580000005", "Tab Tuber");
        openActivityTab(9);
        tap(3, R.id.youtubeLayout);   // Comment: no credential yet, so Google sign-in starts
        Intent signIn = assertOpens(SignInHubActivity.class, drawer);

        // Sign-in fails here: the hub hands over to Google Play services, which answers nothing on this device.
        SignInHubActivity hub = startForResult(SignInHubActivity.class, signIn, drawer);
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        returnResult(hub, signIn, drawer);
        assertFalse(new MyPrefs(app()).isYoutubeLogin());
        tap(3, R.id.youtubeLayout);   // the failed client was released, so sign-in can start again
        signIn = assertOpens(SignInHubActivity.class, drawer);

        Intent signedIn = new Intent();
        signedIn.putExtra("googleSignInAccount", GoogleSignInAccount.fromAccountAndScopes(
                new Account("tuber@example.com", "com.google"), new Scope(YouTubeScopes.YOUTUBE)));
        signedIn.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(drawer).receiveResult(signIn, Activity.RESULT_OK, signedIn);
        assertTrue(new MyPrefs(app()).isYoutubeLogin());
        waitUntil(() -> tab.mCredentials != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // the comment resumes 1 s after sign-in
        Dialog comment = ShadowDialog.getLatestDialog();
        ((TextView) comment.findViewById(R.id.youTubeComment)).setText("Great lesson");
        comment.findViewById(R.id.postButton).performClick();
        // The Data API call needs an OAuth token from Google Play services, absent here: GoogleAuthIOException.
        awaitToast("Error while posting your comment on Youtube.");

        tap(2, R.id.youtubeLayout);   // Like: signed in now, so the like dialog opens at once
        Dialog like = ShadowDialog.getLatestDialog();
        assertEquals(backendUrl() + "youtube/watch?v=ba-lesson-01", shadowOf((WebView) like.findViewById(R.id.webViewId)).getLastLoadedUrl());
        like.findViewById(R.id.likeButton).performClick();
        Dialog liking = ShadowDialog.getLatestDialog();
        assertTrue(liking.isShowing());
        tap(1, R.id.youtubeLayout);   // Subscribe
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribeButton).performClick();
        AsyncTask<?, ?, ?> subscribing = (AsyncTask<?, ?, ?>) (Object) tab.subscriptionOperationAsyncTask;
        waitUntil(() -> !liking.isShowing() && subscribing.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(completed("act-2002") || completed("act-2003") || completed("act-2004"));
    }

    @Test
    public void facebookCommentNeedsALinkedAccountThenShowsTheFailedGraphCall() throws IOException {
        signUp("+915580000006", "Tab Commenter");
        openActivityTab(9);
        tap(7, R.id.youtubeLayout);
        AlertDialog loginFirst = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.loginfacebook), text(loginFirst, android.R.id.message));
        click(loginFirst.getButton(DialogInterface.BUTTON_POSITIVE));
        assertOpens(LinkedAccounts.class, drawer);

        new MyPrefs(app()).setFacebookLogin(true);
        tap(7, R.id.youtubeLayout);
        Dialog comment = ShadowDialog.getLatestDialog();
        assertEquals(backendUrl() + "facebook/zoommotors/posts/1001", shadowOf((WebView) comment.findViewById(R.id.webViewId)).getLastLoadedUrl());
        comment.findViewById(R.id.postButton).performClick();
        assertEquals("Comment can not be empty", ShadowToast.getTextOfLatestToast());
        ((TextView) comment.findViewById(R.id.youTubeComment)).setText("Nice ride");
        comment.findViewById(R.id.postButton).performClick();
        // POST /1001/comments goes to graph.facebook.com, which does not resolve here: no raw response.
        awaitToast("Can't post comment to this URL.Sorry for the inconvenience");
        assertFalse(completed("act-2008"));
    }

    @Test
    public void facebookLikeFollowAndShareOpenTheSdkDialogsAndOnlyALikedResultCompletes() throws IOException {
        signUp("+915580000007", "Tab Liker");
        openActivityTab(9);
        tap(6, R.id.youtubeLayout);   // Follow
        Dialog follow = ShadowDialog.getLatestDialog();
        assertTrue(follow.findViewById(R.id.facebook_like_button) instanceof LikeView);
        follow.findViewById(R.id.cancelId).performClick();
        assertFalse(follow.isShowing());

        tap(5, R.id.youtubeLayout);   // Page Like: the result of Facebook's like dialog decides
        Dialog like = ShadowDialog.getLatestDialog();
        assertTrue(like.findViewById(R.id.facebook_like_button) instanceof LikeView);
        int likeRequest = CallbackManagerImpl.RequestCodeOffset.Like.toRequestCode();
        tab.onActivityResult(likeRequest, Activity.RESULT_OK, likeResult(true, null));   // closed without a gesture
        tab.onActivityResult(likeRequest, Activity.RESULT_OK, likeResult(false, "unlike"));
        idle();
        assertTrue(like.isShowing());
        RecyclerView.Adapter<?> before = list.getAdapter();
        tab.onActivityResult(likeRequest, Activity.RESULT_OK, likeResult(true, "like"));
        awaitToast("Completed Successfully");
        waitUntil(() -> list.getAdapter() != before);   // the completion reloads the list; a tap during it is dropped
        assertFalse(like.isShowing());
        assertTrue(completed("act-2006"));

        tap(8, R.id.youtubeLayout);   // Share: the SDK's web feed dialog, in FacebookActivity
        Dialog share = ShadowDialog.getLatestDialog();
        Intent feed = assertOpens(FacebookActivity.class, drawer);
        FacebookActivity facebook = startForResult(FacebookActivity.class, feed, drawer);
        WebView web = facebookWebView();
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://m.facebook.com/") && page.contains("dialog/feed"));
        assertTrue(page.contains("facebook%2Fzoommotors%2Fposts%2F1002"));
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page);
        idle();
        assertNotEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());
        returnResult(facebook, feed, drawer);
        idle();
        assertTrue(share.isShowing());   // an error neither closes the share popup nor completes the activity
        assertFalse(completed("act-2009"));
    }

    /** An activity the device stored from an earlier list, not yet done. */
    private void store(String id, String network, String type, String advertiser, String url) {
        Activities activity = new Activities();
        activity.setActivity_id(id);
        activity.setActivity_network(network);
        activity.setActivity_type(type);
        activity.setAdvertiser_name(advertiser);
        activity.setUrl(url);
        activity.setIsActivityCompleted("false");
        new DataBaseCurdOperation(app()).insertActivityList(activity);
    }

    private static Intent likeResult(boolean liked, String gesture) {
        Bundle args = new Bundle();
        args.putBoolean("object_is_liked", liked);
        args.putString("completionGesture", gesture);
        Intent data = new Intent();
        data.putExtra("com.facebook.platform.protocol.RESULT_ARGS", args);
        return data;
    }

    private void openActivityTab(int rows) {
        drawer = openTab(3);
        list = drawer.findViewById(R.id.activityRecycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        tab = fragment(drawer, ActivityFragment.class);
    }

    private View row(int position) {
        return scrolledTo(list, position).itemView;
    }

    private String text(int position, int id) {
        return text(row(position), id);
    }

    /** A finger tap on a view of a row: the list's touch listener records the row's activity, then the view's click runs. */
    private void tap(int position, int viewId) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));   // apart from the last tap (no double tap)
        View target = row(position).findViewById(viewId);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private boolean completed(String activityId) throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        for (Activities activity : api().activityList("0", "0", prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId())
                .execute().body().getObject().getActivities()) {
            if (activity.getActivity_id().equals(activityId)) {
                return "true".equals(activity.getIsActivityCompleted());
            }
        }
        throw new AssertionError("no activity " + activityId);
    }
}
