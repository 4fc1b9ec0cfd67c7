// Stand-in for the carer app's backend (REST API under /api/carer/), its broadcasting server
// (Pusher protocol 7 over websocket, with presence channels) and its cloud document store
// (app_usages), used by runs and tests. State lives in memory, loaded from a JSON seed file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class StubServer {
    static final String APP_KEY = "App-Key";
    static final String APP_SECRET = "stub-app-secret";
    static final String USER_CHANNEL = "presence-online-App.Models.User.";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Object lock = new Object();
    private final JsonObject state;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<String> recorded = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Ws ws;

    private record Reply(int status, JsonElement body) {}

    public static void main(String[] args) {
        if (args.length != 3) {
            System.err.println("usage: StubServer seedFile httpPort wsPort");
            System.exit(2);
        }
        StubServer s = start(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        System.out.println("StubServer listening: http://localhost:" + s.httpPort()
                + "/api/carer/ and ws://localhost:" + s.wsPort() + "/app/" + APP_KEY);
    }

    public static StubServer start(String seedPath, int httpPort, int wsPort) {
        try {
            return new StubServer(seedPath, httpPort, wsPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(String seedPath, int httpPort, int wsPort) throws IOException {
        state = JsonParser.parseString(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        state.remove("_comment");
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        ws = new Ws(new InetSocketAddress(wsPort));
        ws.setReuseAddr(true);
        ws.start();
        try {
            if (!ws.started.await(10, TimeUnit.SECONDS) || ws.failure != null) {
                throw new IOException("websocket server did not start", ws.failure);
            }
        } catch (InterruptedException | IOException e) {
            http.stop(0);
            throw e instanceof IOException io ? io : new IOException(e);
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return ws.getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public List<String> recorded() {
        synchronized (lock) {
            return List.copyOf(recorded);
        }
    }

    public JsonObject state() {
        synchronized (lock) {
            return state.deepCopy();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (lock) {
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), parseForm(body),
                        ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = message(500, e.toString());
        }
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Reply route(String method, String path, Map<String, String> form, String authHeader) {
        String token = authHeader != null && authHeader.startsWith("Bearer ") ? authHeader.substring(7).trim() : null;
        if (path.startsWith("/api/carer/")) {
            return carer(method, path.substring("/api/carer/".length()), form, token);
        }
        if (path.equals("/api/broadcasting/auth") && method.equals("POST")) {
            return broadcastingAuth(form, token);
        }
        String[] s = path.split("/");
        if (s.length == 5 && s[1].equals("stub") && s[2].equals("kins") && method.equals("POST")
                && (s[4].equals("online") || s[4].equals("offline"))) {
            return kinPresence(parseId(s[3]), s[4].equals("online"));
        }
        if (s.length == 4 && s[1].equals("stub") && s[2].equals("app_usages") && method.equals("GET")) {
            JsonElement list = state.getAsJsonObject("app_usages").get(s[3]);
            if (list == null) return message(404, "Not found");
            JsonObject doc = new JsonObject();
            doc.add("app_usage", list.deepCopy());
            return new Reply(200, doc);
        }
        return message(404, "Not found");
    }

    private Reply carer(String method, String rest, Map<String, String> form, String token) {
        if (rest.equals("login") && method.equals("POST")) return login(form);
        if (rest.equals("password/email") && method.equals("POST")) {
            String email = form.getOrDefault("email", "");
            if (email.isEmpty() || findUserByEmail(email) == null) {
                return message(422, "We can't find a user with that email address.");
            }
            recorded.add("password-reset " + email);
            return message(200, "We have emailed your password reset link.");
        }
        JsonObject user = userFor(token);
        if (user == null) return message(401, "Unauthenticated.");
        int userId = user.get("id").getAsInt();

        if (rest.equals("profile") && method.equals("GET")) return profile(user);
        if (rest.equals("profile") && method.equals("PUT")) return updateProfile(user, form);
        if (rest.equals("kins") && method.equals("GET")) return data(kinsOf(userId));
        if (rest.equals("products") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.add("products", state.getAsJsonArray("products").deepCopy());
            return new Reply(200, o);
        }
        if (rest.equals("logout") && method.equals("POST")) {
            tokens.remove(token);
            recorded.add("logout " + token);
            return new Reply(200, new JsonPrimitive("Logged out"));
        }

        String[] s = rest.split("/");
        if (s[0].equals("kins") && (s.length == 2 || s.length == 3)) {
            JsonObject kin = userKin(userId, parseId(s[1]));
            if (kin == null) return message(404, "Kin not found.");
            int kinId = kin.get("id").getAsInt();
            if (s.length == 2 && method.equals("PUT")) {
                String name = form.getOrDefault("name", "").trim();
                if (name.isEmpty()) return message(422, "The name field is required.");
                kin.addProperty("name", name);
                return message(200, "Kin updated");
            }
            if (s.length == 2 && method.equals("DELETE")) {
                removeIf(state.getAsJsonArray("kins"), k -> k.get("id").getAsInt() == kinId);
                removeIf(state.getAsJsonArray("apps"), a -> a.get("kin_id").getAsInt() == kinId);
                state.getAsJsonObject("app_usages").remove(String.valueOf(kinId));
                return message(200, "Kin deleted");
            }
            if (s.length == 3) {
                String action = s[2];
                if (action.equals("apps") && method.equals("GET")) {
                    JsonArray apps = new JsonArray();
                    for (JsonElement a : state.getAsJsonArray("apps")) {
                        if (a.getAsJsonObject().get("kin_id").getAsInt() == kinId) apps.add(a.deepCopy());
                    }
                    return data(apps);
                }
                String answer = null;
                if (action.equals("ping") && method.equals("POST")) answer = "Ping sent";
                if (action.equals("sync") && method.equals("POST")) answer = "Sync requested";
                if (action.equals("sync-apps") && method.equals("POST")) answer = "Apps sync requested";
                if (action.equals("sync-app-usages") && method.equals("GET")) answer = "App usages sync requested";
                if (answer != null) {
                    recorded.add(action + " " + kinId);
                    return message(200, answer);
                }
            }
        }
        if (s.length == 3 && s[0].equals("apps") && s[2].equals("watch") && method.equals("PATCH")) {
            int appId = parseId(s[1]);
            JsonObject app = null;
            for (JsonElement a : state.getAsJsonArray("apps")) {
                if (a.getAsJsonObject().get("id").getAsInt() == appId) app = a.getAsJsonObject();
            }
            if (app == null || userKin(userId, app.get("kin_id").getAsInt()) == null) {
                return message(404, "App not found.");
            }
            String watch = form.getOrDefault("watch", "");
            if (!watch.equals("0") && !watch.equals("1")) return message(422, "The watch field must be 0 or 1.");
            app.addProperty("watch", Integer.parseInt(watch));
            return message(200, "Watch updated");
        }
        return message(404, "Not found");
    }

    private Reply login(Map<String, String> form) {
        String google = form.get("token");
        JsonObject user = null;
        if (google != null && !google.isEmpty()) {
            for (JsonElement u : state.getAsJsonArray("users")) {
                if (google.equals(str(u.getAsJsonObject(), "google_token"))) user = u.getAsJsonObject();
            }
            if (user == null) return message(401, "Invalid Google token.");
        } else {
            user = findUserByEmail(form.getOrDefault("email", ""));
            if (user == null || !form.getOrDefault("password", "").equals(str(user, "password"))) {
                return message(401, "These credentials do not match our records.");
            }
        }
        String token = hex(randomBytes(20));
        tokens.put(token, user.get("id").getAsInt());
        JsonObject lastLogin = new JsonObject();
        form.forEach(lastLogin::addProperty);
        user.add("last_login", lastLogin);

        JsonObject o = new JsonObject();
        o.addProperty("message", "Logged in");
        o.addProperty("token", token);
        o.add("pin", user.get("pin"));
        o.add("kins", kinsOf(user.get("id").getAsInt()));
        return new Reply(200, o);
    }

    private Reply profile(JsonObject user) {
        JsonObject d = new JsonObject();
        for (String key : new String[] {"id", "uuid", "name", "email", "email_verified_at", "pin", "provider", "created_at"}) {
            d.add(key, user.has(key) ? user.get(key).deepCopy() : JsonNull.INSTANCE);
        }
        JsonElement sub = user.get("subscription");
        d.add("subscription", sub == null ? JsonNull.INSTANCE : sub.deepCopy());
        JsonObject o = new JsonObject();
        o.add("data", d);
        return new Reply(200, o);
    }

    private Reply updateProfile(JsonObject user, Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        String email = form.getOrDefault("email", "").trim();
        if (name.isEmpty() || email.isEmpty()) return message(422, "The name and email fields are required.");
        JsonObject other = findUserByEmail(email);
        if (other != null && other != user) return message(422, "The email has already been taken.");
        user.addProperty("name", name);
        user.addProperty("email", email);
        return message(200, "Profile updated");
    }

    private Reply broadcastingAuth(Map<String, String> form, String token) {
        JsonObject user = userFor(token);
        if (user == null) return message(401, "Unauthenticated.");
        String channel = form.getOrDefault("channel_name", "");
        String socketId = form.getOrDefault("socket_id", "");
        int userId = user.get("id").getAsInt();
        if (!channel.equals("presence-online") && !channel.equals(USER_CHANNEL + userId)) {
            return message(403, "Forbidden");
        }
        JsonObject info = new JsonObject();
        info.add("name", user.get("name"));
        info.add("email", user.get("email"));
        JsonObject channelData = new JsonObject();
        channelData.addProperty("user_id", "user-" + userId);
        channelData.add("user_info", info);
        String cd = GSON.toJson(channelData);
        JsonObject o = new JsonObject();
        o.addProperty("auth", APP_KEY + ":" + sign(socketId + ":" + channel + ":" + cd));
        o.addProperty("channel_data", cd);
        return new Reply(200, o);
    }

    private Reply kinPresence(int kinId, boolean online) {
        JsonObject kin = null;
        for (JsonElement k : state.getAsJsonArray("kins")) {
            if (k.getAsJsonObject().get("id").getAsInt() == kinId) kin = k.getAsJsonObject();
        }
        if (kin == null) return message(404, "Kin not found.");
        kin.addProperty("online", online);
        String channel = USER_CHANNEL + kin.get("user_id").getAsInt();
        JsonObject member = new JsonObject();
        member.addProperty("user_id", "kin-" + kinId);
        if (online) member.add("user_info", kinInfo(kin));
        ws.broadcast(channel, online ? "pusher_internal:member_added" : "pusher_internal:member_removed", member);
        return message(200, online ? "Kin online" : "Kin offline");
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject userFor(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) return null;
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findUserByEmail(String email) {
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (email.equalsIgnoreCase(str(u.getAsJsonObject(), "email"))) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonArray kinsOf(int userId) {
        JsonArray out = new JsonArray();
        for (JsonElement k : state.getAsJsonArray("kins")) {
            if (k.getAsJsonObject().get("user_id").getAsInt() == userId) out.add(k.deepCopy());
        }
        return out;
    }

    private JsonObject userKin(int userId, int kinId) {
        for (JsonElement k : state.getAsJsonArray("kins")) {
            JsonObject kin = k.getAsJsonObject();
            if (kin.get("id").getAsInt() == kinId && kin.get("user_id").getAsInt() == userId) return kin;
        }
        return null;
    }

    private static JsonObject kinInfo(JsonObject kin) {
        JsonObject info = new JsonObject();
        info.add("id", kin.get("id"));
        info.add("user_id", kin.get("user_id"));
        info.add("name", kin.get("name"));
        return info;
    }

    private static void removeIf(JsonArray array, Predicate<JsonObject> test) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) array.remove(i);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static Reply message(int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return new Reply(status, o);
    }

    private static Reply data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return new Reply(200, o);
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- websocket (Pusher protocol 7)

    private class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;
        // socket -> socket_id; channel -> (socket -> member {user_id,user_info}, or null off presence)
        private final Map<WebSocket, String> socketIds = new HashMap<>();
        private final Map<String, Map<WebSocket, JsonObject>> channels = new HashMap<>();

        Ws(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            if (!path.equals("/app/" + APP_KEY) && !path.startsWith("/app/" + APP_KEY + "?")) {
                JsonObject err = new JsonObject();
                err.addProperty("message", "Application does not exist");
                err.addProperty("code", 4001);
                send(conn, "pusher:error", null, err);
                conn.close(4001, "Application does not exist");
                return;
            }
            String socketId = random.nextInt(1_000_000_000) + "." + random.nextInt(1_000_000_000);
            synchronized (lock) {
                socketIds.put(conn, socketId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("socket_id", socketId);
            data.addProperty("activity_timeout", 120);
            send(conn, "pusher:connection_established", null, data);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            // Closing a socket drops it from every channel without sending
            // pusher_internal:member_removed to the members who remain, unlike Pusher, which
            // announces it when the last connection of a presence user_id goes.
            synchronized (lock) {
                socketIds.remove(conn);
                channels.values().forEach(m -> m.remove(conn));
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
            String event = msg.has("event") ? msg.get("event").getAsString() : "";
            JsonElement rawData = msg.get("data");
            JsonObject data = rawData == null || rawData.isJsonNull() ? new JsonObject()
                    : rawData.isJsonPrimitive() ? JsonParser.parseString(rawData.getAsString()).getAsJsonObject()
                    : rawData.getAsJsonObject();
            synchronized (lock) {
                switch (event) {
                    case "pusher:ping" -> send(conn, "pusher:pong", null, new JsonObject());
                    case "pusher:subscribe" -> subscribe(conn, data);
                    // Unsubscribing from a presence channel likewise sends no
                    // pusher_internal:member_removed to the remaining subscribers, unlike Pusher.
                    case "pusher:unsubscribe" -> {
                        Map<WebSocket, JsonObject> members = channels.get(str(data, "channel"));
                        if (members != null) members.remove(conn);
                    }
                    // Every other event, client events included, is dropped without a reply,
                    // unlike Pusher, which relays client events on private and presence channels
                    // where they are enabled and otherwise answers with pusher:error.
                    default -> { }
                }
            }
        }

        /**
         * A socket that joins a presence channel gets only its own subscription_succeeded here;
         * the sockets already on the channel receive no pusher_internal:member_added, unlike
         * Pusher, which sends that event to the other subscribers when a new user_id joins.
         */
        private void subscribe(WebSocket conn, JsonObject data) {
            String channel = str(data, "channel");
            boolean presence = channel.startsWith("presence-");
            JsonObject member = null;
            if (presence || channel.startsWith("private-")) {
                String channelData = presence ? str(data, "channel_data") : null;
                String expected = APP_KEY + ":" + sign(socketIds.get(conn) + ":" + channel
                        + (presence ? ":" + channelData : ""));
                if (!expected.equals(str(data, "auth"))) {
                    JsonObject err = new JsonObject();
                    err.addProperty("message", "Invalid signature for channel " + channel);
                    err.add("code", JsonNull.INSTANCE);
                    send(conn, "pusher:error", null, err);
                    return;
                }
                if (presence) member = JsonParser.parseString(channelData).getAsJsonObject();
            }
            channels.computeIfAbsent(channel, c -> new LinkedHashMap<>()).put(conn, member);
            JsonObject reply = new JsonObject();
            if (presence) {
                JsonArray ids = new JsonArray();
                JsonObject hash = new JsonObject();
                List<JsonObject> all = new ArrayList<>(channels.get(channel).values());
                if (channel.startsWith(USER_CHANNEL)) {
                    int userId = parseId(channel.substring(USER_CHANNEL.length()));
                    for (JsonElement k : state.getAsJsonArray("kins")) {
                        JsonObject kin = k.getAsJsonObject();
                        if (kin.get("user_id").getAsInt() == userId && kin.has("online") && kin.get("online").getAsBoolean()) {
                            JsonObject m = new JsonObject();
                            m.addProperty("user_id", "kin-" + kin.get("id").getAsInt());
                            m.add("user_info", kinInfo(kin));
                            all.add(m);
                        }
                    }
                }
                for (JsonObject m : all) {
                    String id = m.get("user_id").getAsString();
                    if (hash.has(id)) continue;
                    ids.add(id);
                    hash.add(id, m.has("user_info") ? m.get("user_info") : JsonNull.INSTANCE);
                }
                JsonObject p = new JsonObject();
                p.add("ids", ids);
                p.add("hash", hash);
                p.addProperty("count", ids.size());
                reply.add("presence", p);
            }
            send(conn, "pusher_internal:subscription_succeeded", channel, reply);
        }

        void broadcast(String channel, String event, JsonObject data) {
            Map<WebSocket, JsonObject> members = channels.get(channel);
            if (members == null) return;
            for (WebSocket conn : members.keySet()) send(conn, event, channel, data);
        }

        // Pusher encodes 'data' as a JSON string, except in pusher:error where it is an object.
        private void send(WebSocket conn, String event, String channel, JsonObject data) {
            JsonObject o = new JsonObject();
            o.addProperty("event", event);
            if (channel != null) o.addProperty("channel", channel);
            if (event.equals("pusher:error")) o.add("data", data);
            else o.addProperty("data", GSON.toJson(data));
            if (conn.isOpen()) conn.send(GSON.toJson(o));
        }
    }
}
