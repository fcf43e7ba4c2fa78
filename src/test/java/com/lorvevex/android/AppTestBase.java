package com.lorvevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvevex.android.beans.HomeInner;
import com.lorvevex.android.beans.signup.SignUpObject;
import com.lorvevex.android.beans.signup.SignUpUser;
import com.lorvevex.android.beans.tube.tubelistbeans.TubeArrayList;
import com.lorvevex.android.controllers.activities.DrawerActivity;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.network.gcm.services.GcmNotificationListenerService;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app under Robolectric against stubs/backend, started once per JVM on a free port; Config's
 * base URL is pointed at it before any app class reads it. Below: the steps the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer BACKEND = startBackend();

    private final List<ActivityController<?>> startedActivities = new ArrayList<>();
    private NetworkInfo network;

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

    /** Subscribers stay on the app-wide EventBus until onDestroy, so every activity started by start() is destroyed. */
    @After
    public void destroyStartedActivities() {
        idle();
        for (ActivityController<?> controller : startedActivities) {
            controller.pause().stop().destroy();
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected ApiInterface api() {
        return ServiceGenerator.createService(ApiInterface.class);
    }

    // ---- Users and what the back end keeps of them ----

    /** Stands in for the telephone network: the back end learns that this number placed the verification call. */
    protected static void verifyCall(String phoneNumber) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl() + "test/verify-call/" + phoneNumber).openConnection();
        connection.setRequestMethod("POST");
        connection.getResponseCode();
        connection.disconnect();
    }

    /**
     * Registers a user through the app's own ApiInterface as another phone would (call verified, referral code
     * entered, sign-up) and leaves this device's session as it is. No PIN is created.
     */
    protected SignUpObject register(String phoneNumber, String name, String referralCode) throws IOException {
        verifyCall(phoneNumber);
        api().referralCode(phoneNumber, referralCode).execute();
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("gender", "female");
        user.addProperty("phonenumber", phoneNumber);
        user.addProperty("date_of_birth", "1990-01-01");
        user.addProperty("email", "u" + phoneNumber.replaceAll("\\D", "") + "@example.com");
        JsonObject body = new JsonObject();
        body.add("user", user);
        return api().signUp(body).execute().body().getObject();
    }

    /**
     * Registers a user with the seed user's referral code, stores the session in MyPrefs as SignupActivity and
     * PinActivity do and creates the PIN "1234". Returns the signed-up user.
     */
    protected SignUpUser signUp(String phoneNumber, String name) throws IOException {
        SignUpObject signUp = register(phoneNumber, name, "LV1000");
        String token = signUp.getAuthToken();
        SignUpUser signedUp = signUp.getUser();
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

    /** What the home call answers the signed-in user: balance, today's ads and the stored profile. */
    protected HomeInner home() throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        return api().newHomeCall(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().body().getObject();
    }

    /** The signed-in user completes one of the seed's earning activities, as the app reports it. */
    protected void completeActivity(String activityId) throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        assertTrue(api().activitySuccess(activityId, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().isSuccessful());
    }

    /** The Tube feed as the back end lists it for the signed-in user. */
    protected ArrayList<TubeArrayList> adverts() throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        return api().listOfVideos(0, 0, prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute().body().getObject();
    }

    protected TubeArrayList advert(String entryId) throws IOException {
        for (TubeArrayList advert : adverts()) {
            if (advert.getEntry_id().equals(entryId)) {
                return advert;
            }
        }
        throw new AssertionError("no advert " + entryId);
    }

    /** The user holding this token blocks a friend, or unblocks him. */
    protected void block(String friendId, boolean blocked, String token) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("friendId", friendId);
        body.addProperty("blockUnblockFlag", blocked);
        assertTrue(api().blockUser(body, token, Config.APP_PLATFORM, new MyPrefs(app()).getMyDeviceId()).execute().isSuccessful());
    }

    // ---- The back end reached straight, not through the app ----

    /** A GET answered with HTTP 200; returns the body. */
    protected static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    protected static JsonObject backendJson(String path) throws IOException {
        return new JsonParser().parse(new String(fetch(backendUrl() + path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Stands in for the mailbox or SMS inbox: the last one-time code the back end sent to this address. */
    protected static String lastOtp(String address) throws IOException {
        return backendJson("test/last-otp/" + address).get("object").getAsString();
    }

    /** A call as the signed-in user (a POST when it has a JSON body); returns the answer's "object". */
    protected JsonObject callAsUser(String path, String jsonBody) throws IOException {
        Request.Builder request = new Request.Builder().url(backendUrl() + path).header("X-Auth-Token", new MyPrefs(app()).getAuthToken());
        if (jsonBody != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), jsonBody));
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("object");
    }

    // ---- The device ----

    /** Takes the device's network away, or gives it back. */
    protected void online(boolean on) {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        if (!on) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** Connects the device to Wi-Fi, or takes every network away (Wi-Fi among them). */
    protected void wifi(boolean connected) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? wifi : null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** The GPS has a fix here, and the app may read it. */
    protected void gpsFix(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The dialler calls the number and hangs up: the broadcasts that TelephonyCallReceiver turns into EventBus posts. */
    protected void dialAndHangUp(String number) {
        app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        }
        idle();
    }

    /** A push message of this type, as GCM hands it to the app's listener service; returns the service, still running. */
    protected static GcmNotificationListenerService deliverPush(String type, String body) {
        return deliverPush(Robolectric.setupService(GcmNotificationListenerService.class), type, body);
    }

    /** A push message of this type, handed to a listener service that is already running. */
    protected static GcmNotificationListenerService deliverPush(GcmNotificationListenerService service, String type, String body) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("body", body);
        service.onMessageReceived("push-sender", data);
        return service;
    }

    // ---- Screens ----

    /** Starts an activity as Android would (created, started, resumed); it is destroyed after the test. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        startedActivities.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** The main screen as the signed-in user opens it, switched to the tab at this index. */
    protected DrawerActivity openTab(int tab) {
        DrawerActivity drawer = start(DrawerActivity.class);
        DrawerActivity.viewPager.setCurrentItem(tab);
        return drawer;
    }

    protected static <F> F fragment(FragmentActivity activity, Class<F> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next activity the screen started is this one; returns its intent. */
    protected static Intent assertOpens(Class<?> next, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Each row of the screen, tapped in turn, opens its screen. */
    protected static void assertRowsOpen(Activity screen, int[] rows, Class<?>... screens) {
        for (int i = 0; i < rows.length; i++) {
            click(screen, rows[i]);
            assertOpens(screens[i], screen);
        }
    }

    /** Takes every activity the screen has started so far; returns their class names (null for an implicit intent). */
    protected static List<String> takeStarted(Activity screen) {
        List<String> started = new ArrayList<>();
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            started.add(next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        return started;
    }

    /** Taps a view and lets the main looper run, as time passes between a user's taps (ButterKnife drops a tap until then). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The user taps into the field and types (Robolectric's getCurrentFocus answers only what it is told). */
    protected static void type(Activity screen, int field, String text) {
        EditText editText = screen.findViewById(field);
        editText.requestFocus();
        shadowOf(screen).setCurrentFocus(editText);
        editText.setText(text);
    }

    /** Taps a date field and sets the date in the picker it opens (month from 0). */
    protected static void pickDate(Activity screen, int field, int year, int month, int day) {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Taps the button that opens a picker and picks the file there; returns the picker's intent. */
    protected static Intent pick(Activity screen, int button, File file) {
        click(screen, button);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ShadowToast.reset();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return picker;
    }

    /** The row at position, the list laid out on a large screen first. */
    protected static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's holder once the list shows it, scrolled into view (a refresh from the back end may be re-binding the list). */
    protected static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        waitUntil(() -> {
            list.scrollToPosition(position);
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** What a pull on the list does: SwipeRefreshLayout calls its refresh listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The first view of this type in a view tree, or null. */
    protected static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- Time ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A condition that may call the back end. */
    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds: Retrofit answers arrive there from OkHttp's threads. */
    protected static void waitUntil(Condition condition) {
        waitUntil(Duration.ZERO, condition);
    }

    /** Like waitUntil, with the clock moved on by step each round: for timers, and Picasso's 200 ms hand-over. */
    protected static void waitUntil(Duration step, Condition condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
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

    protected static void awaitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
