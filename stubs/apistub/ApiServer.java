// A stand-in for the photo service's private API that the app's InstagramApi talks to, written from
// the app's calls and response models. It answers from a JSON data file (users, sessions, follows,
// stories; see sample-data.json) and serves the media files named there from the "media" folder
// beside that file. Start it from the command line after `mvn -q compile`:
//   mvn -q exec:java -Dexec.mainClass=apistub.ApiServer -Dexec.args="stubs/apistub/sample-data.json 8089"
// It prints its base URL (http://127.0.0.1:8089/api/v1/). Tests call ApiServer.start(file, 0).
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ApiServer {

    static final class Data {
        List<Account> users;
    }

    static final class Account {
        String pk;
        String username;
        String full_name;
        String profile_pic;
        String sessionid;
        List<String> follows = new ArrayList<>();
        List<Story> stories = new ArrayList<>();
    }

    static final class Story {
        String pk;
        long taken_at;
        List<Version> images = new ArrayList<>();
        List<Version> videos = new ArrayList<>();
    }

    static final class Version {
        int width;
        String file;
    }

    private final Data data;
    private final File mediaDir;
    private final HttpServer server;

    private ApiServer(Data data, File mediaDir, HttpServer server) {
        this.data = data;
        this.mediaDir = mediaDir;
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println(api.baseUrl());
    }

    /** Port 0 takes a free port. */
    public static ApiServer start(File dataFile, int port) throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(data, new File(dataFile.getAbsoluteFile().getParentFile(), "media"), server);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public String baseUrl() {
        return root() + "api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveFile(exchange, path.substring("/media/".length()));
                return;
            }
            if (!path.startsWith("/api/v1/")) {
                sendJson(exchange, 404, fail("Page not found"));
                return;
            }
            Account me = signedIn(exchange.getRequestHeaders().getFirst("Cookie"));
            if (me == null) {
                sendJson(exchange, 403, fail("login_required"));
                return;
            }
            String[] parts = path.substring("/api/v1/".length()).split("/");
            if (parts.length == 2 && parts[0].equals("feed") && parts[1].equals("reels_tray")) {
                sendJson(exchange, 200, reelsTray(me));
            } else if (parts.length == 2 && parts[0].equals("users") && parts[1].equals("search")) {
                sendJson(exchange, 200, search(query(exchange, "q")));
            } else if (parts.length == 4 && parts[0].equals("feed") && parts[1].equals("user") && parts[3].equals("reel_media")) {
                Account user = find(parts[2]);
                sendJson(exchange, user == null ? 404 : 200, user == null ? fail("User not found") : reelMedia(user));
            } else if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("info")) {
                Account user = find(parts[1]);
                JsonObject body = ok();
                if (user != null) {
                    body.add("user", userJson(user));
                }
                sendJson(exchange, user == null ? 404 : 200, user == null ? fail("User not found") : body);
            } else {
                sendJson(exchange, 404, fail("Page not found"));
            }
        } finally {
            exchange.close();
        }
    }

    /** The account whose pk is the cookie's ds_user_id and whose sessionid matches the cookie's. */
    private Account signedIn(String cookie) {
        if (cookie == null) {
            return null;
        }
        String userId = null;
        String session = null;
        for (String pair : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("ds_user_id")) {
                userId = kv[1];
            } else if (kv.length == 2 && kv[0].equals("sessionid")) {
                session = kv[1];
            }
        }
        Account account = find(userId);
        return account != null && account.sessionid != null && account.sessionid.equals(session) ? account : null;
    }

    private Account find(String pk) {
        for (Account account : data.users) {
            if (account.pk.equals(pk)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject reelsTray(Account me) {
        JsonArray tray = new JsonArray();
        for (String pk : me.follows) {
            Account followed = find(pk);
            if (followed != null && !followed.stories.isEmpty()) {
                JsonObject entry = new JsonObject();
                entry.add("user", userJson(followed));
                tray.add(entry);
            }
        }
        JsonObject body = ok();
        body.add("tray", tray);
        return body;
    }

    private JsonObject reelMedia(Account user) {
        JsonArray items = new JsonArray();
        for (Story story : user.stories) {
            JsonObject item = new JsonObject();
            item.addProperty("pk", story.pk);
            item.addProperty("taken_at", story.taken_at);
            item.addProperty("media_type", story.videos.isEmpty() ? 1 : 2);
            JsonObject imageVersions = new JsonObject();
            imageVersions.add("candidates", versions(story.images));
            item.add("image_versions2", imageVersions);
            if (!story.videos.isEmpty()) {
                item.add("video_versions", versions(story.videos));
            }
            JsonObject owner = new JsonObject();
            owner.addProperty("username", user.username);
            item.add("user", owner);
            items.add(item);
        }
        JsonObject body = ok();
        body.add("items", items);
        return body;
    }

    private JsonObject search(String q) {
        String needle = q == null ? "" : q.toLowerCase(Locale.ROOT);
        JsonArray users = new JsonArray();
        for (Account account : data.users) {
            if (account.username.toLowerCase(Locale.ROOT).contains(needle)
                    || account.full_name.toLowerCase(Locale.ROOT).contains(needle)) {
                users.add(userJson(account));
            }
        }
        JsonObject body = ok();
        body.add("users", users);
        return body;
    }

    private JsonArray versions(List<Version> versions) {
        JsonArray array = new JsonArray();
        for (Version version : versions) {
            JsonObject json = new JsonObject();
            json.addProperty("width", version.width);
            json.addProperty("url", root() + "media/" + version.file);
            array.add(json);
        }
        return array;
    }

    private JsonObject userJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("pk", account.pk);
        json.addProperty("username", account.username);
        json.addProperty("full_name", account.full_name);
        json.addProperty("profile_pic_url", root() + "media/" + account.profile_pic);
        return json;
    }

    private static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        return json;
    }

    private static JsonObject fail(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        json.addProperty("status", "fail");
        return json;
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) {
                    return kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
        }
        return null;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(mediaDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            sendJson(exchange, 404, fail("Not found"));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
