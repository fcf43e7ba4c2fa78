package com.lorvevex.android.controllers.fragments.viewpagerfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.HandleStorageSD;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The rewards list, hosted as its own code expects (a result finishes the host activity): loaded, cached, shared. */
public class RewardsFragmentTest extends AppTestBase {

    private AppCompatActivity host;

    /** The fragment in a plain host activity, its list laid out once it has rows. */
    private RecyclerView open() {
        host = start(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RewardsFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rewardsList);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void rewardsAreListedAndShownFromTheCacheOffline() throws Exception {
        signUp("+915512300001", "Ritu Kapoor");
        RecyclerView list = open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Zoom Motors service voucher", text(list, 0, R.id.textCoupon));
        assertEquals("ZOOM250", text(list, 0, R.id.codeCoupon));
        assertEquals("250", text(list, 0, R.id.ruppeeGetting));
        assertEquals("Enter this code at checkout on orders above Rs. 500", text(list, 1, R.id.useCode));
        assertEquals(View.GONE, host.findViewById(R.id.rewardProgress).getVisibility());
        assertEquals(2, new DataBaseCurdOperation(app()).getRewardList().size());

        online(false);
        RecyclerView stored = open();
        assertEquals(2, stored.getAdapter().getItemCount());
        assertEquals("Fresh Basket grocery discount", text(stored, 1, R.id.textCoupon));
        assertEquals("ZOOM250", text(stored, 0, R.id.codeCoupon));
    }

    @Test
    public void tappingARewardSharesItsScreenshotAndTheResultClosesTheHost() throws Exception {
        signUp("+915512300002", "Sunil Verma");
        new HandleStorageSD(app()).createInternalRewards();
        RecyclerView list = open();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        File screenshot = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(screenshot.length() > 0);

        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertFalse(host.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        chooser = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertTrue(host.isFinishing());
    }

    @Test
    public void refusedSessionShowsTheStoredRewardsAndSignsOut() throws Exception {
        signUp("+915512300003", "Tanvi Shah");
        open();
        MyPrefs prefs = new MyPrefs(app());
        prefs.setAuthToken("expired-token");
        RecyclerView stored = open();
        assertEquals(2, stored.getAdapter().getItemCount());
        awaitToast(app().getString(R.string.unauthorized_user));
        assertFalse(prefs.isLogin());
        assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
