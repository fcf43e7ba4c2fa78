package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small working stand-in for the app's REST server, on the JDK's HTTP server. It serves the
 * paths of ApiConstants that ApiInterface calls (routes in {@link Accounts}, {@link Feeds} and
 * {@link Chat}), the web pages Config links to, uploaded media and generated art, plus two /test/
 * paths through which a test plays the telephone network and the mailbox. State lives in
 * {@link State}; adverts, activities, survey questions and pages come from seed.json.
 * <p>
 * Answers have the app's envelope {"error":false,"message":...,"object":...}; a call that needs
 * X-Auth-Token and lacks a known one gets HTTP 401, which the app turns into a logout.
 */
public class BackendServer {

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String[] segments) {
            if (segments.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (!parts[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request: path values, headers, JSON body (or raw bytes), and the signed-in user. */
    static class Req {
        final Map<String, String> params;
        final HttpExchange ex;
        final byte[] bytes;
        State.User user;
        private JsonObject body;

        Req(Map<String, String> params, HttpExchange ex, byte[] bytes) {
            this.params = params;
            this.ex = ex;
            this.bytes = bytes;
        }

        String path(String name) {
            return params.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            if (body == null) {
                JsonElement e = bytes.length == 0 ? null : new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** A member of an object in the body, e.g. obj("user"); empty when absent. */
        JsonObject obj(String name) {
            JsonElement e = body().get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    final State state;
    final String base;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(base);
        Accounts.register(this);
        Feeds.register(this);
        Chat.register(this);
        webRoutes();
        server.createContext("/", this::serve);
        server.setExecutor(workers);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the back end on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        workers.shutdown();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back end running at " + s.base);
    }

    void on(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    // ----- replies -----

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(String message, Object object) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("message", message);
        o.add("object", element(object));
        return json(200, o);
    }

    /** A refusal the app shows as a message: HTTP 200 with error true. */
    static Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", message);
        return json(200, o);
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(value.toString());
    }

    static Reply text(int status, String type, String text) {
        return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    // ----- dispatch -----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", true);
            o.addProperty("message", "Server error: " + e);
            reply = json(500, o);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String raw = ex.getRequestURI().getRawPath();
        String[] segments = raw.replaceAll("^/+|/+$", "").split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            // Path segments keep a literal "+" (as in "+919845012345"); only %XX is decoded.
            segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        byte[] bytes = ex.getRequestBody().readAllBytes();
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) {
                continue;
            }
            Req req = new Req(params, ex, bytes);
            synchronized (state) {
                if (route.auth) {
                    String token = req.header("X-Auth-Token");
                    req.user = token == null ? null : state.byToken.get(token);
                    if (req.user == null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("error", true);
                        o.addProperty("message", "Missing or invalid X-Auth-Token");
                        return json(401, o);
                    }
                    req.user.platform = req.header("User-Agent");
                    req.user.deviceId = req.header("Device-ID");
                }
                return route.handler.handle(req);
            }
        }
        if (!pathKnown && ex.getRequestMethod().equals("GET")) {
            String query = ex.getRequestURI().getRawQuery();
            synchronized (state) {
                return landing(base + raw.substring(1) + (query == null ? "" : "?" + query));
            }
        }
        return text(pathKnown ? 405 : 404, "text/plain", (pathKnown ? "Method not allowed: " : "Not found: ") + raw);
    }

    // ----- test harness, web pages, media and art -----

    private void webRoutes() {
        // Stand-in for the telephone network: on the real service, the operator reports the
        // user's call to the verification number. Here the test (never the app) reports it.
        on("POST", "test/verify-call/{phonenumber}", false, r -> {
            state.calledNumbers.add(State.digits(r.path("phonenumber")));
            return ok("Call from " + r.path("phonenumber") + " recorded", true);
        });
        // Stand-in for the user's mailbox (or SMS inbox): the last code sent to an e-mail address
        // or a number.
        on("GET", "test/last-otp/{address}", false, r -> {
            String a = r.path("address");
            String code = state.mailbox.get(a.contains("@") ? a.toLowerCase() : State.digits(a));
            return code == null ? fail("Nothing was sent to " + a) : ok("Last code sent to " + a, code);
        });
        on("GET", "", false, r -> page("Pages", pageList()));
        on("GET", "{page}", false, r -> {
            JsonObject p = state.seed.getAsJsonObject("pages").getAsJsonObject(r.path("page"));
            byte[] file = state.media.get(r.path("page"));
            return p != null ? page(p.get("title").getAsString(), p.get("body").getAsString())
                    : file != null ? new Reply(200, mediaType(r.path("page")), file) : text(404, "text/plain", "No page " + r.path("page"));
        });
        on("GET", "media/{name}", false, r -> {
            byte[] data = state.media.get(r.path("name"));
            return data == null ? text(404, "text/plain", "No media " + r.path("name")) : new Reply(200, mediaType(r.path("name")), data);
        });
        on("GET", "art/{name}", false, r -> new Reply(200, "image/png", png(r.path("name").hashCode() & 0xffffff)));
    }

    /** Landing page of the activities and adverts that link to this address (website, channel, post...). */
    Reply landing(String url) {
        StringBuilder b = new StringBuilder();
        for (State.Activity a : state.activities.values()) {
            if (a.seed.get("url").getAsString().equals(url)) {
                b.append("<p>").append(a.seed.get("advertiser_name").getAsString()).append(": ")
                        .append(a.seed.get("activity_network").getAsString()).append(" / ")
                        .append(a.seed.get("activity_type").getAsString()).append("</p>");
            }
        }
        for (State.Advert a : state.adverts.values()) {
            if (a.seed.get("advert_url").getAsString().equals(url)) {
                b.append("<p>").append(a.seed.get("clientName").getAsString()).append(": ")
                        .append(a.seed.get("description").getAsString()).append("</p>");
            }
        }
        return b.length() == 0 ? text(404, "text/plain", "No page " + url) : page("Welcome", b.toString());
    }

    private String pageList() {
        StringBuilder b = new StringBuilder("<ul>");
        for (Map.Entry<String, JsonElement> e : state.seed.getAsJsonObject("pages").entrySet()) {
            b.append("<li><a href=\"").append(e.getKey()).append("\">")
                    .append(e.getValue().getAsJsonObject().get("title").getAsString()).append("</a></li>");
        }
        return b.append("</ul>").toString();
    }

    static Reply page(String title, String body) {
        return text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    static String mediaType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /** The file part of a multipart body: {filename, bytes}; null when there is none. */
    static Object[] filePart(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (!m.find()) {
            return null;
        }
        String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        int start = body.indexOf(delimiter);
        int headersEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headersEnd + 4);
        if (end < 0) {
            return null;
        }
        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(body.substring(start, headersEnd));
        byte[] data = body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        return new Object[]{f.find() ? f.group(1) : "file", data};
    }

    /** A 48x48 PNG of one colour, for seeded logos, thumbnails and image adverts. */
    static byte[] png(int rgb) throws IOException {
        int w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < w; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
