// Stand-in for the app's API server, written from the app's callers: one HTTPS server on
// 127.0.0.1:443 that answers both https://api.service.example/v1/... (the fetchers in
// jsonfetchers/) and https://api.roadside-service.example/v1/... (the session tasks in
// asynctasks/), routing on the path alone. Answers are computed from data.json (Catalog) and the
// persisted user records (Store).
//
// System properties: fakeapi.keystore (PKCS12, password changeit), fakeapi.dir (where store.json
// is kept) and fakeapi.data (data.json). The host names reach it through -Djdk.net.hosts.file and
// its certificate through -Djavax.net.ssl.trustStore.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each HTTPS request goes through handle, which asks answer for a result and writes it as JSON
 * text or, for a byte array, as PNG bytes. answer chooses a route from the method and the decoded
 * /v1/ path segments. A Failure becomes its own status with an errors array, and an
 * IllegalArgumentException, including a number that fails to parse, becomes 400. Any other
 * exception becomes 500. start loads the catalog before the server accepts requests, while the
 * store is made on first use, and reset only empties it. For each /v1/ request, the Authorization
 * token is looked up in the store to find the user.
 */
public final class ApiServer {

    static final String kPassword = "changeit";
    static final String kRoadsideURL = "https://api.roadside-service.example/v1/";

    private static HttpsServer server;
    private static Catalog catalog;
    private static Store store;

    /** An answer other than 200, sent as {"errors": [...]}, which the app's session tasks show. */
    static final class Failure extends RuntimeException {
        final int status;
        final List<String> errors;

        Failure(int status, String... errors) {
            super(String.join(", ", errors));
            this.status = status;
            this.errors = Arrays.asList(errors);
        }
    }

    private ApiServer() {
    }

    /**
     * Starts the server once per JVM (a system property tells the copies of this class in other
     * Robolectric sandboxes that it is up). Port 443 of 127.0.0.1 already bound by another JVM (a
     * second build running tests, or a standalone run) moves this one to the next loopback address,
     * and the hosts file of this build, which the JVM reads on each lookup, names the one it got.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (server != null || System.getProperty("fakeapi.serving") != null)
            return;
        for (int last = 1; server == null; last++) {
            System.setProperty("fakeapi.address", "127.0.0." + last);
            try {
                server = start(443);
            } catch (BindException e) {
                if (last == 50)
                    throw e;
            }
        }
        String address = System.getProperty("fakeapi.address");
        Files.write(Paths.get(dir(), "hosts"), (address + " localhost api.service.example api.roadside-service.example\n")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("fakeapi.serving", address);
    }

    static HttpsServer start(int port) throws Exception {
        catalog = new Catalog(new String(Files.readAllBytes(Paths.get(System.getProperty("fakeapi.data",
                "stubs/server/apiserver/data.json"))), StandardCharsets.UTF_8));
        SSLContext ssl = withoutConscrypt(() -> {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("fakeapi.keystore", dir() + "/server.p12"))) {
                keys.load(in, kPassword.toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
            factory.init(keys, kPassword.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(factory.getKeyManagers(), null, null);
            // Sets up the JDK's TLS classes now, while Conscrypt is out of the way.
            context.createSSLEngine();
            return context;
        });
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("fakeapi.address", "127.0.0.1"), port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", ApiServer::handle);
        https.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        https.start();
        return https;
    }

    /**
     * Robolectric puts its Conscrypt provider first. If the JDK's TLS stack first initialises
     * then, it breaks for the whole JVM and clients hang in the handshake, so Conscrypt is taken
     * out of the list while the server's TLS context is made.
     */
    static <T> T withoutConscrypt(Callable<T> action) throws Exception {
        synchronized (Security.class) {
            Provider conscrypt = Security.getProvider("Conscrypt");
            if (conscrypt == null)
                return action.call();
            int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
            Security.removeProvider("Conscrypt");
            try {
                return action.call();
            } finally {
                Security.insertProviderAt(conscrypt, position);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // For tests.

    /** What the app stored: "users", "favorites", "reports", "impressions" or "tags". */
    public static List<JSONObject> stored(String kind) {
        return store().list(kind);
    }

    /** Forgets every user, token, favourite, report, impression and tag, and the options' switch. */
    public static void reset() {
        store().clear();
        System.clearProperty("fakeapi.show_home_page_ad");
    }

    /**
     * Switches the options' show_home_page_ad until reset(). Kept in a system property, so the copy
     * of this class that serves (maybe in another Robolectric sandbox) sees it.
     */
    public static void setShowHomePageAd(boolean show) {
        System.setProperty("fakeapi.show_home_page_ad", Boolean.toString(show));
    }

    private static String dir() {
        return System.getProperty("fakeapi.dir", "target/fake-api");
    }

    private static synchronized Store store() {
        if (store == null)
            store = new Store(new File(dir(), "store.json"));
        return store;
    }

    // ---------------------------------------------------------------------------------------
    // Requests.

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object answer = answer(exchange);
            if (answer instanceof byte[]) {
                type = "image/png";
                body = (byte[]) answer;
            } else {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure e) {
            status = e.status;
            body = errors(e.errors);
        } catch (IllegalArgumentException e) {
            status = 400;
            body = errors(Arrays.asList("Bad request: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = errors(Arrays.asList(e.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] errors(List<String> messages) {
        try {
            return new JSONObject().put("errors", new JSONArray(messages)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Routes on the method and the path after /v1/; path values are percent-decoded. */
    private static Object answer(HttpExchange exchange) throws Exception {
        byte[] requestBody = exchange.getRequestBody().readAllBytes();
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        if (!rawPath.startsWith("/v1/"))
            throw new Failure(404, "Not found");
        List<String> segments = new ArrayList<>();
        for (String part : rawPath.substring(4).split("/"))
            if (!part.isEmpty())
                segments.add(decode(part));
        int n = segments.size();
        JSONObject user = user(exchange);
        Catalog.Caller caller = new Catalog.Caller(favorites(user), null);

        if (method.equals("GET")) {
            switch (at(segments, 0)) {
                case "states":
                    return catalog.states();
                case "highways":
                    return catalog.highwaysInState(optionalNumber(at(segments, 1)));
                case "nearby":
                    if (at(segments, 1).equals("highwaysinstate"))
                        return catalog.nearbyHighways(number(at(segments, 2)), number(at(segments, 3)));
                    if (at(segments, 1).equals("businesses"))
                        return catalog.nearbyBusinesses(number(at(segments, 2)), number(at(segments, 3)), searching(caller, at(segments, 4)));
                    break;
                case "exits":
                    return catalog.exitsInState(Integer.parseInt(at(segments, 1)), at(segments, 2), searching(caller, at(segments, 3)));
                case "exit":
                    return catalog.exit(Integer.parseInt(at(segments, 1)), caller);
                case "business":
                    return catalog.business(Integer.parseInt(at(segments, 1)), optionalNumber(at(segments, 2)), caller);
                case "highwaydetection":
                case "drivingstate":
                    // The previous and the current fix, or the current fix alone.
                    if (n == 5)
                        return catalog.detection(new double[]{number(at(segments, 1)), number(at(segments, 2))},
                                new double[]{number(at(segments, 3)), number(at(segments, 4))}, caller);
                    if (n == 3)
                        return catalog.detection(null, new double[]{number(at(segments, 1)), number(at(segments, 2))}, caller);
                    throw new IllegalArgumentException("two or four coordinates");
                case "upcoming":
                    if (at(segments, 1).equals("exits"))
                        return catalog.upcoming(Integer.parseInt(at(segments, 2)), searching(caller, at(segments, 3)));
                    break;
                case "searchview":
                    return catalog.searchView(at(segments, 2).isEmpty() ? -1 : Integer.parseInt(at(segments, 2)));
                case "search":
                    // Free text may hold "/" or "?", so everything after the fixed part is the text.
                    if (at(segments, 1).equals("input"))
                        return catalog.searchInput(tail(exchange, "/v1/search/input"));
                    if (at(segments, 1).equals("location"))
                        return catalog.searchLocation(tail(exchange, "/v1/search/location"));
                    break;
                case "favorites":
                    return favoritesList(signedIn(user), caller);
                case "report":
                    if (at(segments, 1).equals("types"))
                        return catalog.reportTypes();
                    break;
                case "testing":
                    if (at(segments, 1).equals("locations"))
                        return catalog.testLocations(at(segments, 2).isEmpty() ? 0 : Integer.parseInt(at(segments, 2)));
                    break;
                case "images":
                    return png(at(segments, 1));
                case "internal":
                    if (at(segments, 1).equals("options"))
                        return catalog.options();
                    break;
                case "advertising_tag":
                    if (at(segments, 1).equals("pixel") && store().hitTag(Integer.parseInt(at(segments, 2))))
                        return png("pixel");
                    break;
                default:
                    break;
            }
        } else if (method.equals("POST")) {
            Map<String, String> form = form(new String(requestBody, StandardCharsets.UTF_8));
            switch (at(segments, 0)) {
                case "user":
                    return at(segments, 1).equals("login") ? login(form) : register(form);
                case "favorite":
                    return addFavorite(signedIn(user), form);
                case "report":
                    return report(exchange, user, form);
                case "impressions":
                    return impression(exchange, user, form);
                case "advertising_tag":
                    if (at(segments, 1).equals("record"))
                        return tag(exchange, user);
                    break;
                default:
                    break;
            }
        } else if (method.equals("DELETE") && at(segments, 0).equals("favorite")) {
            return removeFavorite(signedIn(user), Integer.parseInt(at(segments, 1)), Integer.parseInt(at(segments, 2)));
        }
        throw new Failure(404, "Not found");
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /** A coordinate; a decimal comma is read as a point. */
    private static double number(String value) {
        return Double.parseDouble(value.replace(',', '.'));
    }

    private static Integer optionalNumber(String value) {
        return value.isEmpty() ? null : Integer.valueOf(value);
    }

    /** The caller with the search of this search_id, if one was given. */
    private static Catalog.Caller searching(Catalog.Caller caller, String searchID) {
        if (searchID.isEmpty())
            return caller;
        return new Catalog.Caller(caller.favorites, catalog.search(Integer.parseInt(searchID)));
    }

    /** Path segment i, or "" past the end, so a missing segment just matches no route. */
    private static String at(List<String> parts, int i) {
        return i < parts.size() ? parts.get(i) : "";
    }

    /** The raw rest of the request after a fixed path, query included, decoded. */
    private static String tail(HttpExchange exchange, String prefix) {
        String rest = exchange.getRequestURI().getRawPath().substring(prefix.length()).replaceFirst("^/", "");
        String query = exchange.getRequestURI().getRawQuery();
        return decode(query == null ? rest : rest + "?" + query);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty())
                continue;
            int equals = pair.indexOf('=');
            if (equals < 0)
                form.put(decode(pair), "");
            else
                form.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
        }
        return form;
    }

    // ---------------------------------------------------------------------------------------
    // Users and favourites.

    /** The user behind "Authorization: Token token=...", or null (an unknown token is anonymous). */
    private static JSONObject user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.contains("token="))
            return null;
        return store().find("users", "auth_token", header.substring(header.indexOf("token=") + 6).trim());
    }

    private static JSONObject signedIn(JSONObject user) {
        if (user == null)
            throw new Failure(401, "Please sign in first");
        return user;
    }

    private static Set<String> favorites(JSONObject user) throws JSONException {
        Set<String> keys = new HashSet<>();
        if (user != null)
            for (JSONObject favorite : store().favorites(user.getString("email")))
                keys.add(favorite.getInt("data_type_id") + ":" + favorite.getInt("data_id"));
        return keys;
    }

    private static JSONObject session(JSONObject user) throws JSONException {
        return new JSONObject().put("email", user.getString("email")).put("auth_token", user.getString("auth_token"))
                .put("first_name", user.getString("first_name")).put("last_name", user.getString("last_name"));
    }

    private static JSONObject login(Map<String, String> form) throws Exception {
        JSONObject user = store().find("users", "email", form.getOrDefault("email", "").trim());
        if (user == null || !user.getString("password_sha256").equals(sha256(form.getOrDefault("password", ""))))
            throw new Failure(401, "Invalid email or password");
        return session(user);
    }

    private static JSONObject register(Map<String, String> form) throws Exception {
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        List<String> problems = new ArrayList<>();
        if (email.isEmpty())
            problems.add("Email can't be blank");
        else if (store().find("users", "email", email) != null)
            problems.add("Email has already been taken");
        if (password.isEmpty())
            problems.add("Password can't be blank");
        if (!password.equals(form.getOrDefault("password_confirmation", "")))
            problems.add("Password confirmation doesn't match Password");
        if (!problems.isEmpty())
            throw new Failure(422, problems.toArray(new String[0]));
        JSONObject user = new JSONObject().put("email", email).put("first_name", form.getOrDefault("first_name", ""))
                .put("last_name", form.getOrDefault("last_name", "")).put("password_sha256", sha256(password))
                .put("auth_token", UUID.randomUUID().toString().replace("-", ""));
        return session(store().add("users", user));
    }

    private static String sha256(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static JSONObject addFavorite(JSONObject user, Map<String, String> form) throws JSONException {
        int typeID = Integer.parseInt(form.getOrDefault("data_type_id", ""));
        int dataID = Integer.parseInt(form.getOrDefault("data_id", ""));
        if (!catalog.exists(typeID, dataID))
            throw new Failure(422, "Nothing to favorite there");
        store().addFavorite(user.getString("email"), typeID, dataID);
        return new JSONObject().put("favorite", new JSONObject().put("data_type_id", typeID).put("data_id", dataID));
    }

    /**
     * Removing a business that is only a favourite through its chain removes the chain, because
     * the app shows such a business starred and unstars it as a business.
     */
    private static JSONObject removeFavorite(JSONObject user, int typeID, int dataID) throws JSONException {
        String email = user.getString("email");
        int removed = store().removeFavorite(email, typeID, dataID);
        if (removed == 0 && typeID == 2 && catalog.businesses.containsKey(dataID))
            store().removeFavorite(email, 1, catalog.businesses.get(dataID).getInt("establishment_id"));
        return new JSONObject().put("favorite", new JSONObject().put("data_type_id", typeID).put("data_id", dataID));
    }

    private static JSONObject favoritesList(JSONObject user, Catalog.Caller caller) throws JSONException {
        JSONArray exits = new JSONArray();
        JSONArray businesses = new JSONArray();
        JSONArray chains = new JSONArray();
        for (JSONObject favorite : store().favorites(user.getString("email"))) {
            int typeID = favorite.getInt("data_type_id");
            int dataID = favorite.getInt("data_id");
            if (!catalog.exists(typeID, dataID))
                continue;
            if (typeID == 5)
                exits.put(catalog.exitJSON(catalog.rows.get(dataID), caller));
            else if (typeID == 2)
                businesses.put(catalog.businessJSON(catalog.businesses.get(dataID), null, caller));
            else
                chains.put(catalog.chainJSON(dataID, caller));
        }
        JSONObject who = new JSONObject().put("email", user.getString("email")).put("first_name", user.getString("first_name"))
                .put("last_name", user.getString("last_name"));
        return new JSONObject().put("exits", exits).put("businesses", businesses).put("chains", chains).put("user", who);
    }

    // ---------------------------------------------------------------------------------------
    // Reports, impressions and tags.

    /** Who sent a record: the signed-in user's email, else the app's generated id (tempid), and where. */
    private static JSONObject record(HttpExchange exchange, JSONObject user) throws JSONException {
        JSONObject record = new JSONObject();
        if (user != null)
            record.put("account", user.getString("email"));
        for (String header : new String[]{"tempid", "latitude", "longitude"})
            if (exchange.getRequestHeaders().getFirst(header) != null)
                record.put(header, exchange.getRequestHeaders().getFirst(header));
        return record;
    }

    private static JSONObject report(HttpExchange exchange, JSONObject user, Map<String, String> form) throws JSONException {
        String typeName = catalog.reportTypeName(Integer.parseInt(form.getOrDefault("user_report_type_id", "")));
        if (typeName == null)
            throw new Failure(422, "Unknown report type");
        JSONObject report = record(exchange, user).put("report_type", typeName);
        for (Map.Entry<String, String> field : form.entrySet())
            report.put(field.getKey(), field.getValue());
        return new JSONObject().put("report", new JSONObject().put("id", store().add("reports", report).getInt("id")));
    }

    /** An impression: type "poi" or "exit" and the id in data. */
    private static JSONObject impression(HttpExchange exchange, JSONObject user, Map<String, String> form) throws JSONException {
        store().add("impressions", record(exchange, user).put("type", form.get("type")).put("data", form.get("data")));
        return new JSONObject().put("recorded", store().list("impressions").size());
    }

    /** Records a tag event (sent in headers) and answers with a URL on this server for the app to fetch. */
    private static JSONObject tag(HttpExchange exchange, JSONObject user) throws JSONException {
        JSONObject tag = record(exchange, user);
        for (String header : new String[]{"tageventid", "dataid", "eid", "adid", "lat"})
            if (exchange.getRequestHeaders().getFirst(header) != null)
                tag.put(header, exchange.getRequestHeaders().getFirst(header));
        tag.put("url_fetches", 0);
        int id = store().add("tags", tag).getInt("id");
        return new JSONObject().put("urls", new JSONArray().put(kRoadsideURL + "advertising_tag/pixel/" + id));
    }

    // ---------------------------------------------------------------------------------------

    /** A placeholder PNG in one colour taken from the name: 320x50 for banners, else 64x64. */
    static byte[] png(String name) throws IOException {
        int width = name.contains("banner") ? 320 : 64;
        int height = name.contains("banner") ? 50 : 64;
        int colour = name.hashCode() & 0x7f7f7f;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                out.write(0);
                for (int x = 0; x < width; x++) {
                    out.write(colour >> 16);
                    out.write(colour >> 8);
                    out.write(colour);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height});
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
