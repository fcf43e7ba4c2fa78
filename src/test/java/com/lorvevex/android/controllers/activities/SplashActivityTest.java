package com.lorvevex.android.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.utilities.database.MyPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;

import java.time.Duration;

/** Where the splash routes after its second; the new user's route to the carousel is StartApp's. */
public class SplashActivityTest extends AppTestBase {

    /** Starts the splash, checks it waits its second, and returns the intent it routes to. */
    private Intent routeAfterSplash(Intent start) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent share(Uri image) {
        return new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image);
    }

    @Test
    public void verifiedUserWhoHasNotSignedUpGoesToSignup() {
        new MyPrefs(app()).setVerificationDone(true);
        assertEquals(SignupActivity.class.getName(), routeAfterSplash(new Intent(Intent.ACTION_MAIN)).getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesToTheDrawer() throws Exception {
        signUp("+915540000001", "Splash Login");
        Intent next = routeAfterSplash(new Intent(Intent.ACTION_MAIN));
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("imageSharePath"));
    }

    /** What the drawer does with the path is DrawerActivityTest's. */
    @Test
    public void sharedImageReachesTheDrawerAsImageSharePath() throws Exception {
        signUp("+915540000002", "Splash Share");
        // A gallery's content uri is resolved to the file path in its DATA column.
        Uri gallery = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(app().getContentResolver()).setCursor(gallery, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return MediaStore.Images.ImageColumns.DATA.equals(column) ? 0 : -1; }
            @Override public String getString(int index) { return "/sdcard/DCIM/Camera/gallery.jpg"; }
            @Override public void close() { }
        });
        assertEquals("/sdcard/DCIM/Camera/gallery.jpg", routeAfterSplash(share(gallery)).getStringExtra("imageSharePath"));
        // A provider without a file-path column gives the uri's own path.
        Uri files = Uri.parse("content://com.example.files/photo/3");
        shadowOf(app().getContentResolver()).setCursor(files, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return -1; }
            @Override public void close() { }
        });
        assertEquals("/photo/3", routeAfterSplash(share(files)).getStringExtra("imageSharePath"));

        Intent next = routeAfterSplash(share(Uri.parse("file:///sdcard/Pictures/shared.jpg")));
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/shared.jpg", next.getStringExtra("imageSharePath"));
    }
}
