package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Accounts.str;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * The social side: uploaded phone books and the friends found in them (users among one's
 * contacts), blocks, last seen, profiles, chat channels for the MQTT broker, and media uploads.
 */
class Chat {

    static void register(BackendServer s) {
        State st = s.state;

        s.on("POST", "user/update/contacts", true, r -> {
            State.User u = r.user;
            JsonObject book = r.obj("phonebook");
            for (JsonElement e : array(book, "delete")) {
                u.contacts.remove(State.local(str(e.getAsJsonObject(), "phonenumber")));
            }
            for (JsonElement e : array(book, "update")) {
                u.contacts.remove(State.local(str(e.getAsJsonObject().getAsJsonObject("old"), "phonenumber")));
                addContact(u, e.getAsJsonObject().getAsJsonObject("new"));
            }
            for (JsonElement e : array(book, "add")) {
                addContact(u, e.getAsJsonObject());
            }
            JsonArray on = new JsonArray();
            JsonArray invite = new JsonArray();
            for (Map.Entry<String, String> c : u.contacts.entrySet()) {
                State.User other = null;
                for (State.User x : st.users.values()) {
                    other = State.local(x.phone).equals(c.getKey()) ? x : other;
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", c.getValue());
                o.addProperty("phonenumber", other != null ? other.phone : c.getKey());
                o.addProperty("image_url", other != null && other.showProfile ? other.imageUrl : "");
                o.addProperty("isOnLorvevex", other != null && other != u);
                (other != null && other != u ? on : invite).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("usersOnLorvevex", on);
            o.add("inviteList", invite);
            o.addProperty("lastSyncTimestamp", State.now());
            return ok(u.contacts.size() + " contacts synced, " + on.size() + " of them use the app", o);
        });
        s.on("GET", "user/friends", true, r -> {
            State.User u = r.user;
            JsonArray friends = new JsonArray();
            JsonArray hidden = new JsonArray();
            JsonArray blocked = new JsonArray();
            for (State.User other : st.users.values()) {
                if (other == u || !u.contacts.containsKey(State.local(other.phone))) {
                    continue;
                }
                if (u.blocked.contains(other.id)) {
                    blocked.add(friendJson(u, other, false));
                } else if (other.blocked.contains(u.id)) {
                    hidden.add(friendJson(u, other, false));
                } else {
                    friends.add(friendJson(u, other, true));
                }
            }
            JsonObject o = new JsonObject();
            o.add("friendObject", friends);
            o.add("hiddenFriends", hidden);
            o.add("blockFriends", blocked);
            return ok(friends.size() + " friends", o);
        });
        s.on("POST", "user/block/unblock", true, r -> {
            State.User u = r.user;
            State.User other = st.users.get(str(r.body(), "friendId"));
            if (other == null) {
                return fail("No such user");
            }
            boolean block = Accounts.flag(r.body(), "blockUnblockFlag", true);
            if (block) {
                u.blocked.add(other.id);
            } else {
                u.blocked.remove(other.id);
            }
            JsonArray list = new JsonArray();
            for (String id : u.blocked) {
                JsonObject b = new JsonObject();
                b.addProperty("_id", id);
                b.addProperty("name", st.users.get(id).name);
                list.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", u.id);
            o.add("blockFriends", list);
            return ok(other.name + (block ? " is blocked" : " is unblocked"), o);
        });
        s.on("PUT", "user/lastseen", true, r -> {
            r.user.lastSeen = State.now();
            JsonObject o = new JsonObject();
            o.addProperty("last_seen_time", r.user.lastSeen);
            return ok("Last seen updated", o);
        });
        s.on("GET", "user/lastseen/{userid}", true, r -> {
            State.User other = st.users.get(r.path("userid"));
            if (other == null) {
                return fail("No such user");
            }
            boolean shown = other.showLastSeen && other.lastSeen != null && !other.blocked.contains(r.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("last_seen_time", shown ? other.lastSeen : "false");
            return ok("Last seen", o);
        });
        s.on("GET", "user/profile/{userid}", true, r -> {
            State.User other = st.users.get(r.path("userid"));
            if (other == null) {
                return fail("No such user");
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", other.id);
            o.addProperty("name", other.name);
            o.addProperty("phonenumber", other.phone);
            o.addProperty("gender", other.gender);
            o.addProperty("image_url", other.showProfile ? other.imageUrl : "");
            o.addProperty("view_profile_status", String.valueOf(other.showProfile));
            return ok("Profile of " + other.name, o);
        });
        s.on("POST", "user/chat/create/channel", true, r -> {
            State.User other = st.users.get(str(r.body(), "friend_id"));
            if (other == null) {
                return fail("No such user");
            }
            boolean open = !r.user.blocked.contains(other.id) && !other.blocked.contains(r.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("publish_topic", open ? topic(r.user, other, other) : "");
            o.addProperty("subscribe_topic", open ? topic(r.user, other, r.user) : "");
            return ok(open ? "Channel ready" : "You cannot chat with this user", o);
        });
        // Uploads carry no token (ApiInterface sends none). Chat uploads name the media in a
        // "type" header and get an object back; profile and bank-proof uploads get the URL.
        s.on("POST", "user/upload/media", false, r -> {
            Object[] part = BackendServer.filePart(r);
            if (part == null) {
                return fail("No file in the upload");
            }
            String name = st.newId() + "-" + ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_");
            st.media.put(name, (byte[]) part[1]);
            String url = s.base + "media/" + name;
            String type = r.header("type");
            if (type == null) {
                return ok("File uploaded", url);
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty(type.equals("video") ? "videoUrl" : "imageUrl", url);
            o.addProperty("thumbnailUrl", type.equals("video") ? s.base + "art/" + name + ".png" : url);
            return ok("File uploaded", o);
        });
    }

    private static void addContact(State.User u, JsonObject c) {
        String number = str(c, "phonenumber");
        if (number != null && !State.local(number).isEmpty()) {
            String name = str(c, "name");
            u.contacts.put(State.local(number), name == null ? number : name);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject friendJson(State.User me, State.User other, boolean open) {
        String saved = me.contacts.get(State.local(other.phone));
        JsonObject o = new JsonObject();
        o.addProperty("_id", other.id);
        o.addProperty("name", saved == null || saved.isEmpty() ? other.name : saved);
        o.addProperty("phonenumber", other.phone);
        o.addProperty("image_url", other.showProfile ? other.imageUrl : "");
        o.addProperty("view_profile_status", String.valueOf(other.showProfile));
        o.addProperty("read_recepit_status", String.valueOf(other.readReceipts));
        o.addProperty("publish_topic", open ? topic(me, other, other) : "");
        o.addProperty("subscribe_topic", open ? topic(me, other, me) : "");
        return o;
    }

    /**
     * One channel per pair, the same whichever side asks; each side subscribes to its own inbox
     * in it and publishes to the other's: "lorvevex/chat/{lower id}_{higher id}/{recipient id}".
     */
    private static String topic(State.User a, State.User b, State.User recipient) {
        String pair = a.id.compareTo(b.id) < 0 ? a.id + "_" + b.id : b.id + "_" + a.id;
        return "lorvevex/chat/" + pair + "/" + recipient.id;
    }
}
