package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.fragments.carousel.CarouselThree;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Carousel, number check, verification call and its polling, PIN login and referral code. */
public class OnboardingTest extends AppTestBase {

    /** Types a national number into CallNewPhoneNumber (India is preselected) and taps connect. */
    private CallNewPhoneNumber enterNumber(String national) {
        CallNewPhoneNumber screen = start(CallNewPhoneNumber.class);
        type(screen, R.id.mobileNum, national);
        click(screen, R.id.numConnect);
        return screen;
    }

    /** Accepts the notice dialog, which dials the verification number. */
    private void acceptNotice(CallNewPhoneNumber screen) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.no_call_chrages), shadowOf(notice).getMessage().toString());
        click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+915550100199", call.getDataString());
    }

    @Test
    public void carouselShowsThreePagesAndGetStartedOpensTheNumberScreen() {
        CarouselActivity carousel = start(CarouselActivity.class);
        ViewPager pager = (ViewPager) carousel.findViewById(R.id.wePager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        assertTrue(carousel.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CarouselThree));
        click(carousel, R.id.pagerStarted);
        assertOpens(CallNewPhoneNumber.class, carousel);
        assertTrue(carousel.isFinishing());
    }

    @Test
    public void emptyOrInvalidNumberIsRefused() {
        CallNewPhoneNumber screen = enterNumber("");
        assertEquals(app().getString(R.string.phonenum), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.mobileNum, "12345");
        click(screen.findViewById(R.id.numConnect));
        assertEquals(app().getString(R.string.invalidNumber), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void existingUserWithPinIsAskedForThePin() throws Exception {
        signUp("+919555000001", "Pin Holder");
        new MyPrefs(app()).setLorvevexPin("");
        CallNewPhoneNumber screen = enterNumber("9555000001");
        waitUntil(screen::isFinishing);
        assertOpens(LorveVexPinValidation.class, screen);
        assertEquals("1234", new MyPrefs(app()).getLorvevexPin());
    }

    @Test
    public void newUserVerifiedByCallGoesToReferral() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallNewPhoneNumber screen = enterNumber("9555000002");
        acceptNotice(screen);
        dialAndHangUp("+915550100199");
        TextView countdown = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resendOtp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:55", countdown.getText().toString());
        verifyCall("+919555000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(screen::isFinishing);
        assertOpens(ReferralActivity.class, screen);
        assertEquals("+919555000002", new MyPrefs(app()).getMobileNumber());
    }

    @Test
    public void verifiedExistingUserWithoutPinIsLoggedIn() throws Exception {
        String token = register("+919555000003", "No Pin", "LV1000").getAuthToken();
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallNewPhoneNumber screen = enterNumber("9555000003");
        acceptNotice(screen);
        dialAndHangUp("+915550100199");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(screen::isFinishing);
        assertOpens(DrawerActivity.class, screen);
        MyPrefs prefs = new MyPrefs(app());
        assertTrue(prefs.isLogin());
        assertEquals(token, prefs.getAuthToken());
        assertEquals("No Pin", prefs.getFullName());
    }

    @Test
    public void callThatIsNeverVerifiedIsGivenUpAfterSixPolls() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallNewPhoneNumber screen = enterNumber("9555000004");
        acceptNotice(screen);
        Dialog notice = ShadowDialog.getLatestDialog();
        dialAndHangUp("+911140000000");
        assertSame("a call to another number starts no countdown", notice, ShadowDialog.getLatestDialog());
        dialAndHangUp("+915550100199");
        Dialog countdown = ShadowDialog.getLatestDialog();
        String givenUp = "No call from +919555000004 has arrived yet" + app().getString(R.string.try_again);
        waitUntil(Duration.ofSeconds(5), () -> givenUp.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(countdown.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rightPinLogsInAndWrongPinIsRefused() throws Exception {
        signUp("+919555000005", "Pin Login");
        new MyPrefs(app()).setIsLogin(false);
        LorveVexPinValidation screen = start(LorveVexPinValidation.class);
        type(screen, R.id.pinEnterText, "4321");
        click(screen, R.id.pinCodeButton);
        assertEquals("Please enter correct LorveVexPin", ShadowToast.getTextOfLatestToast());
        assertFalse(new MyPrefs(app()).isLogin());
        type(screen, R.id.pinEnterText, "1234");
        click(screen, R.id.pinCodeButton);
        assertOpens(DrawerActivity.class, screen);
        assertTrue(new MyPrefs(app()).isLogin());
    }

    @Test
    public void referralCodeOfARealUserLeadsToSignup() {
        new MyPrefs(app()).setMobileNumber("+919555000006");
        ReferralActivity screen = start(ReferralActivity.class);
        click(screen, R.id.referralConnect);
        assertEquals(app().getString(R.string.refferral_idtoast), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.refrralCode, "LV9999");
        click(screen, R.id.referralConnect);
        awaitToast("No user has the referral code LV9999");
        assertFalse(new MyPrefs(app()).isVerificationDone());
        type(screen, R.id.refrralCode, "LV1000");
        click(screen, R.id.referralConnect);
        waitUntil(screen::isFinishing);
        assertOpens(SignupActivity.class, screen);
        assertTrue(new MyPrefs(app()).isVerificationDone());
    }
}
