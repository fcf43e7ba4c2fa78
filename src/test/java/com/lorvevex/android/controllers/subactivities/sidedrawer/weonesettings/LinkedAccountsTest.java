package com.lorvevex.android.controllers.subactivities.sidedrawer.weonesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.lorvevex.android.R;
import com.lorvevex.android.controllers.FacebookSdkTestBase;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Linking Facebook from Settings. Facebook cannot be reached from here: the login runs up to the SDK's web login
 * page, whose load fails as it does without a network.
 */
public class LinkedAccountsTest extends FacebookSdkTestBase {

    private LinkedAccounts screen;
    private SwitchCompat facebookSwitch;

    @After
    public void forgetTheFacebookSession() {
        AccessToken.setCurrentAccessToken(null);   // the SDK keeps it in a static for the whole JVM
    }

    @Test
    public void linkingRunsTheFacebookLoginAndOnlyASuccessfulLoginSetsTheFlag() {
        open();
        assertFalse(facebookSwitch.isChecked());

        WebView login = startLogin();
        String page = shadowOf(login).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://m.facebook.com/") && page.contains("dialog/oauth"));
        assertTrue(page.contains("client_id=" + app().getString(R.string.facebook_app_id)));
        assertTrue(page.contains("scope=publish_actions"));
        shadowOf(login).getWebViewClient().onReceivedError(login, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page);
        finishLogin();
        assertFalse(facebookSwitch.isChecked());
        assertFalse(new MyPrefs(app()).isFacebookLogin());

        // Facebook's answer to a granted login: a redirect to the SDK's success address with the token.
        login = startLogin();
        String signedRequest = "sig." + Base64.encodeToString("{\"user_id\":\"4242\"}".getBytes(), Base64.NO_WRAP);
        shadowOf(login).getWebViewClient().shouldOverrideUrlLoading(login, "fbconnect://success#access_token=TOKEN42"
                + "&expires_in=3600&granted_scopes=publish_actions&signed_request=" + signedRequest);
        finishLogin();
        assertEquals("Logged in to facebook successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(facebookSwitch.isChecked());
        assertTrue(new MyPrefs(app()).isFacebookLogin());
        assertEquals("4242", AccessToken.getCurrentAccessToken().getUserId());
    }

    @Test
    public void unlinkingLogsOutCancelKeepsTheLinkAndOfflineNothingStarts() {
        new MyPrefs(app()).setFacebookLogin(true);
        open();
        assertTrue(facebookSwitch.isChecked());

        facebookSwitch.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout", text(ask, android.R.id.message));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(facebookSwitch.isChecked());
        assertTrue(new MyPrefs(app()).isFacebookLogin());

        facebookSwitch.performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(facebookSwitch.isChecked());
        assertFalse(new MyPrefs(app()).isFacebookLogin());
        assertNull(AccessToken.getCurrentAccessToken());

        AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
        online(false);
        facebookSwitch.performClick();
        assertEquals(app().getString(R.string.internet_check), ShadowToast.getTextOfLatestToast());
        assertTrue(last == ShadowDialog.getLatestDialog());
        assertFalse(new MyPrefs(app()).isFacebookLogin());
    }

    private Intent loginRequest;
    private FacebookActivity facebook;

    private void open() {
        screen = Robolectric.buildActivity(LinkedAccounts.class).setup().get();
        facebookSwitch = screen.findViewById(R.id.facebookLoginSwitch);
    }

    /** Switch on, confirm: the SDK's FacebookActivity opens its web login, whose WebView is returned. */
    private WebView startLogin() {
        facebookSwitch.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please login to facebook for performing activities on LorveVex",
                text(ask, android.R.id.message));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        loginRequest = assertOpens(FacebookActivity.class, screen);
        facebook = startForResult(FacebookActivity.class, loginRequest, screen);
        return facebookWebView();
    }

    /** FacebookActivity's result goes back to the screen, as Android hands it over. */
    private void finishLogin() {
        idle();
        assertTrue(facebook.isFinishing());
        returnResult(facebook, loginRequest, screen);
        idle();
    }

}
