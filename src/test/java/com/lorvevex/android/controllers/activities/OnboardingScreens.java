package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;

import org.robolectric.shadows.ShadowToast;

/** Steps the onboarding screens share. */
abstract class OnboardingScreens extends AppTestBase {

    /** Asks a number screen for an SMS code: its first five digits are refused, then the whole number is sent. */
    void requestSmsCode(Activity screen, String nationalNumber) {
        type(screen, R.id.mobileNum, nationalNumber.substring(0, 5));
        click(screen, R.id.numConnect);
        assertEquals(app().getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.mobileNum, nationalNumber);
        click(screen, R.id.numConnect);
    }
}
