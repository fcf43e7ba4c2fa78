package com.lorvevex.android.utilities.helpers.constants;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

/**
 * App-wide settings. The hosts are read from system properties when this class is first loaded,
 * and default to a back end on this machine, so a test can point them at its own server.
 * Retrofit base URLs end with "/" and the ApiConstants paths are relative to them.
 */
public class Config {

    /**
     * Main REST server (property lorvevex.api).
     */
    public static final String BASE_URL_1 = System.getProperty("lorvevex.api", "http://127.0.0.1:8080/");
    /**
     * Server that takes the contact upload (property lorvevex.api2); the main server unless set.
     */
    public static final String BASE_URL_2 = System.getProperty("lorvevex.api2", BASE_URL_1);
    /**
     * Host of the web pages and the promo video (property lorvevex.web); the main server unless
     * set.
     */
    public static final String WEB_URL = System.getProperty("lorvevex.web", BASE_URL_1);

    public static final String PRIVACYLINK = WEB_URL + "privacy.html";
    public static final String FAQLINK = WEB_URL + "faq.html";
    public static final String ABOUTLINK = WEB_URL + "about.html";
    public static final String PROMO_VIDEOURL = WEB_URL + "promo.mp4";

    /**
     * Sent as the User-Agent header of the API calls.
     */
    public static final String APP_PLATFORM = "android";
    public static final String CONTACT_SUBJECT = "Lorvevex Support";

    // Used to build the YouTube client
    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();
    public static final JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();
}
