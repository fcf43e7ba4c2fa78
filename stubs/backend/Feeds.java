package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Accounts.page;
import static backend.Accounts.str;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * What users earn by: the seeded adverts (views, full views, likes, comments, client analytics),
 * the seeded activities and their completion, the survey, and the seeded rewards.
 */
class Feeds {

    static void register(BackendServer s) {
        State st = s.state;

        // ----- adverts -----
        // The seeded video files: a few placeholder bytes under each advert's file name, enough
        // for the player or the Wi-Fi download to fetch; likewise the promo video of Config.PROMO_VIDEOURL.
        st.media.put("promo.mp4", "placeholder promo video".getBytes());
        for (State.Advert a : st.adverts.values()) {
            String url = a.seed.get("videoDownloadUrl").getAsString();
            if (!url.isEmpty()) {
                st.media.put(url.substring(url.lastIndexOf('/') + 1), ("placeholder video of " + a.id()).getBytes());
            }
        }
        s.on("GET", "user/advert/{skip}/{limit}", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Advert a : st.adverts.values()) {
                if (a.running()) {
                    list.add(advertJson(a, r.user));
                }
            }
            return ok("Adverts", State.array(page(list, r.path("skip"), r.path("limit"))));
        });
        s.on("POST", "user/advert/view/normal", true, r -> {
            State.Advert a = st.adverts.get(str(r.body(), "entryid"));
            if (a == null) {
                return fail("No advert " + str(r.body(), "entryid"));
            }
            a.views++;
            JsonObject o = new JsonObject();
            o.addProperty("entry_id", a.id());
            o.addProperty("number_of_times_viewed", a.views);
            // The player reports an image seen online only here, once its countdown has run out:
            // that view earns as a video's end does.
            if (a.isImage()) {
                credit(st, r.user, a, o);
            }
            return ok("Viewing " + a.seed.get("advName").getAsString(), o);
        });
        s.on("POST", "user/advert/view/complete", true, r -> {
            State.Advert a = st.adverts.get(str(r.body(), "entryid"));
            if (a == null) {
                return fail("No advert " + str(r.body(), "entryid"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("entry_id", a.id());
            if (!credit(st, r.user, a, o)) {
                return ok("This advert was already rewarded", o);
            }
            return ok("Rs. " + o.get("amount").getAsDouble() + " added to your wallet", o);
        });
        s.on("GET", "user/advert/like/{entryid}/{flag}", true, r -> {
            State.Advert a = st.adverts.get(r.path("entryid"));
            if (a == null) {
                return fail("No advert " + r.path("entryid"));
            }
            boolean like = Boolean.parseBoolean(r.path("flag"));
            if (like) {
                a.likers.add(r.user.id);
            } else {
                a.likers.remove(r.user.id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("entry_id", a.id());
            o.addProperty("number_of_likes", a.likers.size());
            o.addProperty("likeFlag", String.valueOf(like));
            return ok(like ? "Liked" : "Unliked", o);
        });
        s.on("PUT", "user/add/comment", true, r -> {
            State.Advert a = st.adverts.get(str(r.body(), "entryid"));
            String text = str(r.body(), "comment");
            if (a == null) {
                return fail("No advert " + str(r.body(), "entryid"));
            } else if (text == null || text.trim().isEmpty()) {
                return fail("The comment is empty");
            }
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", st.newId());
            c.addProperty("comment", text.trim());
            c.addProperty("date", State.now());
            c.addProperty("user", r.user.id);
            c.addProperty("entry_id", a.id());
            a.comments.add(0, c);
            return ok("Comment added", comments(st, a));
        });
        s.on("POST", "user/edit/comment", true, r -> {
            JsonObject c = findComment(st, str(r.body(), "comment_id"));
            String text = str(r.body(), "updated_comment");
            if (c == null || !c.get("user").getAsString().equals(r.user.id)) {
                return fail("You have no such comment");
            } else if (text == null || text.trim().isEmpty()) {
                return fail("The comment is empty");
            }
            c.addProperty("comment", text.trim());
            return ok("Comment edited", commentJson(st, c));
        });
        s.on("PUT", "user/delete/comment", true, r -> {
            JsonObject c = findComment(st, str(r.body(), "comment_id"));
            if (c == null || !c.get("user").getAsString().equals(r.user.id)) {
                return fail("You have no such comment");
            }
            State.Advert a = st.adverts.get(c.get("entry_id").getAsString());
            a.comments.remove(c);
            return ok("Comment deleted", comments(st, a));
        });
        s.on("GET", "advertAnalytic/{advertid}/{analytic_type}", true, r -> {
            State.Advert a = st.adverts.get(r.path("advertid"));
            if (a == null) {
                return fail("No advert " + r.path("advertid"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("analytic_type", r.path("analytic_type"));
            o.addProperty("count", a.analytics.merge(r.path("analytic_type"), 1, Integer::sum));
            return ok("Recorded", o);
        });

        // ----- activities -----
        s.on("GET", "user/get/activities/{skip}/{limit}", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Activity a : st.activities.values()) {
                JsonObject o = copy(a.seed);
                o.addProperty("_id", a.id());
                o.addProperty("quantity_completed", a.doneBy.size());
                o.addProperty("isActivityCompleted", String.valueOf(a.doneBy.contains(r.user.id)));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("activities", State.array(page(list, r.path("skip"), r.path("limit"))));
            return ok("Activities", o);
        });
        s.on("GET", "user/complete/activity/{activity_id}", true, r -> {
            State.Activity a = st.activities.get(r.path("activity_id"));
            if (a == null) {
                return fail("No activity " + r.path("activity_id"));
            } else if (a.doneBy.contains(r.user.id)) {
                return fail("You completed this activity already");
            } else if (a.doneBy.size() >= a.quantity()) {
                return fail("This activity is closed");
            }
            a.doneBy.add(r.user.id);
            double amount = a.seed.get("amount").getAsDouble();
            r.user.earn(amount, a.seed.get("activity_type").getAsString() + " for " + a.seed.get("advertiser_name").getAsString(), st);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("amount", amount);
            return ok("Activity completed, Rs. " + amount + " added", o);
        });

        // ----- rewards: the seeded coupons, the same for every user -----
        s.on("GET", "user/get/rewards/{skip}/{limit}", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("rewards")) {
                list.add(e.getAsJsonObject());
            }
            return ok("Rewards", State.array(page(list, r.path("skip"), r.path("limit"))));
        });

        // ----- survey -----
        s.on("GET", "user/get/survey/details", true, r -> ok("Survey", survey(st, r.user)));
        s.on("POST", "user/save_update/survey", true, r -> {
            JsonObject answers = survey(st, r.user).getAsJsonObject("surveyObj");
            JsonObject education = answers.getAsJsonObject("education");
            JsonObject inEducation = r.obj("education");
            JsonObject questions = st.seed.getAsJsonObject("survey");
            for (JsonElement q : questions.getAsJsonArray("household")) {
                String key = q.getAsJsonObject().get("key").getAsString();
                answers.addProperty(key, String.valueOf(Accounts.flag(r.body(), key, Boolean.parseBoolean(str(answers, key)))));
            }
            for (JsonElement q : questions.getAsJsonArray("education")) {
                String key = q.getAsJsonObject().get("key").getAsString();
                education.addProperty(key, String.valueOf(Accounts.flag(inEducation, key, Boolean.parseBoolean(str(education, key)))));
            }
            answers.addProperty("updatedAt", State.now());
            r.user.survey = answers;
            return ok("Thank you, your survey is saved", survey(st, r.user));
        });
    }

    private static JsonObject advertJson(State.Advert a, State.User u) {
        JsonObject o = copy(a.seed);
        o.addProperty("number_of_likes", a.likers.size());
        o.addProperty("likeFlag", String.valueOf(a.likers.contains(u.id)));
        o.addProperty("number_of_comments", String.valueOf(a.comments.size()));
        o.addProperty("number_of_times_complete_viewed", String.valueOf(a.completedBy.size()));
        o.addProperty("newAdvertisement", String.valueOf(!a.completedBy.contains(u.id)));
        o.addProperty("seenAdvertisement", String.valueOf(a.completedBy.contains(u.id)));
        return o;
    }

    private static JsonObject comments(State st, State.Advert a) {
        JsonArray list = new JsonArray();
        for (JsonObject c : a.comments) {
            list.add(commentJson(st, c));
        }
        JsonObject o = new JsonObject();
        o.addProperty("entry_id", a.id());
        o.addProperty("number_of_comments", a.comments.size());
        o.add("comments", list);
        return o;
    }

    private static JsonObject commentJson(State st, JsonObject c) {
        State.User author = st.users.get(c.get("user").getAsString());
        JsonObject by = new JsonObject();
        by.addProperty("_id", author.id);
        by.addProperty("image_url", author.imageUrl);
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", c.get("comment_id").getAsString());
        o.addProperty("_id", c.get("comment_id").getAsString());
        o.addProperty("name", author.name);
        o.addProperty("comment", c.get("comment").getAsString());
        o.addProperty("date", c.get("date").getAsString());
        o.add("user_id", by);
        o.addProperty("deleted", false);
        return o;
    }

    private static JsonObject findComment(State st, String id) {
        for (State.Advert a : st.adverts.values()) {
            for (JsonObject c : a.comments) {
                if (c.get("comment_id").getAsString().equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The user's answers; before the first submit, every seeded question answered "false". */
    /** Pays the user the advert's amount and marks it seen for him, once; false (amount 0) when already paid. */
    private static boolean credit(State st, State.User u, State.Advert a, JsonObject o) {
        if (!a.completedBy.add(u.id)) {
            o.addProperty("amount", 0);
            return false;
        }
        double amount = a.seed.get("amount").getAsDouble();
        if (a.isImage()) {
            u.imageViews++;
        } else {
            u.completeViews++;
        }
        u.earn(amount, "watching " + a.seed.get("advName").getAsString(), st);
        o.addProperty("amount", amount);
        o.addProperty("wallet", u.wallet);
        return true;
    }

    private static JsonObject survey(State st, State.User u) {
        JsonObject answers = u.survey;
        if (answers == null) {
            answers = new JsonObject();
            answers.addProperty("_id", st.newId());
            answers.addProperty("user_id", u.id);
            answers.addProperty("createdAt", State.now());
            JsonObject questions = st.seed.getAsJsonObject("survey");
            for (JsonElement q : questions.getAsJsonArray("household")) {
                answers.addProperty(q.getAsJsonObject().get("key").getAsString(), "false");
            }
            JsonObject education = new JsonObject();
            for (JsonElement q : questions.getAsJsonArray("education")) {
                education.addProperty(q.getAsJsonObject().get("key").getAsString(), "false");
            }
            answers.add("education", education);
            u.survey = answers;
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("surveyObj", copy(answers));
        return o;
    }

    /** A copy whose top-level members can be changed without touching the original. */
    static JsonObject copy(JsonObject source) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : source.entrySet()) {
            o.add(e.getKey(), e.getValue().isJsonObject() ? copy(e.getValue().getAsJsonObject()) : e.getValue());
        }
        return o;
    }
}
