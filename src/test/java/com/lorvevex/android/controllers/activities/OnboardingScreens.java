package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvevex.android.AppTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Starting, tapping and leaving the onboarding screens; shared by the onboarding tests. */
abstract class OnboardingScreens extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Subscribers stay on the EventBus until onDestroy, so every screen started here is destroyed. */
    @After
    public void destroyScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user taps into the field and types (Robolectric's getCurrentFocus answers only what it is told). */
    static void type(Activity screen, int field, String text) {
        EditText editText = (EditText) screen.findViewById(field);
        editText.requestFocus();
        shadowOf(screen).setCurrentFocus(editText);
        editText.setText(text);
    }

    static Intent assertOpens(Class<?> next, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A user whose number was verified and who signed up through the API but never created a PIN; returns the token. */
    String registerWithoutPin(String phone, String name) throws IOException {
        verifyCall(phone);
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("phonenumber", phone);
        JsonObject body = new JsonObject();
        body.add("user", user);
        return api().signUp(body).execute().body().getObject().getAuthToken();
    }
}
