package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "My network": the referral tree's levels (cached, refreshed) and the members of the first level, paged by 50. */
public class NetworkTreeTest extends AppTestBase {

    /** A laid-out level row as "name=count", e.g. "Level 1=2". */
    private static String row(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.level) + "=" + text(row, R.id.networkCount);
    }

    @Test
    public void levelsAreShownAndTheFirstLevelOpensItsMembers() throws Exception {
        SignUpUser me = signUp("+915512000001", "Tara Nair");
        SignUpUser arun = register("+915512000002", "Arun Pillai", me.getReferralId()).getUser();
        register("+915512000003", "Bina Menon", me.getReferralId());
        register("+915512000004", "Chetan Rao", arun.getReferralId());

        NewNetworkActivity screen = start(NewNetworkActivity.class);
        RecyclerView levels = screen.findViewById(R.id.networkList);
        waitUntil(() -> levels.getAdapter() != null && levels.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("Tara Nair", text(screen, R.id.levelperson0));
        assertEquals(2, levels.getAdapter().getItemCount());
        assertEquals("Level 1=2", row(levels, 0));
        assertEquals("Level 2=1", row(levels, 1));
        assertEquals(3, new DataBaseCurdOperation(app()).getNetworkLevelTree().size());
        assertTrue(new MyPrefs(app()).isConnected());

        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = assertOpens(ShowTreeInner.class, screen);
        assertEquals(0, next.getIntExtra("position", -1));

        ShowTreeInner inner = Robolectric.buildActivity(ShowTreeInner.class, next).setup().get();
        assertEquals("Level 1", ((Toolbar) inner.findViewById(R.id.app_bar)).getTitle().toString());
        RecyclerView persons = inner.findViewById(R.id.personNameMobile);
        waitUntil(() -> persons.getAdapter() != null && persons.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, persons.getAdapter().getItemCount());
        View first = persons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Arun Pillai", text(first, R.id.name));
        assertEquals("+915512000002", text(first, R.id.mobileNumber));
        assertEquals("Bina Menon", text(persons.findViewHolderForAdapterPosition(1).itemView, R.id.name));
    }

    @Test
    public void emptyTreeThenRefreshedTreeIsStoredAndShownOfflineOrWhenRefused() throws Exception {
        SignUpUser me = signUp("+915512000010", "Uma Iyer");
        NewNetworkActivity screen = start(NewNetworkActivity.class);
        waitUntil(() -> screen.findViewById(R.id.refresh_Profile).getVisibility() == View.VISIBLE);
        assertEquals("Nobody has joined with your referral code yet", text(screen, R.id.noTreeText));
        assertEquals(View.GONE, screen.findViewById(R.id.mainLayout).getVisibility());

        register("+915512000011", "Dev Joshi", me.getReferralId());
        screen.findViewById(R.id.refresh_Profile).performClick();
        RecyclerView levels = screen.findViewById(R.id.networkList);
        waitUntil(() -> levels.getAdapter() != null && levels.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("Level 1=1", row(levels, 0));

        online(false);
        NewNetworkActivity offline = start(NewNetworkActivity.class);
        RecyclerView stored = offline.findViewById(R.id.networkList);
        waitUntil(() -> stored.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Level 1=1", row(stored, 0));

        online(true);
        new MyPrefs(app()).setAuthToken("expired-token");
        register("+915512000012", "Esha Gupta", me.getReferralId());
        screen.findViewById(R.id.refresh_Profile).performClick();
        awaitToast(app().getString(R.string.failed_Tree));
        idle();
        assertEquals("Level 1=1", row(levels, 0));
    }

    @Test
    public void membersArePagedByFiftyAsTheListScrolls() throws Exception {
        SignUpUser me = signUp("+915512000020", "Vikram Sethi");
        for (int i = 0; i < 53; i++) {
            register("+91551201" + String.format("%04d", i), "Member " + i, me.getReferralId());
        }
        Intent intent = new Intent(app(), ShowTreeInner.class).putExtra("position", 0);
        ShowTreeInner first = Robolectric.buildActivity(ShowTreeInner.class, intent).setup().get();
        RecyclerView firstPage = first.findViewById(R.id.personNameMobile);
        waitUntil(() -> firstPage.getAdapter() != null && firstPage.getAdapter().getItemCount() == 50);
        assertEquals(50, new DataBaseCurdOperation(app()).getNetworkPersonTree().size());

        // Opened again, the stored rows show first and the first page then replaces them; the end asks once for more.
        ShowTreeInner inner = Robolectric.buildActivity(ShowTreeInner.class, intent).setup().get();
        RecyclerView persons = inner.findViewById(R.id.personNameMobile);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        persons.scrollToPosition(49);
        waitUntil(() -> persons.getAdapter().getItemCount() == 53);
        persons.scrollToPosition(52);
        waitUntil(() -> persons.findViewHolderForAdapterPosition(52) != null);
        assertEquals("Member 52", text(persons.findViewHolderForAdapterPosition(52).itemView, R.id.name));
        awaitToast("No more users under you");
        assertEquals(53, persons.getAdapter().getItemCount());

        online(false);
        ShadowToast.reset();
        ShowTreeInner offline = Robolectric.buildActivity(ShowTreeInner.class, intent).setup().get();
        RecyclerView stored = offline.findViewById(R.id.personNameMobile);
        assertEquals(50, stored.getAdapter().getItemCount());
        assertEquals(app().getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        // The stored rows are level 1's: level 2 shows none of them.
        ShowTreeInner level2 = Robolectric.buildActivity(ShowTreeInner.class, new Intent(intent).putExtra("position", 1)).setup().get();
        assertEquals(View.VISIBLE, level2.findViewById(R.id.fillerImage).getVisibility());
        assertEquals(View.INVISIBLE, level2.findViewById(R.id.clickableLayout).getVisibility());
    }
}
