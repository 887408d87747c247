/*
 * Stand-in for the servers the app calls, which are out of reach here: the account and session
 * service (https://account-api.example), the forms and communications API (https://api.example),
 * the location service (https://location-api.example), file uploads (https://uploads.example),
 * image assets (https://assets.example), the metro backend behind the metro_url resource, the
 * ArcGIS feature layers that backend's arcgismobileconfig names, and Google's Directions service.
 *
 * The app reaches it through one setting: https://<host>.example/<rest> is rewritten to
 * http://127.0.0.1:PORT/<host>/<rest>, metro_url is http://127.0.0.1:PORT/metro/, Directions is
 * /maps/api/directions/json; the layer and upload URLs it hands out already point at itself.
 * It keeps its state in memory, starting from seed.json, checks the Bearer token and what it is
 * sent, and computes each reply from its data, the request and the clock.
 *
 * On its own: java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (default 8089)
 * In-process: StubServer.start(0) ... port() ... stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    private static final double EARTH = 6378137;
    private static final JsonObject SR = obj("wkid", 102100, "latestWkid", 3857);

    private interface Handler { Object on(Req r) throws Exception; }
    private record Route(String method, Pattern path, Handler handler) {}
    private record Raw(int status, String type, byte[] bytes) {}
    private record St(JsonObject line, JsonObject data, int idx, String code, String name, double[] ll) {
        int min() { return data.get("min").getAsInt(); }
    }
    private record Tr(String id, long secs, JsonObject json) {}
    private record Stage(String system, String sub, String detail, String source, String transfer, String text,
                         List<double[]> pts, double meters, double minutes, String style, String color) {}

    private static final class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String message) { super(message, null, false, false); this.status = status; this.code = code; }
    }

    private final HttpServer http;
    private final JsonObject seed, rules, config, metro;
    private final long app;
    private final ZoneId zone;
    private volatile Clock clock;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Map<String, Map<String, String>>> values = new HashMap<>();
    private final Map<Long, JsonObject> comms = new LinkedHashMap<>(), channels = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> read = new HashMap<>(), ignored = new HashMap<>(), subscribed = new HashMap<>();
    private final Map<Long, Map<Long, Set<Long>>> votes = new HashMap<>();
    private final Map<Long, Map<Long, JsonObject>> formAnswers = new HashMap<>();
    private final List<JsonObject> actionLog = new ArrayList<>(), submissions = new ArrayList<>(), reports = new ArrayList<>(),
            outbox = new ArrayList<>(), redemptions = new ArrayList<>(), commands = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, JsonObject> positions = new HashMap<>();
    private final Map<Long, String> pushTokens = new HashMap<>();
    private final Map<String, int[]> occupancy = new HashMap<>();
    private final List<St> stations = new ArrayList<>();
    private final Map<String, St> byCode = new HashMap<>();
    private final JsonArray gifts, services;
    private long seq = 1000;

    private StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        rules = seed.getAsJsonObject("rules");
        config = seed.getAsJsonObject("config");
        metro = seed.getAsJsonObject("metro");
        app = l(config, "id", 0);
        zone = ZoneId.of(s(config, "timeZone"));
        clock = Clock.system(zone);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            JsonObject forms = (JsonObject) u.remove("forms");
            users.put(l(u, "id", 0), u);
            if (forms != null) for (Map.Entry<String, JsonElement> f : forms.entrySet())
                for (Map.Entry<String, JsonElement> v : f.getValue().getAsJsonObject().entrySet())
                    values(l(u, "id", 0), f.getKey()).put(v.getKey(), v.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("channels")) channels.put(l(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("communications")) comms.put(l(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("votes").entrySet())
            for (Map.Entry<String, JsonElement> u : c.getValue().getAsJsonObject().entrySet()) {
                Set<Long> ids = new HashSet<>();
                u.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
                votes.computeIfAbsent(Long.parseLong(c.getKey()), k -> new HashMap<>()).put(Long.parseLong(u.getKey()), ids);
            }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", ++seq);
            actionLog.add(a);
        }
        seed.getAsJsonObject("positions").entrySet().forEach(p -> positions.put(Long.parseLong(p.getKey()), p.getValue().getAsJsonObject().deepCopy()));
        for (JsonElement le : metro.getAsJsonArray("lines")) {
            JsonArray sts = le.getAsJsonObject().getAsJsonArray("stations");
            for (int i = 0; i < sts.size(); i++) {
                JsonObject d = sts.get(i).getAsJsonObject();
                St st = new St(le.getAsJsonObject(), d, i, s(d, "code"), s(d, "name"), new double[]{num(d, "lat"), num(d, "lon")});
                stations.add(st);
                byCode.put(st.code(), st);
            }
        }
        gifts = seed.getAsJsonArray("gifts").deepCopy();
        services = metro.getAsJsonArray("servicesStations").deepCopy();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 = a free one) with the seed data. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, loadSeed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The clock the timetable and the stored times read; tests may fix it. */
    public void setClock(Clock clock) { this.clock = clock; }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.port() + "/");
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            Path p = Path.of(System.getProperty("stubserver.seed", "stubs/server/stubserver/seed.json"));
            in = Files.newInputStream(p);
        }
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        on("GET", "/account-api/session/init/(\\d+)", this::init);
        on("POST", "/account-api/session/login", this::login);
        on("POST", "/account-api/session/register", this::register);
        on("POST", "/account-api/session/refresh", r -> token(r.uid()));
        on("GET", "/account-api/session/user", r -> publicUser(users.get(r.uid())));
        on("PUT", "/account-api/session/avatar", this::avatar);
        on("POST", "/account-api/session/reset-password", this::resetPassword);
        on("PUT", "/account-api/session/update", this::updateUser);
        on("PUT", "/account-api/session/token", r -> { pushTokens.put(r.uid(), unquote(r.text())); return "stored"; });
        on("GET", "/account-api/mojo/gifts", this::gifts);
        on("PUT", "/account-api/mojo/redeem", this::redeem);
        on("GET", "/account-api/mojo/scoreboard", this::scoreboard);
        on("GET", "/account-api/mojo/level/(\\d+)/(\\d+)", this::level);
        on("GET", "/api/forms/get/(\\d+)/(\\w+)", this::getForm);
        on("PUT", "/api/forms/set", this::setForm);
        on("GET", "/api/comms/comms-channel", this::channelCommunications);
        on("GET", "/api/comms/tip", this::tip);
        on("GET", "/api/comms/home-news", this::homeNews);
        on("GET", "/api/comms/communication/(\\d+)", r -> commView(comm(Long.parseLong(r.g(1))), r.uid()));
        on("PUT", "/api/comms/read", this::markRead);
        on("PUT", "/api/comms/commit", this::commit);
        on("PUT", "/api/comms/ignore", this::ignore);
        on("POST", "/api/comms/actions-by-type", this::actionsByType);
        on("GET", "/api/comms/optional-channels", this::optionalChannels);
        on("PUT", "/api/comms/subscribe-channel", r -> subscription(r, true));
        on("PUT", "/api/comms/unsubscribe-channel", r -> subscription(r, false));
        on("GET", "/api/pages/comm/(\\d+)", this::commPage);
        on("GET", "/api/pages/([\\w-]+)", this::page);
        on("POST", "/uploads/utils/upload-file/app-files/([^/]+)/([^/]+)", this::upload);
        on("GET", "/uploads/files/(.+)", this::file);
        on("PUT", "/location-api/notify", this::notifyLocation);
        on("GET", "/location-api/getPosition", this::position);
        on("GET", "/metro/status", this::status);
        on("GET", "/metro/stations", this::metroStations);
        on("GET", "/metro/next-trains/(\\w+)", this::nextTrains);
        on("POST", "/metro/occupancy-report/(\\d+)", this::occupancyReport);
        on("GET", "/metro/civica-balance/(\\d+)", this::civicaBalance);
        on("GET", "/metro/ccif-sge/stations", r -> { r.uid(); JsonArray a = new JsonArray(); services.forEach(s -> a.add(serviceView(s.getAsJsonObject()))); return a; });
        on("GET", "/metro/ccif-sge/devices", r -> serviceView(serviceStation(s(users.get(r.uid()), "station"), true)));
        on("GET", "/metro/ccif-sge/devices-user/([\\w-]+)", this::userDevices);
        on("GET", "/metro/ccif-sge/executeCommand/device/([\\w-]+)/command/([\\w-]+)", this::executeCommand);
        on("POST", "/metro/planning/(\\d+)", this::planning);
        on("GET", "/metro/arcgismobileconfig", r -> {
            JsonObject o = new JsonObject();
            seed.getAsJsonObject("layerKeys").entrySet().forEach(k -> o.addProperty(k.getKey(), r.base() + "/arcgis/" + k.getValue().getAsString()));
            return o;
        });
        on("GET", "/arcgis/([\\w-]+)", r -> layerInfo(r.g(1), layerFeatures(r.g(1))));
        on("GET", "/arcgis/([\\w-]+)/query", this::query);
        on("GET", "/maps/api/directions/json", this::directions);
        on("POST", "/maps/api/directions/json", this::directions);
        on("GET", "/assets/(.+)", this::asset);
    }

    private void on(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        byte[] raw = x.getRequestBody().readAllBytes();
        Object out;
        int status = 200;
        try {
            Route found = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mm = rt.path().matcher(path);
                if (!mm.matches()) continue;
                pathKnown = true;
                if (rt.method().equals(x.getRequestMethod())) { found = rt; m = mm; break; }
            }
            if (found == null) throw new Fail(pathKnown ? 405 : 404, pathKnown ? 405 : 404, "No existe " + x.getRequestMethod() + " " + path);
            out = found.handler().on(new Req(x, m, raw));
        } catch (Fail f) {
            status = f.status;
            out = obj("code", f.code, "message", f.getMessage(), "url", path);
        } catch (Exception e) {
            status = 500;
            out = obj("code", 500, "message", String.valueOf(e), "url", path);
        }
        Raw r = out instanceof Raw rr ? rr : new Raw(status, "application/json; charset=utf-8", GSON.toJson(tree(out)).getBytes(UTF_8));
        x.getResponseHeaders().set("Content-Type", r.type());
        x.sendResponseHeaders(r.status(), r.bytes().length == 0 ? -1 : r.bytes().length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(r.bytes());
        }
    }

    private final class Req {
        final HttpExchange x;
        final Matcher m;
        final byte[] raw;
        final Map<String, String> q = new HashMap<>();

        Req(HttpExchange x, Matcher m, byte[] raw) {
            this.x = x;
            this.m = m;
            this.raw = raw;
            String query = x.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }

        String g(int i) { return m.group(i); }

        String text() { return new String(raw, UTF_8); }

        JsonObject body() {
            String t = text().trim();
            try {
                JsonElement e = t.isEmpty() ? null : JsonParser.parseString(t);
                if (e == null || e.isJsonNull()) return new JsonObject();
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // answered below
            }
            throw new Fail(400, 400, "El cuerpo no es un objeto JSON");
        }

        long uid() {
            String h = x.getRequestHeaders().getFirst("Authorization");
            String t = h == null ? "" : h.trim();
            if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
            if (t.isEmpty() || t.equals("null")) throw new Fail(401, 401, "Falta el token de sesión");
            Long uid = tokens.get(t);
            if (uid == null) throw new Fail(403, 403, "Token de sesión no válido");
            return uid;
        }

        String base() {
            String host = x.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port());
        }
    }

    // ---------------------------------------------------------------- session and account

    private Object init(Req r) {
        if (Long.parseLong(r.g(1)) != app) throw new Fail(404, 404, "Aplicación desconocida");
        JsonObject c = config.deepCopy();
        c.remove("timeZone");
        c.add("translations", seed.get("translations").deepCopy());
        return c;
    }

    private Object login(Req r) {
        JsonObject b = r.body();
        String mail = s(b, "mail"), password = s(b, "password");
        if (blank(mail) || blank(password)) throw new Fail(400, 400, t("specify_an_email"));
        JsonObject u = userByMail(mail);
        if (u == null && "AUTO".equals(s(b, "type"))) u = newUser(mail, password, "AUTO", null);
        if (u == null || !password.equals(s(u, "password"))) throw new Fail(403, 403, t("wrong_credentials"));
        return token(l(u, "id", 0));
    }

    private Object register(Req r) {
        JsonObject b = r.body();
        String mail = s(b, "mail"), password = s(b, "password");
        if (blank(mail) || !MAIL.matcher(mail.trim()).matches()) throw new Fail(400, 400, t("specified_mail_no_valid"));
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*"))
            throw new Fail(400, 400, t("password_suggestion"));
        if (userByMail(mail) != null) throw new Fail(409, 409, "El correo " + mail.trim() + " ya está registrado");
        Long referal = s(b, "referal") == null ? null : l(b, "referal", 0);
        if (referal != null && (!bool(config, "allowReferals") || !users.containsKey(referal)))
            throw new Fail(400, 400, "El código de referido no es válido");
        JsonObject u = newUser(mail, password, "MANUAL", referal);
        if (referal != null) addPoints(referal, "referral");
        return u.get("id");
    }

    private Object avatar(Req r) {
        long uid = r.uid();
        String data = unquote(r.text());
        if (data.startsWith("data:") && data.contains(",")) data = data.substring(data.indexOf(',') + 1);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) throw new Fail(400, 400, "La imagen no es válida");
        String key = "avatars/" + uid + "-" + (++seq) + ".png";
        files.put(key, image);
        users.get(uid).addProperty("avatar", r.base() + "/uploads/files/" + key);
        return obj("avatar", s(users.get(uid), "avatar"));
    }

    private Object resetPassword(Req r) {
        String mail = s(r.body(), "mail");
        if (blank(mail) || userByMail(mail) == null) throw new Fail(404, 404, t("email_not_found"));
        outbox.add(obj("to", mail.trim(), "subject", t("reset_password"), "time", now().toInstant().toString()));
        return obj("error", false, "items", new JsonArray());
    }

    private Object updateUser(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        if (s(b, "id") != null && l(b, "id", 0) != uid) throw new Fail(403, 403, "Solo puedes actualizar tu propio usuario");
        if (!blank(s(b, "name"))) users.get(uid).addProperty("name", s(b, "name").trim());
        return obj("error", false, "items", new JsonArray());
    }

    private Object gifts(Req r) {
        r.uid();
        JsonArray out = new JsonArray();
        for (JsonElement e : gifts) {
            JsonObject g = e.getAsJsonObject();
            out.add(obj("id", g.get("id"), "name", s(g, "name"), "image", s(g, "image"), "points", g.get("points"),
                    "enabled", bool(g, "enabled") && l(g, "stock", 0) > 0));
        }
        return out;
    }

    private Object redeem(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        JsonObject sent = b.has("gift") && b.get("gift").isJsonObject() ? b.getAsJsonObject("gift") : new JsonObject();
        JsonObject g = s(sent, "id") != null ? byKey(gifts, "id", s(sent, "id")) : s(sent, "name") != null ? byKey(gifts, "name", s(sent, "name")) : null;
        if (g == null) throw new Fail(404, 404, "Premio no encontrado");
        if (!bool(g, "enabled") || l(g, "stock", 0) <= 0) throw new Fail(400, 400, "El premio no está disponible");
        JsonObject u = users.get(uid);
        long points = l(g, "points", 0);
        if (l(u, "points", 0) - l(u, "redeemed", 0) < points) throw new Fail(400, 400, "Puntos insuficientes");
        u.addProperty("redeemed", l(u, "redeemed", 0) + points);
        g.addProperty("stock", l(g, "stock", 0) - 1);
        redemptions.add(obj("user", uid, "gift", g.get("id"), "points", points, "status", "PENDING", "time", now().toInstant().toString()));
        return "PENDING";
    }

    private Object scoreboard(Req r) {
        r.uid();
        JsonArray out = new JsonArray();
        users.values().stream().sorted(Comparator.comparingLong((JsonObject u) -> -l(u, "points", 0)))
                .forEach(u -> out.add(obj("id", u.get("id"), "name", displayName(u), "avatar", s(u, "avatar"), "points", l(u, "points", 0))));
        return out;
    }

    private Object level(Req r) {
        long uid = r.uid();
        if (Long.parseLong(r.g(1)) != app) throw new Fail(404, 404, "Aplicación desconocida");
        if (Long.parseLong(r.g(2)) != uid) throw new Fail(403, 403, "Solo puedes consultar tu propio nivel");
        JsonObject u = users.get(uid);
        long points = l(u, "points", 0);
        JsonObject level = null;
        for (JsonElement e : seed.getAsJsonArray("levels")) if (l(e.getAsJsonObject(), "min", 0) <= points) level = e.getAsJsonObject();
        return obj("level", s(level, "name"), "value", points, "upperLimit", l(level, "max", 0), "redimable", points - l(u, "redeemed", 0));
    }

    // ---------------------------------------------------------------- forms

    private Object getForm(Req r) {
        long uid = r.uid();
        JsonObject sf = seedForm(r.g(2));
        if (Long.parseLong(r.g(1)) != l(sf, "app", 0)) throw new Fail(404, 404, "Formulario no encontrado");
        JsonObject f = sf.deepCopy();
        f.remove("keep");
        f.remove("profile");
        f.addProperty("user", uid);
        Map<String, String> stored = values(uid, r.g(2));
        JsonObject u = users.get(uid);
        for (JsonElement e : f.getAsJsonArray("fields")) {
            JsonObject fd = e.getAsJsonObject();
            String code = s(fd, "code"), value = stored.get(code);
            JsonElement def = fd.remove("default");
            if (value == null) value = "F_MAIL".equals(code) ? s(u, "mail") : "F_NAME".equals(code) ? s(u, "name") : def == null ? null : def.getAsString();
            if (value != null) fd.addProperty(fd.get("type").getAsInt() == 1 ? "selectedValue" : "value", value);
        }
        return f;
    }

    private Object setForm(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        String code = s(b, "code");
        JsonObject sf = seedForm(code == null ? "" : code);
        Map<String, String> sent = sentValues(b);
        String selected = s(b, "selectedAction");
        JsonObject action = null;
        for (JsonElement a : sf.getAsJsonArray("actions")) if (s(a.getAsJsonObject(), "code").equals(selected)) action = a.getAsJsonObject();
        if (selected != null && action == null) throw new Fail(400, 400, t("action_not_implemented"));
        if (action == null || bool(action, "validate")) validate(sf.getAsJsonArray("fields"), sent);
        if (bool(sf, "keep")) {
            Map<String, String> stored = values(uid, code);
            for (JsonElement e : sf.getAsJsonArray("fields")) {
                String fc = s(e.getAsJsonObject(), "code");
                if (!sent.containsKey(fc) || isLabel(e.getAsJsonObject())) continue;
                if (blank(sent.get(fc))) stored.remove(fc);
                else stored.put(fc, sent.get(fc).trim());
            }
        } else {
            submissions.add(obj("form", code, "user", uid, "time", now().toInstant().toString(), "values", sent));
        }
        if (bool(sf, "profile")) {
            JsonObject u = users.get(uid);
            u.addProperty("registered", true);
            if (values(uid, code).get("F_NAME") != null) u.addProperty("name", values(uid, code).get("F_NAME"));
        }
        return obj("code", code, "saved", true);
    }

    private JsonObject seedForm(String code) {
        JsonObject f = seed.getAsJsonObject("forms").getAsJsonObject(code);
        if (f == null) throw new Fail(404, 404, "Formulario no encontrado");
        return f;
    }

    private static boolean isLabel(JsonObject field) {
        int type = field.get("type").getAsInt();
        return (type >= 6 && type <= 8) || type == 11;
    }

    private static Map<String, String> sentValues(JsonObject form) {
        Map<String, String> m = new HashMap<>();
        JsonArray fields = form.has("fields") && form.get("fields").isJsonArray() ? form.getAsJsonArray("fields") : new JsonArray();
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String v = s(f, "data");
            if (v == null && l(f, "type", 0) == 1) v = s(f, "selectedValue");
            if (s(f, "code") != null && v != null) m.put(s(f, "code"), v);
        }
        return m;
    }

    private void validate(JsonArray fields, Map<String, String> sent) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            int type = f.get("type").getAsInt();
            String code = s(f, "code"), caption = s(f, "caption"), v = sent.get(code);
            if (isLabel(f)) continue;
            if (bool(f, "required") && (blank(v) || (type == 5 && !"true".equals(v))))
                throw new Fail(400, 400, t("missing_fields_to_complete") + ": " + caption);
            if (blank(v)) continue;
            boolean ok = switch (type) {
                case 1 -> Arrays.asList(s(f, "value").split(";")).contains(v.trim());
                case 3 -> parses(s(config, "dateFormat"), v.trim());
                case 4 -> parses(s(config, "timeFormat"), v.trim());
                case 5 -> v.equals("true") || v.equals("false");
                case 10 -> v.trim().matches("\\d+");
                default -> !"F_MAIL".equals(code) || MAIL.matcher(v.trim()).matches();
            };
            if (!ok) throw new Fail(400, 400, caption + ": " + (type == 3 || type == 4 ? t("date_invalid_format") : "valor no válido"));
        }
    }

    private static boolean parses(String pattern, String text) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        return f.parse(text, pos) != null && pos.getIndex() == text.length();
    }

    // ---------------------------------------------------------------- communications

    private Object channelCommunications(Req r) {
        long uid = r.uid();
        JsonArray out = new JsonArray();
        channels.values().stream().filter(ch -> visible(ch, uid)).sorted(Comparator.comparingLong(ch -> l(ch, "order", 0))).forEach(ch -> {
            JsonArray data = new JsonArray();
            userComms(uid, c -> l(c, "channel", 0) == l(ch, "id", 0)).forEach(c -> data.add(commView(c, uid)));
            out.add(obj("channel", channelView(ch, uid), "data", data, "date", data.isEmpty() ? null : data.get(0).getAsJsonObject().get("date")));
        });
        return out;
    }

    private Object tip(Req r) {
        long uid = r.uid();
        JsonArray tips = seed.getAsJsonArray("tips");
        return tips.get(Math.floorMod(now().getDayOfYear() + (int) uid, tips.size()));
    }

    private Object homeNews(Req r) {
        long uid = r.uid();
        JsonArray out = new JsonArray();
        userComms(uid, c -> l(c, "type", -1) == 0 && visible(channels.get(l(c, "channel", 0)), uid)).stream().limit(5).forEach(c ->
                out.add(obj("id", c.get("id"), "description", s(c, "title"), "image", s(c, "payload"), "url", "https://api.example/pages/comm/" + s(c, "id"))));
        return out;
    }

    private Object markRead(Req r) {
        long uid = r.uid();
        long id = l(r.body(), "id", -1);
        comm(id);
        if (set(read, uid).add(id)) addPoints(uid, "read");
        return obj("id", id, "readed", true);
    }

    private Object commit(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        long cid = l(b, "comunication", -1);
        JsonObject c = comm(cid);
        String code = s(b, "code");
        boolean known = false;
        for (JsonElement a : c.getAsJsonArray("actions")) known |= s(a.getAsJsonObject(), "code").equals(code);
        if (!known) throw new Fail(400, 400, t("action_not_implemented"));
        if (code.contains("POLL")) vote(c, uid, s(b, "payload"));
        else if (code.contains("FORM")) {
            JsonObject sent = parseObject(s(b, "payload"));
            Map<String, String> m = sentValues(sent);
            validate(c.getAsJsonObject("payload").getAsJsonArray("fields"), m);
            formAnswers.computeIfAbsent(cid, k -> new HashMap<>()).put(uid, tree(m).getAsJsonObject());
            submissions.add(obj("communication", cid, "user", uid, "time", now().toInstant().toString(), "values", m));
        } else if ((code.contains("INPUT") || code.contains("UPLOAD")) && blank(s(b, "data"))) {
            throw new Fail(400, 400, t("specify_some_text"));
        }
        JsonObject a = obj("id", ++seq, "comunication", cid, "user", uid, "name", s(b, "name"), "code", code, "payload", s(b, "payload"),
                "data", s(b, "data"), "icon", s(b, "icon"), "home", bool(b, "home"), "time", now().toInstant().toString());
        actionLog.add(a);
        set(read, uid).add(cid);
        addPoints(uid, "commit");
        JsonObject out = a.deepCopy();
        out.remove("time");
        return out;
    }

    private void vote(JsonObject c, long uid, String payload) {
        if (votes.getOrDefault(l(c, "id", 0), Map.of()).containsKey(uid)) throw new Fail(400, 400, "Ya respondiste esta encuesta");
        Set<Long> chosen = new HashSet<>(), marked = new HashSet<>();
        forEachAnswer(parseObject(payload), a -> { if (bool(a, "value")) marked.add(l(a, "id", 0)); });
        for (JsonElement q : c.getAsJsonObject("payload").getAsJsonArray("questions")) {
            Set<Long> picks = new HashSet<>();
            q.getAsJsonObject().getAsJsonArray("answers").forEach(a -> { if (marked.contains(l(a.getAsJsonObject(), "id", 0))) picks.add(l(a.getAsJsonObject(), "id", 0)); });
            if (picks.isEmpty()) throw new Fail(400, 400, t("must_answer_all_questions"));
            if (!bool(q.getAsJsonObject(), "multiple") && picks.size() > 1) throw new Fail(400, 400, t("unique_selection"));
            chosen.addAll(picks);
        }
        votes.computeIfAbsent(l(c, "id", 0), k -> new HashMap<>()).put(uid, chosen);
    }

    private Object ignore(Req r) {
        long uid = r.uid();
        long id = l(r.body(), "id", -1);
        if (bool(comm(id), "fixed")) throw new Fail(400, 400, t("comm_can_not_be_delete"));
        set(ignored, uid).add(id);
        return obj("id", id, "ignored", true);
    }

    private Object actionsByType(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        long cid = l(b, "comunication", -1);
        comm(cid);
        String code = s(b, "code");
        if (blank(code)) throw new Fail(400, 400, t("action_not_implemented"));
        boolean shared = code.contains("INPUT");
        JsonArray out = new JsonArray();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd-MM HH:mm");
        for (JsonObject a : actionLog) {
            if (l(a, "comunication", 0) != cid || !code.equals(s(a, "code")) || (!shared && l(a, "user", 0) != uid)) continue;
            JsonObject v = a.deepCopy();
            v.remove("time");
            v.addProperty("payload", f.format(Instant.parse(s(a, "time")).atZone(zone)));
            out.add(v);
        }
        return out;
    }

    private Object optionalChannels(Req r) {
        long uid = r.uid();
        JsonArray out = new JsonArray();
        channels.values().stream().filter(ch -> !bool(ch, "required")).forEach(ch -> out.add(channelView(ch, uid)));
        return out;
    }

    private Object subscription(Req r, boolean subscribe) {
        long uid = r.uid();
        JsonObject ch = channels.get(l(r.body(), "id", -1));
        if (ch == null) throw new Fail(404, 404, "Canal no encontrado");
        if (bool(ch, "required") && !subscribe) throw new Fail(400, 400, "El canal " + s(ch, "name") + " es obligatorio");
        if (subscribe) subs(uid).add(l(ch, "id", 0));
        else subs(uid).remove(l(ch, "id", 0));
        return channelView(ch, uid);
    }

    private List<JsonObject> userComms(long uid, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comms.values()) if (which.test(c) && !set(ignored, uid).contains(l(c, "id", 0))) list.add(c);
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "date")).reversed());
        return list;
    }

    private JsonObject commView(JsonObject c, long uid) {
        long id = l(c, "id", 0);
        int type = c.get("type").getAsInt();
        JsonObject o = c.deepCopy();
        o.remove("channel");
        o.remove("resultsOf");
        o.remove("fixed");
        o.addProperty("app", app);
        o.addProperty("user", uid);
        o.addProperty("readed", set(read, uid).contains(id));
        Map<Long, Set<Long>> v = votes.getOrDefault(id, Map.of());
        o.addProperty("readOnly", bool(c, "readOnly") || (type == 2 && v.containsKey(uid)));
        JsonElement p = c.get("payload");
        if (type == 2) {
            JsonObject poll = p.getAsJsonObject().deepCopy();
            Set<Long> mine = v.getOrDefault(uid, Set.of());
            forEachAnswer(poll, a -> a.addProperty("value", mine.contains(l(a, "id", 0))));
            p = poll;
        } else if (type == 4) {
            long of = l(c, "resultsOf", 0);
            JsonObject poll = comm(of).getAsJsonObject("payload").deepCopy();
            Map<Long, Set<Long>> all = votes.getOrDefault(of, Map.of());
            forEachAnswer(poll, a -> a.addProperty("count", all.values().stream().filter(ids -> ids.contains(l(a, "id", 0))).count()));
            p = poll;
        } else if (type == 6) {
            JsonObject form = p.getAsJsonObject().deepCopy(), mine = formAnswers.getOrDefault(id, Map.of()).get(uid);
            if (mine != null) form.getAsJsonArray("fields").forEach(f -> {
                String d = s(mine, s(f.getAsJsonObject(), "code"));
                if (d != null) f.getAsJsonObject().addProperty("data", d);
            });
            p = form;
        }
        if (p != null && !p.isJsonPrimitive() && !p.isJsonNull()) o.addProperty("payload", GSON.toJson(p));
        o.getAsJsonArray("actions").forEach(a -> a.getAsJsonObject().addProperty("comunication", id));
        JsonArray chs = new JsonArray();
        chs.add(channelView(channels.get(l(c, "channel", 0)), uid));
        o.add("channels", chs);
        return o;
    }

    private JsonObject channelView(JsonObject ch, long uid) {
        JsonObject o = ch.deepCopy();
        o.addProperty("selected", visible(ch, uid));
        o.addProperty("user", uid);
        return o;
    }

    private boolean visible(JsonObject ch, long uid) { return bool(ch, "required") || subs(uid).contains(l(ch, "id", 0)); }

    private Set<Long> subs(long uid) {
        return subscribed.computeIfAbsent(uid, k -> {
            Set<Long> s = new HashSet<>();
            channels.values().forEach(ch -> { if (bool(ch, "selected")) s.add(l(ch, "id", 0)); });
            return s;
        });
    }

    private JsonObject comm(long id) {
        JsonObject c = comms.get(id);
        if (c == null) throw new Fail(404, 404, "Comunicación no encontrada");
        return c;
    }

    private static void forEachAnswer(JsonObject poll, Consumer<JsonObject> f) {
        if (poll.has("questions")) for (JsonElement q : poll.getAsJsonArray("questions"))
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answers")) f.accept(a.getAsJsonObject());
    }

    private Object commPage(Req r) {
        JsonObject c = comm(Long.parseLong(r.g(1)));
        String img = l(c, "type", -1) == 0 ? "<img src=\"" + s(c, "payload") + "\" style=\"width:100%\"/>" : "";
        return html(s(c, "title"), img + "<p>" + esc(s(c, "description")) + "</p>");
    }

    private Object page(Req r) {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(r.g(1));
        if (p == null) throw new Fail(404, 404, "Página no encontrada");
        return html(s(p, "title"), "<p>" + esc(s(p, "body")) + "</p>");
    }

    private static Raw html(String title, String body) {
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", doc.getBytes(UTF_8));
    }

    // ---------------------------------------------------------------- uploads, location, assets

    private Object upload(Req r) {
        long uid = r.uid();
        Matcher bucket = Pattern.compile("apps-uploads-(\\d+)").matcher(r.g(1));
        if (!bucket.matches() || Long.parseLong(bucket.group(1)) != app) throw new Fail(400, 400, "Carpeta de carga no válida: " + r.g(1));
        byte[] data = multipartFile(r);
        if (data.length == 0) throw new Fail(400, 400, "El archivo está vacío");
        String key = r.g(1) + "/" + uid + "-" + (++seq) + "-" + r.g(2).replaceAll("[^\\w.-]", "_");
        files.put(key, data);
        return new Raw(200, "text/plain; charset=utf-8", (r.base() + "/uploads/files/" + key).getBytes(UTF_8));
    }

    private static byte[] multipartFile(Req r) {
        String type = r.x.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return r.raw;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] first = null;
        for (String part : new String(r.raw, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), body = part.substring(h + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            if (head.contains("name=\"file\"")) return body.getBytes(ISO_8859_1);
            if (first == null && head.contains("filename=")) first = body.getBytes(ISO_8859_1);
        }
        return first != null ? first : new byte[0];
    }

    private Object file(Req r) {
        byte[] data = files.get(r.g(1));
        if (data == null) throw new Fail(404, 404, "Archivo no encontrado");
        String type = URLConnection.guessContentTypeFromName(r.g(1));
        return new Raw(200, type != null ? type : "application/octet-stream", data);
    }

    private Object notifyLocation(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        Double lat = num(b, "latitude"), lon = num(b, "longitude");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new Fail(400, 400, "Ubicación no válida");
        positions.put(uid, obj("latitude", lat, "longitude", lon, "time", now().toInstant().toString()));
        return obj("user", uid, "stored", true);
    }

    private Object position(Req r) {
        r.uid();
        String content = s(r.body(), "content");
        if (content == null) content = r.q.get("id");
        Set<Long> drivers = new HashSet<>();
        for (JsonObject c : comms.values())
            if (l(c, "type", -1) == 7 && (content == null || s(c, "id").equals(unquote(content))))
                drivers.add(l(c.getAsJsonObject("payload"), "driver", -1));
        Map.Entry<Long, JsonObject> best = null;
        for (Map.Entry<Long, JsonObject> e : positions.entrySet())
            if (drivers.contains(e.getKey()) && (best == null || s(e.getValue(), "time").compareTo(s(best.getValue(), "time")) > 0)) best = e;
        JsonArray items = new JsonArray();
        if (best != null) {
            JsonObject p = best.getValue();
            String at = DateTimeFormatter.ofPattern("HH:mm").format(Instant.parse(s(p, "time")).atZone(zone));
            JsonObject pos = obj("latitude", num(p, "latitude"), "longitud", num(p, "longitude"), "data", displayName(users.get(best.getKey())) + " · " + at);
            items.add(obj("payload", GSON.toJson(pos)));
        }
        return obj("error", false, "items", items);
    }

    private Object asset(Req r) throws IOException {
        String name = r.g(1);
        if (!name.matches("(?i).*\\.(png|jpe?g|gif)")) return new Raw(200, "text/plain; charset=utf-8", ("Recurso " + name).getBytes(UTF_8));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, (x + y) % 24 < 2 ? 0xFFFFFF : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- metro

    private Object status(Req r) {
        ZonedDateTime now = now();
        JsonArray out = new JsonArray();
        JsonObject colors = metro.getAsJsonObject("statusColors");
        for (JsonElement le : metro.getAsJsonArray("lines")) {
            JsonObject line = le.getAsJsonObject();
            int m = now.getHour() * 60 + now.getMinute();
            boolean open = m >= minutes(s(line, "first")) && m <= minutes(s(line, "last")) + lastStation(line).min();
            double sum = 0;
            int n = 0;
            for (JsonObject rep : reports)
                if (s(line, "code").equals(s(rep, "line")) && Duration.between(Instant.parse(s(rep, "time")), now.toInstant()).toMinutes() < 15) {
                    sum += l(rep, "occupation", 1);
                    n++;
                }
            String state = !open ? "closed" : n > 0 && sum / n >= 2.5 ? "busy" : "normal";
            out.add(obj("line", s(line, "code"), "name", s(line, "name"), "color", s(colors, state), "state", state));
        }
        return out;
    }

    private Object metroStations(Req r) {
        JsonArray out = new JsonArray();
        for (St st : stations)
            out.add(obj("station", st.name(), "stationCode", st.code(), "line", s(st.line(), "code"),
                    "platformA", lastStation(st.line()).name(), "platformB", firstStation(st.line()).name()));
        return out;
    }

    private Object nextTrains(Req r) {
        St st = station(r.g(1));
        return obj("line", s(st.line(), "name"), "lineColor", s(st.line(), "color"), "platformA", platform(st, true), "platformB", platform(st, false));
    }

    private JsonObject platform(St st, boolean towardLast) {
        List<Tr> trains = trains(st, towardLast);
        if (trains == null) return null;
        JsonArray list = new JsonArray();
        trains.forEach(tr -> list.add(tr.json()));
        return obj("destination", (towardLast ? lastStation(st.line()) : firstStation(st.line())).name(), "trains", list);
    }

    /** The next (up to) three trains of the service day calling at the station in one direction, from the timetable and the clock; null at its terminal. */
    private List<Tr> trains(St st, boolean towardLast) {
        JsonObject line = st.line();
        St first = firstStation(line), last = lastStation(line);
        if (st == (towardLast ? last : first)) return null;
        int offset = towardLast ? st.min() : last.min() - st.min(), headway = (int) l(line, "headway", 5), dwell = rule("dwellSeconds");
        int wagons = (int) l(line, "wagons", 3);
        ZonedDateTime now = now();
        List<Tr> out = new ArrayList<>();
        for (int d = -1; d <= 0 && out.size() < 3; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            for (int m = minutes(s(line, "first")); m <= minutes(s(line, "last")) && out.size() < 3; m += headway) {
                ZonedDateTime arrival = day.atStartOfDay(zone).plusMinutes(m + offset);
                long secs = Duration.between(now, arrival).getSeconds();
                if (secs < -dwell) continue;
                String id = s(line, "code") + (towardLast ? "1" : "2") + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + String.format("%02d%02d", m / 60, m % 60);
                JsonArray occ = new JsonArray();
                for (int w : occupancy.computeIfAbsent(id, k -> filled(wagons))) occ.add(w);
                out.add(new Tr(id, secs, obj("id", id, "destino", (towardLast ? last : first).name(), "eta", secs <= 0 ? "???" : hms(secs), "etd", hms(secs + dwell),
                        "parada", secs <= 0, "occupation", occ)));
            }
        }
        return out;
    }

    private Object occupancyReport(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        St st = station(s(b, "station"));
        if ("Y".equals(s(st.data(), "avoid"))) throw new Fail(400, 202, t("disable_option"));
        int direction = Integer.parseInt(r.g(1));
        if (direction > 1) throw new Fail(400, 400, "Dirección no válida");
        if (l(b, "idUser", -1) != uid) throw new Fail(403, 403, "El reporte debe ser del usuario de la sesión");
        int wagon = (int) l(b, "wagon", 0), level = (int) l(b, "occupation", 0), wagons = (int) l(st.line(), "wagons", 3);
        if (wagon < 1 || wagon > wagons) throw new Fail(400, 400, t("select_your_wagon"));
        if (level < 1 || level > 3) throw new Fail(400, 400, t("select_the_occupation_level"));
        boolean towardLast = (direction == 0) == "last".equals(s(st.line(), "directionA"));
        List<Tr> trains = trains(st, towardLast);
        Tr train = trains == null ? null : trains.stream().filter(tr -> tr.id().equals(s(b, "idTrain"))).findFirst().orElse(null);
        if (train == null || train.secs() > rule("reportWindowSeconds")) throw new Fail(400, 301, t("train_is_not_the_platform"));
        occupancy.get(train.id())[wagon - 1] = level;
        JsonObject report = obj("idTrain", train.id(), "occupation", level, "idUser", uid, "station", st.code(), "wagon", wagon);
        JsonObject stored = report.deepCopy();
        stored.addProperty("line", s(st.line(), "code"));
        stored.addProperty("time", now().toInstant().toString());
        reports.add(stored);
        addPoints(uid, "report");
        return report;
    }

    private Object civicaBalance(Req r) {
        long uid = r.uid();
        long n = Long.parseLong(r.g(1));
        String number = String.valueOf(n);
        if (users.containsKey(n)) {
            if (n != uid) throw new Fail(403, 403, "Solo puedes consultar tu propia tarjeta");
            number = values(uid, s(rules, "profileForm")).get(s(rules, "civicaField"));
            if (blank(number)) throw new Fail(400, 101, t("civica_number_empty_101"));
        }
        JsonObject card = card(number);
        if (card == null) throw new Fail(400, 102, t("card_civica_not_valid_102"));
        if (bool(card, "blocked")) throw new Fail(400, 103, t("card_blocked_103"));
        if (!bool(card, "allowed")) throw new Fail(400, 104, t("profile_not_allowed_for_transactions_104"));
        return obj("message", s(card, "type"), "numeroTarjeta", l(card, "number", 0), "FechaUltimoSaldo", s(card, "date"),
                "Valor", l(card, "balance", 0), "ValorAjuste", l(card, "adjust", 0));
    }

    private JsonObject card(String number) {
        if (number == null) return null;
        for (JsonElement e : metro.getAsJsonArray("cards")) if (s(e.getAsJsonObject(), "number").equals(number.trim())) return e.getAsJsonObject();
        return null;
    }

    private JsonObject serviceStation(String suffix, boolean orFirst) {
        for (JsonElement e : services) if (s(e.getAsJsonObject(), "suffix").equals(suffix)) return e.getAsJsonObject();
        if (orFirst) return services.get(0).getAsJsonObject();
        throw new Fail(404, 402, t("station_not_enable"));
    }

    private Object userDevices(Req r) {
        long uid = r.uid();
        String id = r.g(1);
        if (id.matches("\\d+") && users.containsKey(Long.parseLong(id))) {
            if (Long.parseLong(id) != uid) throw new Fail(403, 403, "Solo puedes consultar tu propia estación");
            id = s(users.get(uid), "station");
        }
        return serviceView(serviceStation(id, false));
    }

    private JsonObject serviceView(JsonObject station) {
        JsonArray devices = new JsonArray();
        for (JsonElement e : station.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray status = new JsonArray(), cmds = new JsonArray();
            status.add(obj("name", stateName(d), "suffix", s(d, "active")));
            d.getAsJsonArray("commands").forEach(c -> cmds.add(obj("name", s(c.getAsJsonObject(), "name"), "suffix", s(c.getAsJsonObject(), "suffix"))));
            devices.add(obj("name", s(d, "name"), "suffix", s(d, "suffix"), "active", s(d, "active"), "status", status,
                    "alarms", d.get("alarms").deepCopy(), "commands", cmds));
        }
        return obj("name", s(station, "name"), "suffix", s(station, "suffix"), "devices", devices);
    }

    private Object executeCommand(Req r) {
        long uid = r.uid();
        if (!s(rules, "operatorRole").equals(role(uid))) throw new Fail(403, 202, t("disable_option"));
        JsonObject device = null;
        for (JsonElement st : services)
            for (JsonElement d : st.getAsJsonObject().getAsJsonArray("devices")) if (s(d.getAsJsonObject(), "suffix").equals(r.g(1))) device = d.getAsJsonObject();
        if (device == null) throw new Fail(404, 404, "Dispositivo no encontrado");
        JsonObject command = byKey(device.getAsJsonArray("commands"), "suffix", r.g(2));
        if (command == null) throw new Fail(400, 400, "Comando no disponible para " + s(device, "name"));
        if (s(command, "set") != null) device.addProperty("active", s(command, "set"));
        if (bool(command, "clear")) device.add("alarms", new JsonArray());
        commands.add(obj("user", uid, "device", r.g(1), "command", r.g(2), "time", now().toInstant().toString()));
        return obj("name", s(command, "name") + ": " + stateName(device), "suffix", s(device, "active"));
    }

    private String stateName(JsonObject device) { return s(metro.getAsJsonObject("deviceStates"), s(device, "active")); }

    private String role(long uid) {
        JsonObject form = seedForm(s(rules, "roleForm"));
        JsonObject field = form.getAsJsonArray("fields").get(0).getAsJsonObject();
        String v = values(uid, s(rules, "roleForm")).get(s(field, "code"));
        return v != null ? v : s(field, "default");
    }

    private St station(String code) {
        St st = code == null ? null : byCode.get(code);
        if (st == null) throw new Fail(404, 402, t("station_not_enable"));
        return st;
    }

    private St firstStation(JsonObject line) { return byCode.get(s(line.getAsJsonArray("stations").get(0).getAsJsonObject(), "code")); }

    private St lastStation(JsonObject line) {
        JsonArray a = line.getAsJsonArray("stations");
        return byCode.get(s(a.get(a.size() - 1).getAsJsonObject(), "code"));
    }

    // ---------------------------------------------------------------- trip planning

    private Object planning(Req r) {
        long uid = r.uid();
        JsonObject b = r.body();
        double[] from = point(b.get("source")), to = point(b.get("target"));
        if (from == null || to == null || dist(from, to) > rule("maxRouteMeters")) throw new Fail(400, 201, t("find_route_error"));
        String mode = s(b, "travelMode") == null ? "sitva" : s(b, "travelMode");
        String toName = label(b.get("target"), "tu destino");
        List<Stage> stages = new ArrayList<>();
        St a = nearest(from), z = nearest(to);
        if (mode.equals("bici")) {
            stages.add(street("bicicleta", "encicla", from, to, "Pedalea hasta " + toName, rule("bikeMetersPerMinute"), "SOLID", "#8DC63F"));
        } else if (mode.equals("peatonal") || a == z || dist(from, to) <= rule("walkOnlyMeters")) {
            stages.add(walk(from, to, toName));
        } else {
            List<St> path = path(a, z);
            stages.add(walk(from, a.ll(), "la estación " + a.name()));
            for (int i = 0; i < path.size() - 1; ) {
                St p = path.get(i), q = path.get(i + 1);
                if (p.line() != q.line()) {
                    stages.add(walk(p.ll(), q.ll(), "la estación " + q.name() + " de la " + s(q.line(), "name")));
                    i++;
                    continue;
                }
                int j = i + 1;
                while (j + 1 < path.size() && path.get(j + 1).line() == p.line()) j++;
                stages.add(ride(path.subList(i, j + 1)));
                i = j;
            }
            stages.add(walk(z.ll(), to, toName));
        }
        JsonArray features = new JsonArray(), manifest = new JsonArray();
        double meters = 0, minutes = 0;
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 0; i < stages.size(); i++) {
            Stage st = stages.get(i);
            String etapa = String.valueOf(i + 1);
            JsonArray path = new JsonArray(), paths = new JsonArray();
            for (double[] p : st.pts()) {
                double[] m = merc(p);
                path.add(arr(m[0], m[1]));
                box = new double[]{Math.min(box[0], m[0]), Math.min(box[1], m[1]), Math.max(box[2], m[0]), Math.max(box[3], m[1])};
            }
            paths.add(path);
            features.add(obj("attributes", obj("Etapa", etapa, "Style", st.style(), "Color", st.color(), "Width", 4.0, "Sistema", st.system()),
                    "geometry", obj("paths", paths, "spatialReference", SR)));
            manifest.add(obj("Etapa", etapa, "strfield1", st.system(), "strfield2", st.transfer(), "strfield3", st.sub(), "strfield4", st.detail(),
                    "strfield5", st.text(), "strfield6", distance(st.meters()), "strfield7", duration(st.minutes()), "SourceName", st.source()));
            meters += st.meters();
            minutes += st.minutes();
        }
        JsonObject card = validCard(uid);
        return obj("spatialReference", SR, "features", features, "manifest", manifest,
                "extent", obj("xmin", box[0] - 300, "ymin", box[1] - 300, "xmax", box[2] + 300, "ymax", box[3] + 300, "spatialReference", SR),
                "route", obj("time", duration(minutes), "distance", distance(meters)),
                "fee", metro.get("fares").deepCopy(),
                "profile", card == null ? obj("balance", 0, "number", 0)
                        : obj("balance", l(card, "balance", 0), "lastBalanceDate", s(card, "date"), "number", l(card, "number", 0), "type", s(card, "type")));
    }

    private JsonObject validCard(long uid) {
        JsonObject card = card(values(uid, s(rules, "profileForm")).get(s(rules, "civicaField")));
        return card == null || bool(card, "blocked") || !bool(card, "allowed") ? null : card;
    }

    private Stage walk(double[] a, double[] b, String toName) {
        return street("peatonal", "", a, b, "Camina hasta " + toName, rule("walkMetersPerMinute"), "DASH", "#6D6E71");
    }

    private Stage street(String system, String sub, double[] a, double[] b, String text, double perMinute, String style, String color) {
        double meters = dist(a, b) * 1.25;
        return new Stage(system, sub, "", "Streets", "", text, List.of(a, b), meters, meters / perMinute, style, color);
    }

    private Stage ride(List<St> run) {
        St first = run.get(0), last = run.get(run.size() - 1);
        JsonObject line = first.line();
        St terminal = last.idx() > first.idx() ? lastStation(line) : firstStation(line);
        List<double[]> pts = new ArrayList<>();
        double meters = 0;
        for (int i = 0; i < run.size(); i++) {
            pts.add(run.get(i).ll());
            if (i > 0) meters += dist(run.get(i - 1).ll(), run.get(i).ll());
        }
        double minutes = Math.abs(last.min() - first.min()) + l(line, "headway", 5) / 2.0;
        return new Stage("metro", "tren", "icon:" + s(line, "code"), "MetroLines", "Estación " + first.name(),
                "Toma el tren de la " + s(line, "name") + " hacia " + terminal.name() + " en " + first.name() + " y baja en " + last.name(),
                pts, meters, minutes, "SOLID", s(line, "color"));
    }

    /** Shortest ride in minutes over the stations, with the transfers between lines. */
    private List<St> path(St from, St to) {
        int n = stations.size();
        double[] d = new double[n];
        int[] prev = new int[n];
        boolean[] done = new boolean[n];
        Arrays.fill(d, Double.MAX_VALUE);
        Arrays.fill(prev, -1);
        d[stations.indexOf(from)] = 0;
        while (true) {
            int u = -1;
            for (int i = 0; i < n; i++) if (!done[i] && d[i] < Double.MAX_VALUE && (u < 0 || d[i] < d[u])) u = i;
            if (u < 0) break;
            done[u] = true;
            for (int v = 0; v < n; v++) {
                double w = edge(stations.get(u), stations.get(v));
                if (w >= 0 && d[u] + w < d[v]) { d[v] = d[u] + w; prev[v] = u; }
            }
        }
        LinkedList<St> p = new LinkedList<>();
        for (int i = stations.indexOf(to); i >= 0; i = prev[i]) p.addFirst(stations.get(i));
        if (p.getFirst() != from) throw new Fail(400, 201, t("find_route_error"));
        return p;
    }

    private double edge(St a, St b) {
        if (a.line() == b.line() && Math.abs(a.idx() - b.idx()) == 1) return Math.abs(a.min() - b.min());
        for (JsonElement t : metro.getAsJsonArray("transfers")) {
            List<String> pair = List.of(t.getAsJsonArray().get(0).getAsString(), t.getAsJsonArray().get(1).getAsString());
            if (a != b && pair.contains(a.code()) && pair.contains(b.code())) return rule("transferMinutes");
        }
        return -1;
    }

    private St nearest(double[] ll) {
        return stations.stream().min(Comparator.comparingDouble(st -> dist(ll, st.ll()))).orElseThrow();
    }

    // ---------------------------------------------------------------- ArcGIS layers and Directions

    private List<JsonObject> layerFeatures(String layer) {
        List<JsonObject> out = new ArrayList<>();
        switch (layer) {
            case "stations", "paw_print_stations", "paw_print_prox_stations" -> {
                for (St st : stations) out.add(feature(obj("OBJECTID", l(st.data(), "objectId", 0), "COD_ESTACION", st.code(), "NOMBRE", st.name(),
                        "LINEA", s(st.line(), "code"), "avoid_capacity", s(st.data(), "avoid") != null ? s(st.data(), "avoid") : "N"), point(st.ll())));
            }
            case "ref_stations" -> {
                for (St st : stations) for (String side : List.of("A", "B")) {
                    double[] m = merc(st.ll());
                    double x = m[0] + (side.equals("A") ? 8 : -8), y = m[1] + 60;
                    out.add(feature(obj("OBJECTID", out.size() + 1, "ABR_ESTACION", st.code(), "SENTIDO", side, "X", x, "Y", y), obj("x", x, "y", y)));
                }
            }
            case "lines" -> {
                for (JsonElement le : metro.getAsJsonArray("lines")) {
                    JsonObject line = le.getAsJsonObject();
                    List<double[]> pts = new ArrayList<>();
                    for (St st : stations) if (st.line() == line) pts.add(st.ll());
                    out.add(feature(obj("OBJECTID", out.size() + 1, "LINEA", s(line, "code"), "NOMBRE", s(line, "name"), "COLOR", s(line, "color")), polyline(pts)));
                }
            }
            case "pictures" -> {
                for (JsonElement e : metro.getAsJsonArray("pictures")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("OBJECTID", out.size() + 1);
                    out.add(feature(a, null));
                }
            }
            default -> {
                JsonArray list = seed.getAsJsonObject("layers").getAsJsonArray(layer);
                if (list == null) throw new Fail(404, 404, "Capa no encontrada: " + layer);
                for (JsonElement e : list) {
                    JsonObject f = e.getAsJsonObject(), a = f.getAsJsonObject("attributes").deepCopy();
                    a.addProperty("OBJECTID", out.size() + 1);
                    List<double[]> pts = new ArrayList<>();
                    if (f.has("path")) f.getAsJsonArray("path").forEach(p -> pts.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()}));
                    out.add(feature(a, f.has("path") ? polyline(pts) : point(new double[]{num(f, "lat"), num(f, "lon")})));
                }
            }
        }
        return out;
    }

    private Object query(Req r) {
        String layer = r.g(1);
        List<JsonObject> features = layerFeatures(layer);
        List<String[]> conds = new ArrayList<>();
        // Only the no-op 1=1 and terms of the form field = 'text' or field = number, joined by
        // AND, are understood, and any other clause gets a 400, whereas an ArcGIS where clause
        // accepts a SQL subset with OR, LIKE, IN and comparison operators.
        for (String c : r.q.getOrDefault("where", "1=1").split("(?i)\\s+and\\s+")) {
            if (c.trim().matches("1\\s*=\\s*1")) continue;
            Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:'((?:[^']|'')*)'|(-?[\\d.]+))").matcher(c.trim());
            if (!m.matches()) throw new Fail(400, 400, "Consulta no soportada: " + c);
            conds.add(new String[]{m.group(1), m.group(2) != null ? m.group(2).replace("''", "'") : m.group(3)});
        }
        double[] at = null;
        String g = r.q.get("geometry");
        if (!blank(g)) {
            double x, y;
            if (g.trim().startsWith("{")) {
                JsonObject p = parseObject(g);
                x = num(p, "x");
                y = num(p, "y");
            } else {
                // Plain text is read as a point from its first two numbers, while ArcGIS reads
                // comma-separated geometry as an envelope unless geometryType says otherwise, so
                // xmin,ymin,xmax,ymax becomes only the xmin,ymin corner here.
                String[] xy = g.split(",");
                x = Double.parseDouble(xy[0].trim());
                y = Double.parseDouble(xy[1].trim());
            }
            // Only inSR=4326 is taken as longitude,latitude and swapped into {lat, lon}; any other
            // or missing inSR is read as Web Mercator meters, whereas ArcGIS projects from
            // whatever spatial reference inSR names.
            at = "4326".equals(r.q.get("inSR")) ? new double[]{y, x} : latLon(x, y);
        }
        // The units and spatialRel parameters are ignored: distance is always meters and is
        // widened by the stationRadius rule on paw_print layers and by 1 m elsewhere, so
        // distance=50 with a stationRadius of 200 keeps features up to 250 m away, where ArcGIS
        // would use only the 50 in the given units.
        double within = (r.q.get("distance") == null ? 0 : Double.parseDouble(r.q.get("distance")))
                + (layer.startsWith("paw_print") ? rule("stationRadius") : 1);
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject f : features) {
            JsonObject a = f.getAsJsonObject("attributes");
            boolean ok = true;
            for (String[] c : conds) {
                String key = a.keySet().stream().filter(k -> k.equalsIgnoreCase(c[0])).findFirst().orElse(null);
                String v = key == null ? null : s(a, key);
                ok &= v != null && (v.equals(c[1]) || (v.matches("-?[\\d.]+") && c[1].matches("-?[\\d.]+") && Double.parseDouble(v) == Double.parseDouble(c[1])));
            }
            double dd = at == null ? 0 : distanceTo(at, f.getAsJsonObject("geometry"));
            if (ok && dd <= (at == null ? 0 : within)) hits.add(new Object[]{dd, f});
        }
        // Hits come back nearest first and all at once, whereas ArcGIS does not order by distance
        // to the query geometry and caps a reply at the layer's maxRecordCount, setting
        // exceededTransferLimit.
        hits.sort(Comparator.comparingDouble(h -> (double) h[0]));
        String out = r.q.getOrDefault("outFields", "*");
        List<String> fields = Arrays.asList(out.split("\\s*,\\s*"));
        JsonArray result = new JsonArray();
        for (Object[] h : hits) {
            JsonObject f = ((JsonObject) h[1]).deepCopy();
            if (!out.equals("*")) f.getAsJsonObject("attributes").keySet().removeIf(k -> fields.stream().noneMatch(k::equalsIgnoreCase));
            if ("false".equals(r.q.get("returnGeometry"))) f.remove("geometry");
            result.add(f);
        }
        // The reply is always JSON in Web Mercator: f and outSR are ignored, where ArcGIS defaults
        // f to HTML and projects the output to outSR.
        JsonObject info = layerInfo(layer, features);
        info.add("features", result);
        return info;
    }

    private static JsonObject layerInfo(String layer, List<JsonObject> features) {
        JsonArray fields = new JsonArray();
        JsonObject first = features.isEmpty() ? new JsonObject() : features.get(0);
        if (first.has("attributes")) first.getAsJsonObject("attributes").entrySet().forEach(e -> fields.add(obj("name", e.getKey(), "alias", e.getKey(),
                "type", e.getKey().equals("OBJECTID") ? "esriFieldTypeOID" : e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber() ? "esriFieldTypeDouble" : "esriFieldTypeString")));
        JsonObject g = first.getAsJsonObject("geometry");
        return obj("name", layer, "objectIdFieldName", "OBJECTID", "geometryType", g == null ? null : g.has("paths") ? "esriGeometryPolyline" : "esriGeometryPoint",
                "spatialReference", SR, "fields", fields);
    }

    private static JsonObject feature(JsonObject attributes, JsonObject geometry) { return obj("attributes", attributes, "geometry", geometry); }

    private static JsonObject point(double[] ll) {
        double[] m = merc(ll);
        return obj("x", m[0], "y", m[1], "spatialReference", SR);
    }

    private static JsonObject polyline(List<double[]> pts) {
        JsonArray path = new JsonArray(), paths = new JsonArray();
        pts.forEach(p -> { double[] m = merc(p); path.add(arr(m[0], m[1])); });
        paths.add(path);
        return obj("paths", paths, "spatialReference", SR);
    }

    private static double distanceTo(double[] ll, JsonObject geometry) {
        if (geometry == null) return Double.MAX_VALUE;
        if (geometry.has("x")) return dist(ll, latLon(num(geometry, "x"), num(geometry, "y")));
        double best = Double.MAX_VALUE;
        for (JsonElement path : geometry.getAsJsonArray("paths"))
            for (JsonElement p : path.getAsJsonArray()) best = Math.min(best, dist(ll, latLon(p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble())));
        return best;
    }

    private Object directions(Req r) {
        // Only an origin and a destination given as lat,lng numbers are accepted; an address or
        // place ID gets INVALID_REQUEST here, where Google would geocode it. The key, mode,
        // waypoints and alternatives are ignored, and no key is checked at all.
        double[] o = latLng(r.q.get("origin")), d = latLng(r.q.get("destination"));
        if (o == null || d == null) return obj("status", "INVALID_REQUEST", "routes", new JsonArray());
        // The route does not follow roads: it runs along the origin's latitude to a corner at the
        // destination's longitude, then on to the destination, so origin 6.20,-75.57 and
        // destination 6.25,-75.60 turn at 6.20,-75.60.
        double[] corner = {o[0], d[1]};
        List<double[]> pts = List.of(o, corner, d);
        // The time assumes a steady 30 km/h, about 8.33 m/s, whatever the mode, so 5000 m gives
        // 600 s and "10 min", instead of Google's per-mode road times.
        double meters = dist(o, corner) + dist(corner, d), seconds = meters / (30 / 3.6);
        // Each leg carries only distance, duration and its two end locations, with no steps list;
        // each route lacks bounds, and the reply lacks geocoded_waypoints, all of which Google
        // returns.
        JsonObject leg = obj("distance", obj("text", distance(meters), "value", Math.round(meters)),
                "duration", obj("text", duration(seconds / 60), "value", Math.round(seconds)),
                "start_location", obj("lat", o[0], "lng", o[1]), "end_location", obj("lat", d[0], "lng", d[1]));
        JsonArray legs = new JsonArray(), routes = new JsonArray();
        legs.add(leg);
        routes.add(obj("summary", distance(meters), "overview_polyline", obj("points", encodePolyline(pts)), "legs", legs));
        return obj("status", "OK", "routes", routes);
    }

    private static double[] latLng(String v) {
        if (v == null || !v.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) return null;
        String[] p = v.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Google's encoded polyline: each delta of round(value * 1e5), zig-zag, in 5-bit groups plus 63. */
    private static String encodePolyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- helpers

    private ZonedDateTime now() { return ZonedDateTime.now(clock).withZoneSameInstant(zone); }

    private String t(String code) {
        String v = s(seed.getAsJsonObject("translations").getAsJsonObject("es"), code);
        return v != null ? v : code;
    }

    private int rule(String key) { return rules.get(key).getAsInt(); }

    private String token(long uid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, uid);
        return t;
    }

    private JsonObject userByMail(String mail) {
        for (JsonObject u : users.values()) if (s(u, "mail").equalsIgnoreCase(mail.trim())) return u;
        return null;
    }

    private JsonObject newUser(String mail, String password, String type, Long referal) {
        long id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        JsonObject u = obj("id", id, "mail", mail.trim(), "password", password, "type", type, "registered", false, "points", 0, "redeemed", 0, "referal", referal);
        users.put(id, u);
        return u;
    }

    private JsonObject publicUser(JsonObject u) {
        return obj("id", u.get("id"), "type", s(u, "type"), "app", app, "mail", s(u, "mail"), "name", s(u, "name"), "avatar", s(u, "avatar"),
                "registered", bool(u, "registered"), "referal", u.get("referal"));
    }

    private String displayName(JsonObject u) {
        String name = values(l(u, "id", 0), s(rules, "profileForm")).get("F_NAME");
        if (blank(name)) name = s(u, "name");
        return blank(name) ? s(u, "mail").replaceAll("@.*", "") : name;
    }

    private void addPoints(long uid, String why) {
        JsonObject u = users.get(uid);
        u.addProperty("points", l(u, "points", 0) + rules.getAsJsonObject("points").get(why).getAsLong());
    }

    private Map<String, String> values(long uid, String form) {
        return values.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(form, k -> new HashMap<>());
    }

    private static Set<Long> set(Map<Long, Set<Long>> m, long uid) { return m.computeIfAbsent(uid, k -> new HashSet<>()); }

    private static JsonObject byKey(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject parseObject(String json) {
        try {
            JsonElement e = json == null ? null : JsonParser.parseString(json);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail(400, 400, "El contenido enviado no es válido");
    }

    private static double[] point(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        Double x = num(o, "x", "X", "longitude", "lon", "lng"), y = num(o, "y", "Y", "latitude", "lat");
        if (x == null || y == null) return null;
        return Math.abs(x) <= 180 && Math.abs(y) <= 90 ? new double[]{y, x} : latLon(x, y);
    }

    private static String label(JsonElement e, String fallback) {
        if (e != null && e.isJsonObject()) for (String k : List.of("name", "address", "label", "text"))
            if (!blank(s(e.getAsJsonObject(), k))) return s(e.getAsJsonObject(), k);
        return fallback;
    }

    private static double[] merc(double[] ll) {
        return new double[]{EARTH * Math.toRadians(ll[1]), EARTH * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(ll[0]) / 2))};
    }

    private static double[] latLon(double x, double y) {
        return new double[]{Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH)) - Math.PI / 2), Math.toDegrees(x / EARTH)};
    }

    /** Great-circle distance in meters between two {lat, lon} points. */
    private static double dist(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String distance(double meters) {
        return meters < 1000 ? Math.round(meters) + " m" : String.format(Locale.ROOT, "%.1f km", meters / 1000);
    }

    private static String duration(double minutes) { return Math.max(1, Math.round(minutes)) + " min"; }

    private static String hms(long secs) {
        long s = Math.max(0, secs);
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static int minutes(String hhmm) { return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5)); }

    private static int[] filled(int n) {
        int[] a = new int[n];
        Arrays.fill(a, 1);
        return a;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long l(JsonObject o, String k, long d) {
        try {
            String v = s(o, k);
            return v == null ? d : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static Double num(JsonObject o, String... keys) {
        for (String k : keys) {
            try {
                if (s(o, k) != null) return Double.parseDouble(s(o, k));
            } catch (NumberFormatException ignored) {
                // try the next key
            }
        }
        return null;
    }

    private static boolean bool(JsonObject o, String k) { return "true".equals(s(o, k)); }

    private static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    private static String unquote(String v) {
        String t = v.trim();
        return t.startsWith("\"") ? JsonParser.parseString(t).getAsString() : t;
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static String esc(String v) { return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static JsonArray arr(double... v) {
        JsonArray a = new JsonArray();
        for (double d : v) a.add(d);
        return a;
    }

    private static JsonElement tree(Object v) { return v instanceof JsonElement e ? e : GSON.toJsonTree(v); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }
}
