package com.lorvevex.android.controllers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvevex.android.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Screens that hand over to the Facebook SDK's (or Google sign-in's) own activities, on a device without Play services. */
public abstract class FacebookSdkTestBase extends AppTestBase {

    @Before
    public void deviceWithoutPlayServices() {
        // No Google Play services here, so no advertising-id service (the Facebook SDK asks for it); INTERNET is granted at install.
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
    }

    /** Starts the activity the caller asked a result of, as Android would. */
    protected static <T extends Activity> T startForResult(Class<T> screen, Intent request, Activity caller) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, request);
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        return controller.setup().get();
    }

    /** Hands the finished activity's result back to the caller, as Android does. */
    protected static void returnResult(Activity finished, Intent request, Activity caller) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The web page of the dialog the SDK's FacebookActivity shows (its login or feed dialog). */
    protected static WebView facebookWebView() {
        return findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
    }
}
