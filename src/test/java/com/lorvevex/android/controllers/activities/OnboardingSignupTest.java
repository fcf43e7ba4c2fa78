package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.subactivities.PrivacyPolicy;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Sign-up form, PIN creation and the SMS one-time code request. */
@Config(shadows = OnboardingSignupTest.ShadowBangaloreGeocoder.class)
public class OnboardingSignupTest extends OnboardingScreens {

    /** The screen makes its own Geocoder, so every Geocoder answers with one address. */
    @Implements(Geocoder.class)
    public static class ShadowBangaloreGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLocality("Bengaluru");
            address.setAdminArea("Karnataka");
            return Collections.singletonList(address);
        }
    }

    /** SignupActivity for a number, with a GPS fix in place. */
    private SignupActivity openSignup(String phone) {
        new MyPrefs(app()).setMobileNumber(phone);
        gpsFix(12.97, 77.59);
        return start(SignupActivity.class);
    }

    private static void fillForm(SignupActivity screen, String name, String email) {
        type(screen, R.id.fullName, name);
        type(screen, R.id.emailId, email);
        click(screen, R.id.female);
        pickDate(screen, R.id.birthday, 1990, 2, 5);
    }

    @Test
    public void signupStoresTheProfileWithItsLocationAndOpensTheDrawer() throws Exception {
        verifyCall("+919555000010");
        SignupActivity screen = openSignup("+919555000010");
        fillForm(screen, "Asha Rao", "asha.rao@example.com");
        assertEquals("1990-03-05", text(screen, R.id.birthday));
        click(screen, R.id.agree);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okay) != null);
        assertEquals("Welcome Asha Rao, your account is created", ShadowToast.getTextOfLatestToast());
        MyPrefs prefs = new MyPrefs(app());
        assertTrue(prefs.isLogin());
        assertEquals("Asha Rao", prefs.getFullName());
        assertEquals("12.97", prefs.getLatitude());
        JsonObject user = backendJson("user/check/existense/+919555000010").getAsJsonObject("object");
        assertEquals(prefs.getAuthToken(), user.get("authToken").getAsString());
        JsonObject saved = user.getAsJsonObject("userObj");
        assertEquals("female", saved.get("gender").getAsString());
        assertEquals("1990-03-05", saved.get("date_of_birth").getAsString());
        assertEquals("Bengaluru", saved.getAsJsonObject("location").get("city").getAsString());
        assertEquals("Karnataka", saved.getAsJsonObject("location").get("state").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okay));
        assertEquals("yes", assertOpens(DrawerActivity.class, screen).getStringExtra("drawerIntent"));
    }

    @Test
    public void emptyOrInvalidFieldsAreRefused() {
        SignupActivity screen = openSignup("+919555000011");
        EditText name = (EditText) screen.findViewById(R.id.fullName);
        EditText email = (EditText) screen.findViewById(R.id.emailId);
        click(screen, R.id.agree);
        assertEquals(app().getString(R.string.empty_name), name.getError().toString());
        type(screen, R.id.fullName, "Ravi");
        type(screen, R.id.emailId, "ravi.example.com");
        click(screen, R.id.agree);
        assertEquals(app().getString(R.string.valid_email), email.getError().toString());
        type(screen, R.id.emailId, "ravi@example.com");
        click(screen, R.id.agree);
        assertEquals("Please enter your date of birth.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void alreadyRegisteredNumberGoesBackToTheNumberScreen() throws Exception {
        signUp("+919555000012", "Already Here");
        SignupActivity screen = openSignup("+919555000012");
        fillForm(screen, "Already Here", "someone.else@example.com");
        click(screen, R.id.agree);
        waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert!", shadowOf(alert).getTitle().toString());
        assertEquals("This number is already registered, please sign in", shadowOf(alert).getMessage().toString());
        click(alert.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertOpens(CallNewPhoneNumber.class, screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void termsAndPrivacyLinksOpenThePrivacyPolicy() {
        SignupActivity screen = openSignup("+919555000013");
        TextView links = (TextView) screen.findViewById(R.id.privacyTerms);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("Terms And Conditions", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        for (ClickableSpan span : spans) {
            span.onClick(links);
            start(PrivacyPolicy.class, assertOpens(PrivacyPolicy.class, screen));
        }
    }

    @Test
    public void drawerWithoutPinAsksForOneWhichMustHaveFourDigits() throws Exception {
        signUp("+919555000014", "Pin Maker");
        new MyPrefs(app()).setLorvevexPin("");
        DrawerActivity drawer = start(DrawerActivity.class);
        PinActivity screen = start(PinActivity.class, assertOpens(PinActivity.class, drawer));
        type(screen, R.id.et_pin, "12");
        click(screen, R.id.pin_connect);
        assertEquals("Pin should be of 4 digits", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        assertEquals("Please create your LorveVex pin", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_pin, "5678");
        click(screen, R.id.pin_connect);
        waitUntil(screen::isFinishing);
        assertEquals("LorveVexPin created successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", new MyPrefs(app()).getLorvevexPin());
        assertEquals("5678", api().phoneNumberExistCall("+919555000014").execute().body().getObject().getUserObj().getUserPin());
    }

    @Test
    public void newPhoneNumberRequestsAnSmsCode() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_SMS);
        NewPhoneNumber screen = start(NewPhoneNumber.class);
        requestSmsCode(screen, "9555000015");
        awaitToast("OTP sent to 919555000015");
        assertEquals("Done", text(screen, R.id.connectTextView));
        assertEquals(6, lastOtp("919555000015").length());
    }
}
