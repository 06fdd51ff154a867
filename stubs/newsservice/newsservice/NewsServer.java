/*
 * A small working stand-in for the app's news service, which cannot be had here.
 *
 * It serves every endpoint of com.talrelio.app.network.APIService in the shape DataManager parses,
 * from its own invented catalogue (catalogue.json next to this class): it checks the keys the app
 * sends, filters by id and page, issues and checks video tokens, resolves a station's live link to
 * its stream address, answers a token link with the stream address, and serves a short HLS
 * playlist for every stream address. Every "{base}" in the catalogue is answered as this server's
 * own base URL, so the data works on any port.
 *
 * Use: NewsServer s = NewsServer.start(0); point the app at s.baseUrl() (system properties
 * newsservice.base_url and newsservice.xyz_url, read once when ApiHelper loads); s.stop().
 */
package newsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NewsServer {

    private static final String BASE = "{base}";
    private static final String JSON = "application/json; charset=utf-8";

    private final JSONObject cat;
    private final HttpServer http;
    private final String baseUrl;

    /** Live link path (e.g. "live/mekong7") -> the station's stream address (still with {base}). */
    private final Map<String, String> liveLinks = new HashMap<>();
    /** Token link path (e.g. "token/naga-plus") -> the station it belongs to. */
    private final Map<String, JSONObject> tokenLinks = new HashMap<>();
    /** Paths that answer a playlist: every "{base}...m3u8" string anywhere in the catalogue. */
    private final Set<String> streams = new HashSet<>();

    /** Tokens issued by apis/tv/pages.php; each stays valid for the life of the server. */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private NewsServer(int port) throws IOException {
        // Android's org.json throws the checked JSONException; a bad catalogue fails start().
        try (InputStream in = NewsServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not found next to NewsServer");
            cat = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            indexStations(cat.getJSONArray("live"));
            indexStations(cat.getJSONArray("cctv"));
            JSONArray groups = cat.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                indexStations(groups.getJSONObject(i).getJSONArray("channels"));
            }
            collectStreams(cat);
        } catch (JSONException e) {
            throw new IOException("bad catalogue.json: " + e.getMessage(), e);
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static NewsServer start(int port) throws IOException {
        NewsServer server = new NewsServer(port);
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return baseUrl; }

    public void stop() { http.stop(0); }

    /** The catalogue it answers from; a test may change an entry to change what it answers. */
    public JSONObject catalogue() { return cat; }

    /** Requests seen so far, oldest first, as "METHOD path" plus "?query" when there was one. */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    // ---- catalogue indexing ----

    private void indexStations(JSONArray stations) throws JSONException {
        for (int i = 0; i < stations.length(); i++) {
            JSONObject s = stations.getJSONObject(i);
            liveLinks.put(local(s.getString("stream")), s.getString("address"));
            if (s.has("token_link")) tokenLinks.put(local(s.getString("token_link")), s);
        }
    }

    private void collectStreams(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                collectStreams(o.opt(it.next()));
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) collectStreams(a.opt(i));
        } else if (node instanceof String) {
            String s = (String) node;
            if (s.startsWith(BASE) && s.endsWith(".m3u8")) streams.add(local(s));
        }
    }

    /** "{base}live/x" -> "live/x" (the request path it is reached at). */
    private static String local(String address) {
        return address.startsWith(BASE) ? address.substring(BASE.length()) : address;
    }

    // ---- HTTP ----

    private static final class Reply {
        final int code;
        final String type;
        final String body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            String rawQuery = ex.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = route(method, path, parseForm(rawQuery), body, ex);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=utf-8", "server error: " + e);
        }
        // Every {base} in an answer becomes this server's address, escaped like the rest of the
        // JSON text in a JSON answer (org.json writes "/" as "\/").
        String base = reply.type.equals(JSON) ? JSONObject.quote(baseUrl).replace("\"", "") : baseUrl;
        byte[] out = reply.body.replace(BASE, base).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply route(String method, String path, Map<String, String> query, byte[] body,
                        HttpExchange ex) throws JSONException {
        boolean post = method.equals("POST"), get = method.equals("GET");
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();

        switch (path) {
            case "apis/tv/kh/toutus/apps.php":
                if (!post) break;
                return keyOk("apps", form.get("access_kh_key")) ? json(app()) : status0();
            case "apis/tv/kh/toutus/tvs.php":
                if (!post) break;
                return keyOk("lives", form.get("auth_kh_key")) ? json(stations("live")) : status0();
            case "apis/tv/cctv.php":
                if (!post) break;
                return keyOk("cctv", form.get("access_kh_key")) ? json(stations("cctv")) : status0();
            case "apis/tv/kh/inter_tv.php":
                if (!post) break;
                return keyOk("inter_tv", form.get("access_kh_key")) ? json(groups()) : status0();
            case "apis/tv/kh/tvs.php":
                if (!get) break;
                return json(channelsOf(query.get("id")));
            case "apis/home.php":
                if (!post) break;
                return keyOk("movies", form.get("access_kh_key")) ? movies(query.get("page")) : status0();
            case "apis/tv/pages.php":
                if (!post) break;
                return keyOk("pages", form.get("access_kh_key")) ? json(pages()) : status0();
            case "apis/tv/videos.php":
                if (!post) break;
                return videos(form.get("id"), form.get("token"));
            default:
                if (get && liveLinks.containsKey(path)) {
                    // The app asks for a live link with the header "type: android"; others are refused.
                    if (!"android".equals(ex.getRequestHeaders().getFirst("type"))) return forbidden();
                    return json(new JSONObject().put("url", liveLinks.get(path)));
                }
                if (post && tokenLinks.containsKey(path)) {
                    JSONObject station = tokenLinks.get(path);
                    String sent = multipartField(contentType, body, "data");
                    if (!station.getString("token").equals(sent)) return forbidden();
                    // The body is the bare stream address: the app stores it as-is.
                    return new Reply(200, "text/plain; charset=utf-8", station.getString("address"));
                }
                if (get && streams.contains(path)) return playlist(path);
                return new Reply(404, "text/plain; charset=utf-8", "not found");
        }
        return new Reply(405, "text/plain; charset=utf-8", "method not allowed");
    }

    // ---- answers ----

    private boolean keyOk(String endpoint, String sent) throws JSONException {
        return cat.getJSONObject("keys").getString(endpoint).equals(sent);
    }

    private JSONObject app() throws JSONException {
        JSONObject o = new JSONObject().put("status", 1);
        JSONObject settings = cat.getJSONObject("settings");
        for (String k : new String[]{"ad_frequency", "ad_status", "ad_type", "version", "review"}) {
            o.put(k, settings.get(k));
        }
        return o.put("data", cat.getJSONArray("types")).put("ads", cat.getJSONObject("ads"));
    }

    private JSONObject stations(String list) throws JSONException {
        return new JSONObject().put("status", 1).put("tvs", publicStations(cat.getJSONArray(list)));
    }

    /** Copies of the stations without the private "address" field. */
    private static JSONArray publicStations(JSONArray stations) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < stations.length(); i++) {
            JSONObject copy = new JSONObject(stations.getJSONObject(i).toString());
            copy.remove("address");
            out.put(copy);
        }
        return out;
    }

    private JSONArray groups() throws JSONException {
        JSONArray out = new JSONArray(), groups = cat.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            out.put(new JSONObject().put("id", g.getString("id")).put("name", g.getString("name"))
                    .put("data", publicStations(g.getJSONArray("channels"))));
        }
        return out;
    }

    /** The channels of one group; an unknown or missing id gets an empty array. */
    private JSONArray channelsOf(String id) throws JSONException {
        JSONObject group = findById(cat.getJSONArray("groups"), id);
        return group == null ? new JSONArray() : publicStations(group.getJSONArray("channels"));
    }

    /** Pages are numbered from 1; a page before the first or past the last answers status 0. */
    private Reply movies(String pageParam) throws JSONException {
        int page;
        try {
            page = Integer.parseInt(String.valueOf(pageParam));
        } catch (NumberFormatException e) {
            return status0();
        }
        JSONArray all = cat.getJSONArray("movies");
        int size = cat.getInt("movie_page_size"), from = (page - 1) * size;
        if (page < 1 || from >= all.length()) return status0();
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(from + size, all.length()); i++) data.put(all.get(i));
        return json(new JSONObject().put("status", 1).put("data", data));
    }

    /** Issues a fresh token with every answer; videos.php only accepts tokens issued here. */
    private JSONObject pages() throws JSONException {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.add(token.toString());
        JSONArray out = new JSONArray(), pages = cat.getJSONArray("pages");
        for (int i = 0; i < pages.length(); i++) {
            JSONObject p = pages.getJSONObject(i);
            out.put(new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
                    .put("logo", p.getString("logo")));
        }
        return new JSONObject().put("status", 1).put("token", token.toString()).put("pages", out);
    }

    /** A token not issued here, or an unknown page id, answers status 0 (no "videos"). */
    private Reply videos(String id, String token) throws JSONException {
        JSONObject page = findById(cat.getJSONArray("pages"), id);
        if (token == null || !tokens.contains(token) || page == null) return status0();
        return json(new JSONObject().put("videos",
                new JSONObject().put("data", page.getJSONArray("videos"))));
    }

    /** A short HLS media playlist; its segments are not served (enough for an address check). */
    private static Reply playlist(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", "");
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 3; i++) {
            m3u8.append("#EXTINF:6.000,\n").append(name).append('-').append(i).append(".ts\n");
        }
        m3u8.append("#EXT-X-ENDLIST\n");
        return new Reply(200, "application/vnd.apple.mpegurl", m3u8.toString());
    }

    private static JSONObject findById(JSONArray list, String id) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    private static Reply json(Object value) { return new Reply(200, JSON, value.toString()); }

    private static Reply status0() throws JSONException { return json(new JSONObject().put("status", 0)); }

    private static Reply forbidden() { return new Reply(403, "text/plain; charset=utf-8", "forbidden"); }

    // ---- request parsing ----

    /** Parses "a=1&b=2" (a query string or an x-www-form-urlencoded body). */
    private static Map<String, String> parseForm(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /**
     * The value of one field of a multipart/form-data body, or null. Simple on purpose: split on
     * the boundary, find the part whose headers name the field, take what follows the blank line.
     */
    private static String multipartField(String contentType, byte[] body, String field) {
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) return null;
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps bytes 1:1 to chars, so the value's bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) continue;
            String headers = part.substring(0, blank);
            if (!headers.toLowerCase().contains("name=\"" + field + "\"")) continue;
            String value = part.substring(blank + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            return new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
