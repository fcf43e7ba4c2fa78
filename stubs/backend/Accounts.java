package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Accounts: number check and call verification, referral, sign-up, profile, home, pins,
 * settings, e-mail change, account deletion, number change, the referral network, bank details
 * and vouchers, device details, update check and support tickets.
 */
class Accounts {

    static void register(BackendServer s) {
        State st = s.state;

        // ----- onboarding (no token yet) -----
        s.on("GET", "user/check/existense/{phonenumber}", false, r -> {
            State.User u = st.byPhone(r.path("phonenumber"));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("isExistingUser", u != null);
            if (u != null) {
                o.add("userObj", userJson(u));
                o.addProperty("authToken", u.token);
            }
            return ok(u != null ? "Welcome back, " + u.name : "This number is not registered yet", o);
        });
        s.on("GET", "user/isverified/phonenumber/{phonenumber}", false, r -> callVerified(st, r.path("phonenumber")));
        s.on("GET", "user/generate/otp/{phonenumber}", false, r -> {
            st.mailbox.put(State.digits(r.path("phonenumber")), State.code(6));
            return ok("OTP sent to " + r.path("phonenumber"), null);
        });
        s.on("GET", "verify/referralcode/{mobileNumber}/{referred_id}", false, r -> {
            String number = r.path("mobileNumber");
            State.User inviter = st.byReferralId(r.path("referred_id"));
            String refusal = inviter == null ? "No user has the referral code " + r.path("referred_id")
                    : st.byPhone(number) != null ? "This number is already registered"
                    : State.digits(inviter.phone).equals(State.digits(number)) ? "You cannot use your own referral code" : null;
            if (refusal == null) {
                st.referrals.put(State.digits(number), inviter.id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isReferralIdVerified", refusal == null);
            return ok(refusal == null ? "Referral code of " + inviter.name + " verified" : refusal, o);
        });
        s.on("POST", "user", false, r -> {
            JsonObject in = r.obj("user");
            String phone = str(in, "phonenumber");
            String email = str(in, "email");
            JsonObject o = new JsonObject();
            if (phone == null || phone.isEmpty()) {
                return fail("The phone number is missing");
            } else if (st.byPhone(phone) != null) {
                o.addProperty("isUserAlreadyRegistered", "true");
                return ok("This number is already registered, please sign in", o);
            } else if (!st.calledNumbers.contains(State.digits(phone))) {
                return fail("The phone number " + phone + " is not verified");
            } else if (email != null && !email.isEmpty() && st.byEmail(email) != null) {
                o.addProperty("alreadyEmailExist", "true");
                return ok("The e-mail " + email + " is already registered", o);
            }
            State.User u = st.register(phone);
            u.name = str(in, "name");
            u.email = email;
            u.gender = str(in, "gender");
            u.birthday = str(in, "date_of_birth");
            setLocation(u, in.has("location") ? in.getAsJsonObject("location") : new JsonObject());
            u.inviterId = st.referrals.remove(State.digits(phone));
            if (u.inviterId != null) {
                st.users.get(u.inviterId).tell("global", u.name + " joined your network.", st);
            }
            o.addProperty("authToken", u.token);
            o.add("user", userJson(u));
            o.addProperty("isUserAlreadyRegistered", "false");
            o.addProperty("alreadyEmailExist", "false");
            return ok("Welcome " + u.name + ", your account is created", o);
        });

        // ----- profile and home -----
        s.on("PUT", "user", true, r -> {
            State.User u = r.user;
            JsonObject in = r.obj("user");
            u.name = or(str(in, "name"), u.name);
            u.gender = or(str(in, "gender"), u.gender);
            u.birthday = or(str(in, "date_of_birth"), u.birthday);
            u.imageUrl = or(str(in, "image_url"), u.imageUrl);
            if (in.has("location")) {
                setLocation(u, in.getAsJsonObject("location"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", u.name);
            o.addProperty("email", u.email);
            o.addProperty("phonenumber", u.phone);
            o.addProperty("gender", u.gender);
            o.addProperty("date_of_birth", u.birthday);
            o.add("location", location(u));
            return ok("Profile updated", o);
        });
        s.on("GET", "user/get/details", true, r -> {
            State.User u = r.user;
            int newMedia = 0;
            for (State.Advert a : st.adverts.values()) {
                newMedia += a.running() && !a.completedBy.contains(u.id) ? 1 : 0;
            }
            JsonObject home = new JsonObject();
            home.addProperty("referralId", u.referralId);
            home.addProperty("totalAmtAvilable", u.wallet);
            home.addProperty("totalCompleteVideoView", u.completeViews);
            home.addProperty("totalImageView", u.imageViews);
            home.addProperty("networkStatus", !st.level(u, 2).isEmpty());
            home.add("userObject", userJson(u));
            JsonObject o = new JsonObject();
            o.addProperty("success", "true");
            o.addProperty("newMediaCount", newMedia);
            o.add("notificatons", State.array(u.notifications));
            o.add("userHome", home);
            return ok("Home details", o);
        });
        s.on("GET", "user/verify/pincode/{pincode}", true, r -> {
            boolean valid = r.path("pincode").matches("[1-9][0-9]{5}");
            JsonObject o = new JsonObject();
            o.addProperty("success", valid);
            return ok(valid ? "Valid pincode" : "Not a valid pincode", o);
        });
        s.on("GET", "user/create/pin/{pin}", true, r -> setPin(r.user, r.path("pin"), "LorveVex pin created"));
        s.on("GET", "user/update/pin/{pin}", true, r -> setPin(r.user, r.path("pin"), "LorveVex pin updated"));
        s.on("PUT", "user/settings", true, r -> {
            State.User u = r.user;
            JsonObject in = r.obj("settingObject");
            u.notifyOn = flag(in, "notification_status", u.notifyOn);
            u.showLastSeen = flag(in, "last_seen_status", u.showLastSeen);
            u.showProfile = flag(in, "view_profile_status", u.showProfile);
            u.readReceipts = flag(in, "read_recepit_status", u.readReceipts);
            return ok("Settings saved", settings(u));
        });
        s.on("POST", "user/get/device_details", true, r -> {
            r.user.device = r.body();
            return ok("Device details saved", null);
        });
        s.on("GET", "user/get/version/details/{current_version}", true, r -> {
            JsonObject app = st.seed.getAsJsonObject("app");
            String current = r.path("current_version");
            String latest = app.get("latest_version").getAsString();
            boolean force = compareVersions(current, app.get("minimum_version").getAsString()) < 0;
            boolean recommend = compareVersions(current, latest) < 0;
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("latest_version", latest);
            o.addProperty("message", recommend ? app.get("update_message").getAsString() : "You have the latest version");
            o.addProperty("forceUpdate", force);
            o.addProperty("recommendUpdate", recommend);
            return ok("Version " + current + " checked", o);
        });
        s.on("POST", "contact_us", true, r -> {
            JsonObject t = r.body();
            t.addProperty("user_id", r.user.id);
            t.addProperty("createdAt", State.now());
            st.tickets.add(t);
            return ok("Thank you, your ticket number is " + st.tickets.size(), null);
        });

        // ----- e-mail change, deletion, number change -----
        s.on("GET", "user/generate/otp/update_email/{email}", true, r -> {
            String email = r.path("email").toLowerCase();
            State.User owner = st.byEmail(email);
            JsonObject o = new JsonObject();
            o.addProperty("isEmailAlreadyRegistered", owner != null);
            if (owner != null) {
                return ok("The e-mail " + email + " is already registered", o);
            }
            r.user.pendingEmail = email;
            st.mailbox.put(email, State.code(6));
            return ok("An OTP was sent to " + email, o);
        });
        s.on("POST", "user/verify/otp/update_email", true, r -> {
            State.User u = r.user;
            String otp = str(r.body(), "otp");
            boolean matched = u.pendingEmail != null && otp != null && otp.equals(st.mailbox.get(u.pendingEmail));
            if (matched) {
                u.email = u.pendingEmail;
                u.pendingEmail = null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("OTPMatched", matched);
            o.addProperty("newEmail", u.email);
            return ok(matched ? "E-mail changed to " + u.email : "The OTP does not match", o);
        });
        s.on("GET", "resend/verifyemail/{email}", false, r -> {
            String email = r.path("email").toLowerCase();
            if (st.byEmail(email) == null) {
                return fail("No account uses " + email);
            }
            st.mailbox.put(email, State.code(6));
            return ok("A verification link was sent to " + email, null);
        });
        s.on("GET", "user/request/account/delete/{pin}/{status}", true, r -> {
            State.User u = r.user;
            String status = r.path("status");
            if (!status.equals("PENDING") && !status.equals("CANCELLED")) {
                return fail("Unknown request status " + status);
            }
            boolean pinOk = !u.pin.isEmpty() && u.pin.equals(r.path("pin"));
            if (pinOk) {
                u.deleteStatus = status;
            }
            JsonObject o = new JsonObject();
            o.addProperty("requestCurrentStatus", u.deleteStatus);
            o.addProperty("isUserPinVerified", pinOk);
            o.addProperty("success", pinOk);
            return ok(!pinOk ? "Wrong LorveVex pin" : status.equals("PENDING") ? "Your account will be deleted"
                    : "Your delete request is cancelled", o);
        });
        s.on("PUT", "user/request/delete", true, r -> {
            State.User u = r.user;
            JsonObject o = new JsonObject();
            String message;
            if (!flag(r.body(), "delete", false)) {
                u.deleteStatus = "CANCELLED";
                message = "Your delete request is cancelled";
                o.addProperty("OTPMatched", false);
            } else {
                String otp = str(r.body(), "otp");
                String address = u.email == null ? State.digits(u.phone) : u.email.toLowerCase();
                boolean matched = otp != null && !otp.isEmpty() && otp.equals(st.mailbox.get(address));
                if (matched) {
                    u.deleteStatus = "PENDING";
                    message = "Your account will be deleted";
                } else {
                    st.mailbox.put(address, State.code(6));
                    message = "Enter the OTP sent to " + (u.email == null ? u.phone : u.email);
                }
                o.addProperty("OTPMatched", matched);
            }
            o.addProperty("deleteRequestSuccessful", u.deleteStatus.equals("PENDING"));
            return ok(message, o);
        });
        // The older delete screen: a code to the e-mail (or the number) that PUT user/request/delete then checks.
        s.on("GET", "user/request/delete/otp", true, r -> {
            State.User u = r.user;
            st.mailbox.put(u.email == null ? State.digits(u.phone) : u.email.toLowerCase(), State.code(6));
            return ok("An OTP was sent to " + (u.email == null ? u.phone : u.email), null);
        });
        s.on("GET", "user/status/delete_request", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", r.user.deleteStatus);
            return ok("Delete request status", o);
        });
        s.on("GET", "user/check/availability/{phonenumber}", true, r -> {
            boolean free = st.byPhone(r.path("phonenumber")) == null;
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("numberAvailable", free);
            return ok(free ? "The number is available" : "The number is already registered", o);
        });
        s.on("GET", "user/isverified/new/phonenumber/{newPhonenumber}", true, r -> callVerified(st, r.path("newPhonenumber")));
        s.on("GET", "user/change/phonenumber/{newPhonenumber}", true, r -> {
            String number = r.path("newPhonenumber");
            String refusal = !st.calledNumbers.contains(State.digits(number)) ? "The number " + number + " is not verified"
                    : st.byPhone(number) != null ? "The number is already registered" : null;
            if (refusal == null) {
                r.user.phone = number;
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", refusal == null);
            return ok(refusal == null ? "Your number is now " + number : refusal, o);
        });

        // The older change-number screen: a code by SMS to the new number, then the code confirms it.
        s.on("GET", "user/generate/otp/change_number/{phonenumber}", true, r -> {
            String number = r.path("phonenumber");
            if (st.byPhone(number) != null) {
                return ok("The number is already registered", false);
            }
            st.mailbox.put(State.digits(number), State.code(6));
            return ok("An OTP was sent to " + number, true);
        });
        s.on("POST", "user/verify/otp/change_number", true, r -> {
            String number = State.digits(str(r.obj("verifyObject"), "mobileNumber"));
            String otp = str(r.obj("verifyObject"), "otp");
            boolean matched = otp != null && otp.equals(st.mailbox.get(number)) && st.byPhone(number) == null;
            if (matched) {
                r.user.phone = "+" + number;
            }
            JsonObject o = new JsonObject();
            o.addProperty("phonenumber", r.user.phone);
            o.addProperty("OTPMatched", matched);
            return ok(matched ? "Your number is now " + r.user.phone : "The OTP does not match", o);
        });

        // ----- referral network -----
        s.on("GET", "user/get/network_tree", true, r -> {
            JsonArray levels = new JsonArray();
            levels.add(level(0, "You", List.of(r.user)));
            for (int i = 1; ; i++) {
                List<State.User> members = st.level(r.user, i);
                if (members.isEmpty()) {
                    break;
                }
                levels.add(level(i, "Level " + i, members));
            }
            JsonObject o = new JsonObject();
            o.addProperty("number_of_levels", levels.size() - 1);
            o.add("levels", levels);
            return ok(levels.size() > 1 ? "Your network" : "Nobody has joined with your referral code yet", o);
        });
        s.on("GET", "user/get/tree_level/{level}/{skip}/{limit}", true, r -> {
            JsonArray persons = new JsonArray();
            for (State.User m : page(st.level(r.user, Integer.parseInt(r.path("level"))), r.path("skip"), r.path("limit"))) {
                JsonObject p = new JsonObject();
                p.addProperty("user_id", m.id);
                p.addProperty("name", m.name);
                p.addProperty("phonenumber", m.phone);
                p.addProperty("total_balance", m.wallet);
                p.addProperty("joining_date", m.created);
                persons.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("persons", persons);
            return ok("Level " + r.path("level"), o);
        });

        // ----- bank details and vouchers -----
        s.on("GET", "user/getUserBankDetailByToken", true, r ->
                ok(r.user.bank == null ? "No bank details saved yet" : "Bank details", r.user.bank));
        s.on("GET", "user/get/receipt/filling_details", true, r ->
                r.user.bank == null ? fail("Save your bank details first") : ok("Receipt details", r.user.bank));
        s.on("POST", "user/bank/account", true, r -> {
            JsonObject in = r.obj("accountObj");
            for (String key : new String[]{"party_name", "acc_no", "ifsc_code"}) {
                if (str(in, key) == null || str(in, key).isEmpty()) {
                    return fail("Please fill in " + key.replace('_', ' '));
                }
            }
            if (!str(in, "ifsc_code").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return fail("Not a valid IFSC code");
            }
            String pan = str(in, "pan_card_no");
            if (pan != null && !pan.isEmpty() && !pan.toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                return fail("Not a valid PAN");
            }
            String pincode = str(in, "pin_code");
            if (pincode != null && !pincode.isEmpty() && !pincode.matches("[1-9][0-9]{5}")) {
                return fail("Not a valid pincode");
            }
            r.user.bank = in;
            return ok("Bank details saved", in);
        });
        s.on("POST", "user/get/receipt/amount", true, r -> {
            Object amount = amount(r);
            if (amount instanceof String) {
                return fail((String) amount);
            }
            JsonObject o = new JsonObject();
            o.addProperty("error", false);
            o.addProperty("message", "Payable amount");
            o.addProperty("amount", (Double) amount);
            return BackendServer.json(200, o);
        });
        s.on("POST", "user/generate/receipt", true, r -> {
            Object amount = amount(r);
            if (r.user.bank == null) {
                return fail("Save your bank details first");
            } else if (amount instanceof String) {
                return fail((String) amount);
            }
            r.user.wallet -= (Double) amount;
            JsonObject v = new JsonObject();
            v.addProperty("_id", st.newId());
            v.addProperty("amount", (Double) amount);
            v.addProperty("status", "Pending");
            v.addProperty("createdAt", State.now());
            r.user.vouchers.add(0, v);
            return ok("Receipt generated for Rs. " + amount, v);
        });
        s.on("GET", "user/get/history/vouchers/{skip}/{limit}", true, r ->
                ok("Vouchers", State.array(page(r.user.vouchers, r.path("skip"), r.path("limit")))));
    }

    // ----- helpers -----

    private static BackendServer.Reply callVerified(State st, String number) {
        boolean verified = st.calledNumbers.contains(State.digits(number));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("phonenumberVerified", verified);
        return ok(verified ? "Phone number verified" : "No call from " + number + " has arrived yet", o);
    }

    private static BackendServer.Reply setPin(State.User u, String pin, String message) {
        if (!pin.matches("[0-9]{4,}")) {
            return fail("The pin needs at least 4 digits");
        }
        u.pin = pin;
        return ok(message, null);
    }

    /** The requested payout, or why it cannot be paid. */
    private static Object amount(BackendServer.Req r) {
        double amount;
        try {
            amount = Double.parseDouble(str(r.body(), "amount"));
        } catch (RuntimeException e) {
            return "Enter a valid amount";
        }
        return amount <= 0 ? "Enter a valid amount"
                : amount > r.user.wallet ? "Your balance is only Rs. " + r.user.wallet : (Object) amount;
    }

    static JsonObject userJson(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phonenumber", u.phone);
        o.addProperty("gender", u.gender);
        o.addProperty("date_of_birth", u.birthday);
        o.addProperty("image_url", u.imageUrl);
        o.addProperty("referralId", u.referralId);
        o.addProperty("inviter", u.inviterId);
        o.addProperty("userPin", u.pin);
        o.addProperty("sequenceId", String.valueOf(u.sequence));
        o.addProperty("app_platform", u.platform);
        o.addProperty("createdAt", u.created);
        for (Map.Entry<String, JsonElement> e : settings(u).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.add("location", location(u));
        return o;
    }

    static JsonObject settings(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("notification_status", u.notifyOn);
        o.addProperty("last_seen_status", u.showLastSeen);
        o.addProperty("view_profile_status", u.showProfile);
        o.addProperty("read_recepit_status", u.readReceipts);
        return o;
    }

    private static JsonObject location(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("city", u.city);
        o.addProperty("state", u.state);
        o.addProperty("latitude", u.latitude);
        o.addProperty("longitude", u.longitude);
        o.addProperty("pincode", u.pincode);
        return o;
    }

    private static void setLocation(State.User u, JsonObject in) {
        u.city = or(str(in, "city"), u.city);
        u.state = or(str(in, "state"), u.state);
        u.latitude = number(str(in, "latitude"), u.latitude);
        u.longitude = number(str(in, "longitude"), u.longitude);
        String pincode = str(in, "pincode");
        u.pincode = pincode == null || pincode.isEmpty() ? u.pincode : pincode;
    }

    private static JsonObject level(int level, String name, List<State.User> members) {
        double balance = 0;
        for (State.User m : members) {
            balance += m.wallet;
        }
        JsonObject o = new JsonObject();
        o.addProperty("_id", String.valueOf(level));
        o.addProperty("level_name", name);
        o.addProperty("person_count", members.size());
        o.addProperty("totalbalance", balance);
        return o;
    }

    /** Offset paging; a limit of 0 means "all the rest". */
    static <T> List<T> page(List<T> all, String skip, String limit) {
        int from = Math.min(all.size(), Integer.parseInt(skip));
        int n = Integer.parseInt(limit);
        return new ArrayList<>(all.subList(from, n <= 0 ? all.size() : Math.min(all.size(), from + n)));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? (int) number(x[i], 0) : 0, i < y.length ? (int) number(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean flag(JsonObject o, String key, boolean otherwise) {
        String v = str(o, key);
        return v == null ? otherwise : Boolean.parseBoolean(v);
    }

    private static double number(String text, double otherwise) {
        try {
            return text == null ? otherwise : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String or(String value, String otherwise) {
        return value == null ? otherwise : value;
    }
}
