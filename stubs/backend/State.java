package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The back end's whole state, in memory: users and their sessions, the numbers whose verification
 * call has arrived, the mails "sent", the uploaded media, and the seeded adverts, activities and
 * survey questions with everything users did to them. Handlers lock this object while they work.
 */
class State {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    /** Digits of the numbers from which the verification call has come in. */
    final Set<String> calledNumbers = new HashSet<>();
    /** Digits of a number → id of the user whose referral code it entered. */
    final Map<String, String> referrals = new HashMap<>();
    /** Address (e-mail or digits of a number) → the last code sent to it. */
    final Map<String, String> mailbox = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, Advert> adverts = new LinkedHashMap<>();
    final Map<String, Activity> activities = new LinkedHashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final JsonObject seed;
    private long ids;

    State(String base) {
        seed = loadSeed(base);
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            Advert a = new Advert(e.getAsJsonObject());
            adverts.put(a.id(), a);
        }
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            Activity a = new Activity(e.getAsJsonObject());
            activities.put(a.id(), a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = register(o.get("phonenumber").getAsString());
            u.name = o.get("name").getAsString();
            u.email = o.get("email").getAsString();
            u.referralId = o.get("referralId").getAsString();
        }
    }

    /** The seed with every "{base}" replaced by this server's address. */
    private static JsonObject loadSeed(String base) {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** The last ten digits, so "+91 98450 12345" and "09845012345" name the same phone. */
    static String local(String number) {
        String d = digits(number);
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static String code(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    String newId() {
        return String.format("%08x%016x", Instant.now().getEpochSecond(), ++ids);
    }

    User register(String phone) {
        User u = new User();
        u.id = newId();
        u.sequence = users.size() + 1;
        u.phone = phone;
        u.referralId = "LV" + (1000 + u.sequence);
        u.token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        u.created = now();
        users.put(u.id, u);
        byToken.put(u.token, u);
        return u;
    }

    User byPhone(String number) {
        String d = digits(number);
        for (User u : users.values()) {
            if (digits(u.phone).equals(d)) {
                return u;
            }
        }
        return null;
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User byReferralId(String referralId) {
        for (User u : users.values()) {
            if (u.referralId.equalsIgnoreCase(referralId)) {
                return u;
            }
        }
        return null;
    }

    /** The users exactly {@code level} invitations below {@code top}, oldest first. */
    List<User> level(User top, int level) {
        List<User> current = List.of(top);
        for (int i = 0; i < level; i++) {
            List<User> next = new ArrayList<>();
            for (User u : users.values()) {
                for (User parent : current) {
                    if (parent.id.equals(u.inviterId)) {
                        next.add(u);
                    }
                }
            }
            current = next;
        }
        return current;
    }

    static class User {
        String id, token, phone, name, email, gender, birthday, referralId, inviterId, created, lastSeen;
        String pin = "", imageUrl = "", platform, deviceId;
        int sequence, completeViews, imageViews;
        double wallet;
        double latitude, longitude;
        String city, state, pincode = "N/A";
        boolean notifyOn = true, showLastSeen = true, showProfile = true, readReceipts = true;
        String deleteStatus = "NOT_APPLICABLE";
        String pendingEmail;
        /** Local digits of the numbers in the uploaded phone book, with the names given there. */
        final Map<String, String> contacts = new LinkedHashMap<>();
        final Set<String> blocked = new HashSet<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> vouchers = new ArrayList<>();
        JsonObject bank, survey, device;

        void tell(String type, String message, State st) {
            JsonObject n = new JsonObject();
            n.addProperty("_id", st.newId());
            n.addProperty("notification_type", type);
            n.addProperty("notification_message", message);
            n.addProperty("date", now());
            notifications.add(0, n);
        }

        void earn(double amount, String why, State st) {
            wallet += amount;
            tell("reward", "You earned Rs. " + amount + " for " + why + ".", st);
        }
    }

    /** A seeded advert with what users did to it. */
    static class Advert {
        final JsonObject seed;
        final Set<String> likers = new HashSet<>();
        final Set<String> completedBy = new HashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
        final Map<String, Integer> analytics = new HashMap<>();
        int views;

        Advert(JsonObject seed) {
            this.seed = seed;
        }

        String id() {
            return seed.get("entry_id").getAsString();
        }

        boolean isImage() {
            return "Image".equalsIgnoreCase(seed.get("advType").getAsString());
        }

        boolean running() {
            String now = now();
            JsonObject s = seed.getAsJsonObject("schedule");
            return s.get("start_date").getAsString().compareTo(now) <= 0 && now.compareTo(s.get("end_date").getAsString()) <= 0;
        }
    }

    /** A seeded activity with the users who completed it. */
    static class Activity {
        final JsonObject seed;
        final Set<String> doneBy = new HashSet<>();

        Activity(JsonObject seed) {
            this.seed = seed;
        }

        String id() {
            return seed.get("activity_id").getAsString();
        }

        int quantity() {
            return seed.get("activity_quantity").getAsInt();
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
