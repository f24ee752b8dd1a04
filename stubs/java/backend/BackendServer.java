// Stand-in for the app's REST backend (ICallMyApiForApp): a small local HTTP server that answers
// every path from a seed data file, keeping its state in memory while it runs.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public final class BackendServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Path filesDir;
    private final JsonObject albums, images, users, favorites;
    private final JsonArray keywords;

    private BackendServer(HttpServer server, Path dataFile) throws IOException {
        this.server = server;
        this.filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        albums = objectOrEmpty(seed, "albums");
        images = objectOrEmpty(seed, "images");
        users = objectOrEmpty(seed, "users");
        favorites = objectOrEmpty(seed, "favorites");
        keywords = seed.has("keywordsuggest") ? seed.getAsJsonArray("keywordsuggest") : new JsonArray();
    }

    public static BackendServer start(int port, String dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, Path.of(dataFile));
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : "stubs/backend/seed.json";
        System.out.println(start(port, data).baseUrl());
    }

    /** Thrown to end a request with a given status code. */
    private static final class Status extends RuntimeException {
        final int code;
        Status(int code, String message) { super(message); this.code = code; }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            JsonElement answer = route(method, seg, query(ex.getRequestURI().getRawQuery()), ex);
            if (answer != null) send(ex, 200, withLinks(answer));
        } catch (Status s) {
            send(ex, s.code, error(s.getMessage()));
        } catch (JsonParseException | IllegalStateException e) {
            send(ex, 400, error("bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, error("server error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String method, List<String> seg, Map<String, String> query, HttpExchange ex)
            throws IOException {
        String path = String.join("/", seg);
        int n = seg.size();
        JsonObject store = n == 2 ? Map.of("images", images, "users", users, "favorites", favorites).get(seg.get(0)) : null;
        if (store != null && seg.get(1).endsWith(".json")) {
            String id = seg.get(1).substring(0, seg.get(1).length() - 5);
            if (method.equals("GET")) return found(store.get(id), path);
            if (store != images && method.equals("PUT")) {
                JsonObject body;
                try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = new JsonParser().parse(r).getAsJsonObject();
                }
                body.addProperty("id", id);
                store.add(id, body);
                return body;
            }
            if (store == favorites && method.equals("DELETE")) return found(store.remove(id), path);
            throw new Status(405, "method not allowed: " + method + " /" + path);
        }
        if (!method.equals("GET")) throw new Status(405, "method not allowed: " + method + " /" + path);
        if (n == 2 && seg.get(0).equals("files")) {
            serveFile(ex, seg.get(1));
            return null;
        }
        if (path.equals("album/vonad")) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : albums.entrySet()) out.add(e.getKey(), albumWithTotal(e));
            return out;
        }
        if (n == 3 && path.startsWith("album/vonad/")) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : images.entrySet()) {
                if (seg.get(2).equals(field(e.getValue(), "id_album"))) out.add(e.getKey(), e.getValue());
            }
            return out;
        }
        if (path.equals("newsdate.json")) {
            List<Map.Entry<String, JsonElement>> list = new ArrayList<>(images.entrySet());
            list.sort(Comparator.comparing((Map.Entry<String, JsonElement> e) ->
                    Objects.toString(field(e.getValue(), "datetime"), "")).reversed());
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : list) out.add(e.getKey(), e.getValue());
            return out;
        }
        if (path.equals("views_top.json")) {
            List<JsonElement> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : images.entrySet()) list.add(e.getValue());
            list.sort(Comparator.comparingDouble((JsonElement e) -> views(e)).reversed());
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return out;
        }
        if (path.equals("keywordsuggest")) return keywords;
        if (n == 2 && seg.get(0).equals("search")) return search(seg.get(1));
        if (path.equals("favorites.json") || path.equals("users.json")) {
            store = path.startsWith("users") ? users : favorites;
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : store.entrySet()) {
                if (matches(e.getValue(), query)) out.add(e.getKey(), e.getValue());
            }
            return out;
        }
        throw new Status(404, "not found: /" + path);
    }

    private JsonObject search(String keyWord) {
        String kw = keyWord.toLowerCase(Locale.ROOT);
        JsonArray foundAlbums = new JsonArray();
        for (Map.Entry<String, JsonElement> e : albums.entrySet()) {
            if (contains(e.getValue(), kw)) foundAlbums.add(albumWithTotal(e));
        }
        JsonArray foundImages = new JsonArray();
        for (Map.Entry<String, JsonElement> e : images.entrySet()) {
            if (contains(e.getValue(), kw)) foundImages.add(e.getValue());
        }
        JsonObject out = new JsonObject();
        out.addProperty("tag", keyWord);
        out.addProperty("popular", foundAlbums.size() + foundImages.size());
        out.add("albums", foundAlbums);
        out.add("suggest", foundImages);
        return out;
    }

    private JsonObject albumWithTotal(Map.Entry<String, JsonElement> album) {
        JsonObject copy = album.getValue().deepCopy().getAsJsonObject();
        int total = 0;
        for (Map.Entry<String, JsonElement> e : images.entrySet()) {
            if (album.getKey().equals(field(e.getValue(), "id_album"))) total++;
        }
        copy.addProperty("total_image", total);
        return copy;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = filesDir.resolve(name).normalize();
        if (!name.endsWith(".png") || !file.getParent().equals(filesDir.normalize()) || !Files.isRegularFile(file)) {
            throw new Status(404, "no such file: " + name);
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Copy of e with every string starting "/files/" prefixed by the base URL. */
    private JsonElement withLinks(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), withLinks(x.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withLinks(x));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString().substring(1));
        }
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static boolean matches(JsonElement record, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (!q.getValue().equals(field(record, q.getKey()))) return false;
        }
        return true;
    }

    private static boolean contains(JsonElement record, String lowerKeyword) {
        for (String f : new String[] {"title", "description"}) {
            String v = field(record, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(lowerKeyword)) return true;
        }
        return false;
    }

    /** A record's field as a string, or null when absent or not a primitive. */
    private static String field(JsonElement record, String name) {
        if (!record.isJsonObject()) return null;
        JsonElement v = record.getAsJsonObject().get(name);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    private static double views(JsonElement img) {
        JsonElement v = img.isJsonObject() ? img.getAsJsonObject().get("views") : null;
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsDouble() : 0;
    }

    private static JsonElement found(JsonElement e, String path) {
        if (e == null) throw new Status(404, "not found: /" + path);
        return e;
    }

    private static JsonObject objectOrEmpty(JsonObject seed, String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }
}
