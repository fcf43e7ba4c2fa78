package com.lorvevex.android.utilities.network.retrofithelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.activities.CarouselActivity;
import com.lorvevex.android.controllers.activities.SplashActivity;
import com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings.SettingSecond;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class LogoutPathTest extends AppTestBase {

    private static List<String> analytics() {
        return ShadowLog.getLogsForTag("Answers").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void aTokenTheBackEndNoLongerKnowsLogsOutToTheSplash() throws Exception {
        signUp("+915513100001", "Logout Forgotten");
        MyPrefs prefs = new MyPrefs(app());
        prefs.setVerificationDone(true);
        prefs.setConnected(true);
        prefs.setAuthToken("token-the-back-end-forgot");
        Activity below = Robolectric.buildActivity(CarouselActivity.class).setup().get();
        Activity settings = Robolectric.buildActivity(SettingSecond.class).setup().get();

        waitUntil(() -> !prefs.isLogin());
        assertFalse(prefs.isVerificationDone());
        assertFalse(prefs.isConnected());
        assertEquals(app().getString(R.string.unauthorized_user), ShadowToast.getTextOfLatestToast());
        Intent next = assertOpens(SplashActivity.class, settings);
        assertTrue(settings.isFinishing());
        assertTrue(below.isFinishing());
        assertTrue(analytics().contains("CustomEvent Error Toast {Reason=401Delete Account Status}"));
    }

    @Test
    public void otherStatusesOnlyTellTheUserAndASecond401DoesNothing() {
        ErrorHandler errors = new ErrorHandler(app());
        errors.responseOnError(401, "Home");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        int[] codes = {400, 403, 404, 500};
        int[] texts = {R.string.bad_request, R.string.not_authorized, R.string.server_problem, R.string.server_problem};
        for (int i = 0; i < codes.length; i++) {
            errors.responseOnError(codes[i], "Home");
            assertEquals(app().getString(texts[i]), ShadowToast.getTextOfLatestToast());
        }
        errors.responseOnError(503, "Home");
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(analytics().containsAll(List.of("CustomEvent Error Toast {Reason=401Home}",
                "CustomEvent Error Toast {Reason=404Home}", "CustomEvent Error Toast {Reason=503Home}")));
    }
}
