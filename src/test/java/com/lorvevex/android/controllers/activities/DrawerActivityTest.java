package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.chatcontents.ChatFragment;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.ActivityFragment;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.NewNotificationFragment;
import com.lorvevex.android.controllers.fragments.viewpagerfragments.TubeFragment;
import com.lorvevex.android.controllers.subactivities.sidedrawer.AboutUsActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.HelpActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.MySurveyActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.NewNetworkActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.PayInfoActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.ProfileActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.SettingSecond;
import com.lorvevex.android.syncadaptercontact.SyncUtils;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.AppDirectory;
import com.lorvevex.android.utilities.network.eventbus.NetworkStateChanged;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DrawerActivityTest extends AppTestBase {

    private DrawerActivity drawer(String extra, String value) {
        return start(DrawerActivity.class, new Intent(app(), DrawerActivity.class).putExtra(extra, value));
    }

    private DrawerActivity drawer() {
        return start(DrawerActivity.class);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent nextActivity(DrawerActivity drawer) {
        return shadowOf(drawer).getNextStartedActivity();
    }

    @Test
    public void startsWithFourTitledTabsStorageFoldersAndSyncAccount() throws Exception {
        signUp("+915560000001", "Asha Sixdrawer");
        DrawerActivity drawer = drawer();

        TabLayout tabs = drawer.findViewById(R.id.tabs);
        String[] titles = {"Home", "Chats", "Tube", "Activity"};
        Class<?>[] pages = {NewNotificationFragment.class, ChatFragment.class, TubeFragment.class, ActivityFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabTitle1);
            assertEquals(titles[i], title.getText().toString().trim());
            assertEquals(pages[i], ((android.support.v4.app.FragmentPagerAdapter) DrawerActivity.viewPager.getAdapter()).getItem(i).getClass());
        }
        assertEquals(0, DrawerActivity.viewPager.getCurrentItem());
        assertNull(DrawerActivity.imageSharePath);
        assertEquals(4, drawer.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : drawer.getSupportFragmentManager().getFragments()) {
            assertNotNull(tab.getView());
        }
        for (String folder : new String[]{AppDirectory.ROOT, AppDirectory.DAILY_VIDEO, AppDirectory.REWARD_SCREEN, AppDirectory.CHAT_MEDIA}) {
            assertTrue(folder, new File(folder).isDirectory());
        }
        assertEquals(1, AccountManager.get(app()).getAccountsByType(SyncUtils.ACCOUNT_TYPE).length);
        assertFalse(takeStarted(drawer).contains(PinActivity.class.getName()));
    }

    @Test
    public void extrasChooseTheStartTabAndTheSignUpIntro() throws Exception {
        signUp("+915560000002", "Ravi Sixdrawer");
        drawer("fromGCM", "fromGCM");
        assertEquals(1, DrawerActivity.viewPager.getCurrentItem());
        drawer("fromGCM", "FromRewards");
        assertEquals(3, DrawerActivity.viewPager.getCurrentItem());
        drawer("fromGCM", "other");
        assertEquals(0, DrawerActivity.viewPager.getCurrentItem());

        drawer("imageSharePath", "/sdcard/shot.png");
        assertEquals(1, DrawerActivity.viewPager.getCurrentItem());
        assertEquals("/sdcard/shot.png", DrawerActivity.imageSharePath);
        assertTrue(new MyPrefs(app()).getShareImageFlag());

        DrawerActivity afterSignUp = drawer("drawerIntent", "yes");
        Intent intro = nextActivity(afterSignUp);
        assertEquals(AboutUsActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("signUp", intro.getStringExtra("signUp"));
    }

    @Test
    public void backMustBeTappedTwiceWithinTwoSecondsToQuit() throws Exception {
        signUp("+915560000004", "John Sixdrawer");
        DrawerActivity drawer = drawer();
        drawer.onBackPressed();
        assertEquals("Tap again to quit.", ShadowToast.getTextOfLatestToast());
        assertFalse(drawer.isFinishing());
        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void networkChangesAndOfflineStartShowSnackbars() throws Exception {
        signUp("+915560000005", "Lata Sixdrawer");
        DrawerActivity drawer = drawer();
        EventBus.getDefault().post(new NetworkStateChanged(false));
        advance(100);
        assertEquals(drawer.getString(R.string.internet_check), snackbarText(drawer));
        EventBus.getDefault().post(new NetworkStateChanged(true));
        advance(100);
        assertEquals(drawer.getString(R.string.util_internet_connected), snackbarText(drawer));

        online(false);
        DrawerActivity offline = drawer();
        advance(100);
        assertEquals(drawer.getString(R.string.internet_check), snackbarText(offline));
    }

    private static String snackbarText(DrawerActivity drawer) {
        View root = drawer.findViewById(R.id.root_coordinator);
        List<View> found = new ArrayList<>();
        collect(root, android.support.design.R.id.snackbar_text, found);
        assertFalse("no snackbar", found.isEmpty());
        return ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void drawerHeaderAndEachRowOpenTheirScreen() throws Exception {
        signUp("+915560000006", "Nila Sixdrawer");
        MyPrefs prefs = new MyPrefs(app());
        prefs.setConnected(true);
        prefs.setProfilePic(backendUrl() + "art/nila.png");
        DrawerActivity drawer = drawer();
        assertEquals("Nila Sixdrawer", text(drawer, R.id.userName));
        TextView connected = drawer.findViewById(R.id.connected);
        assertEquals("Connected", connected.getText().toString());
        assertEquals(Color.GREEN, connected.getCurrentTextColor());
        ImageView avatar = drawer.findViewById(R.id.userImages);
        waitUntil(Duration.ofMillis(50), () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 200);

        int[] rows = {R.id.profileIcon, R.id.profile, R.id.network, R.id.payInfo, R.id.mySurvey, R.id.setting, R.id.aboutUs};
        Class<?>[] screens = {ProfileActivity.class, ProfileActivity.class, NewNetworkActivity.class, PayInfoActivity.class,
                MySurveyActivity.class, SettingSecond.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            takeStarted(drawer);
            drawer.findViewById(rows[i]).performClick();
            assertNull(nextActivity(drawer));
            advance(250);
            assertOpens(screens[i], drawer);
        }
    }

    /** Opens the invite sheet and taps the entry at position. */
    private static void tapInvite(DrawerActivity drawer, int position) {
        drawer.findViewById(R.id.inviteFriends).performClick();
        advance(250);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        laidOutRow(list, position).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void inviteSheetSharesOrCopiesTheTextWithTheReferralId() throws Exception {
        String referral = signUp("+915560000007", "Kiran Sixdrawer").getReferralId();
        DrawerActivity drawer = drawer();
        takeStarted(drawer);
        String[] packages = {"com.whatsapp", "com.facebook.orca"};
        for (int i = 0; i < 2; i++) {
            tapInvite(drawer, i);
            Intent share = nextActivity(drawer);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Hi this is Kiran Sixdrawer"));
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*" + referral + "*"));
        }
        tapInvite(drawer, 2);
        Intent sms = nextActivity(drawer);
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("*" + referral + "*"));
        tapInvite(drawer, 3);
        Intent mail = nextActivity(drawer);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("*" + referral + "*"));
        tapInvite(drawer, 4);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("*" + referral + "*"));

        shadowOf(app()).checkActivities(true);
        tapInvite(drawer, 0);
        assertEquals("Whatsapp not installed.", ShadowToast.getTextOfLatestToast());
        tapInvite(drawer, 1);
        assertEquals("Facebook Messenger not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutReferralIdEveryInviteIsRefused() throws Exception {
        signUp("+915560000008", "Uma Sixdrawer");
        new MyPrefs(app()).setRefferalId("N/A");
        DrawerActivity drawer = drawer();
        takeStarted(drawer);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < 5; i++) {
            ShadowToast.reset();
            tapInvite(drawer, i);
            assertEquals(drawer.getString(R.string.refferalNot), ShadowToast.getTextOfLatestToast());
            assertNull(nextActivity(drawer));
        }
        assertFalse(clipboard.hasPrimaryClip());
    }
}
