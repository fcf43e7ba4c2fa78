package com.lorvevex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorvevex.android.beans.signup.SignUpBeans;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app under Robolectric against stubs/backend, started once per JVM on a free port; Config's
 * base URL is pointed at it before any app class reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer BACKEND = startBackend();

    private static BackendServer startBackend() {
        String running = System.getProperty("lorvevex.test.port");
        BackendServer[] started = new BackendServer[1];
        if (running == null) {
            // Started from a daemon thread, the server's own threads are daemons too and don't hold the JVM open.
            // An anonymous class, not a lambda: a lambda's body would wait for this class's own initialisation.
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    started[0] = BackendServer.start(0);
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        BackendServer server = started[0];
        if (server != null) {
            System.setProperty("lorvevex.test.port", String.valueOf(server.port()));
            System.setProperty("lorvevex.api", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    protected static String backendUrl() {
        return System.getProperty("lorvevex.api");
    }

    /**
     * ButterKnife ignores every click until a task posted by the last one has run on the main looper; a test that
     * ended before it ran would leave clicks off for the next one.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected ApiInterface api() {
        return ServiceGenerator.createService(ApiInterface.class);
    }

    /** Stands in for the telephone network: the back end learns that this number placed the verification call. */
    protected static void verifyCall(String phoneNumber) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl() + "test/verify-call/" + phoneNumber).openConnection();
        connection.setRequestMethod("POST");
        connection.getResponseCode();
        connection.disconnect();
    }

    /**
     * Registers a user through the app's own ApiInterface (call verified, referral code of the seed user, sign-up,
     * PIN) and stores the session in MyPrefs as SignupActivity and PinActivity do. Returns the signed-up user.
     */
    protected SignUpUser signUp(String phoneNumber, String name) throws IOException {
        verifyCall(phoneNumber);
        api().referralCode(phoneNumber, "LV1000").execute();
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("gender", "female");
        user.addProperty("phonenumber", phoneNumber);
        user.addProperty("date_of_birth", "1990-01-01");
        user.addProperty("email", "u" + phoneNumber.replaceAll("\\D", "") + "@example.com");
        JsonObject body = new JsonObject();
        body.add("user", user);
        SignUpBeans signUp = api().signUp(body).execute().body();
        String token = signUp.getObject().getAuthToken();
        SignUpUser signedUp = signUp.getObject().getUser();
        MyPrefs prefs = new MyPrefs(app());
        prefs.setAuthToken(token);
        prefs.setUserId(signedUp.get_id());
        prefs.setMyClientId(signedUp.get_id());
        prefs.setMobileNumber(phoneNumber);
        prefs.setFullName(name);
        prefs.setEmailId(signedUp.getEmail());
        prefs.setRefferalId(signedUp.getReferralId());
        api().generatePin("1234", token, Config.APP_PLATFORM, prefs.getMyDeviceId()).execute();
        prefs.setLorvevexPin("1234");
        prefs.setIsLogin(true);
        return signedUp;
    }

    /** Runs the main looper until the condition holds: Retrofit answers arrive there from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
