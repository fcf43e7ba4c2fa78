package com.lorvevex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against stubs/backend, started once per JVM on a free port; Config's
 * base URL is pointed at it before any app class reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer BACKEND = startBackend();

    private static BackendServer startBackend() {
        String running = System.getProperty("lorvevex.test.port");
        BackendServer server = running == null ? BackendServer.start(0) : null;
        if (server != null) {
            System.setProperty("lorvevex.test.port", String.valueOf(server.port()));
            System.setProperty("lorvevex.api", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    protected static String backendUrl() {
        return System.getProperty("lorvevex.api");
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected ApiInterface api() {
        return ServiceGenerator.createService(ApiInterface.class);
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
