// Stand-in for the app's server: its HTTP API (Api), the pictures uploaded to it (for the app's picture
// hosts, which http.proxyHost routes here), the nearby-drivers endpoint that the AMap nearby
// stand-in reads, and the push socket that Socket_Service talks to, on 127.0.0.1 with state in memory
// (State), plus a small control that plays the driver's part (accept, pickUp, progress, finish, moveDriver).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final Type MAP = new TypeToken<Map<String, String>>() {}.getType();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Fare: 8 yuan including 3 km, then 2 yuan a km, plus 0.5 yuan a minute. */
    public static final BigDecimal START_FARE = new BigDecimal("8"), START_KM = new BigDecimal("3"),
            PER_KM = new BigDecimal("2"), PER_MINUTE = new BigDecimal("0.5");

    public final State state = new State();
    /** Rows per page of myUserOrder and userMsgList. */
    public int pageSize = 5;
    /** Seconds an order waits for a driver (getOrderInfo's active_time counts them down). */
    public int orderSeconds = 300;
    final Api api = new Api(this);
    String base;
    private HttpServer http;
    private ServerSocket push;
    private ExecutorService pool;
    private final Map<String, Conn> sessions = new HashMap<>();
    private final Map<String, List<String>> pending = new HashMap<>();
    private final List<Conn> conns = new ArrayList<>();

    public static StubServer start() {
        StubServer s = new StubServer();
        try {
            InetAddress lo = InetAddress.getLoopbackAddress();
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool);
            s.http.start();
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
            s.push = new ServerSocket(0, 50, lo);
            s.pool.execute(s::acceptLoop);
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("drivers.json")) {
                for (State.Driver d : GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.Driver[].class)) {
                    s.state.drivers.put(d.id, d);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    public void applySettings() {
        System.setProperty("xinyang.api.url", base + "/index.php/Home/Index/index");
        System.setProperty("xinyang.nearby.url", base + "/nearby");
        System.setProperty("xinyang.socket.ip", "127.0.0.1");
        System.setProperty("xinyang.socket.port", String.valueOf(push.getLocalPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpPort()));
    }

    public void stop() {
        http.stop(0);
        try {
            push.close();
        } catch (IOException ignored) {
        }
        dropConnections();
        pool.shutdownNow();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.getLocalPort();
    }

    /** The last verification code sent to the phone (null when none was). */
    public String code(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    /** A registered user with this password (as typed in the app); returns the user id. */
    public String addUser(String phone, String pass) {
        synchronized (state) {
            return api.newUser(phone, Api.md5(pass)).id;
        }
    }

    /** The payment service's notice that a payment went through: credits the balance or settles the order. */
    public void paid(String onlineNumber) {
        synchronized (state) {
            api.settle(state.payments.get(onlineNumber));
        }
    }

    public static String fare(double km, int minutes) {
        return money(fareOf(km, minutes));
    }

    static BigDecimal fareOf(double km, int minutes) {
        BigDecimal extra = BigDecimal.valueOf(km).subtract(START_KM).max(BigDecimal.ZERO);
        return START_FARE.add(extra.multiply(PER_KM)).add(PER_MINUTE.multiply(BigDecimal.valueOf(minutes)))
                .setScale(2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String km(double km) {
        return money(BigDecimal.valueOf(km));
    }

    // ---- the driver's part ----

    /** The first of the order's candidate drivers accepts it (push 10). */
    public void accept(String orderId) {
        accept(orderId, null);
    }

    public void accept(String orderId, String driverId) {
        synchronized (state) {
            State.Order o = order(orderId, "1");
            if (driverId == null) {
                for (String id : o.candidates.split(",")) {
                    if (driverId == null && state.drivers.containsKey(id.trim())) driverId = id.trim();
                }
            }
            if (!state.drivers.containsKey(driverId)) throw new IllegalStateException("no such driver: " + driverId);
            o.driver_id = driverId;
            o.status = "2";
            push(o.user_id, 10, o.id);
        }
    }

    public void pickUp(String orderId) {
        synchronized (state) {
            State.Order o = order(orderId, "2", "6");
            o.status = "3";
            push(o.user_id, 12, o.id);
        }
    }

    /** The trip so far: its distance, time and running fare (push 20). */
    public void progress(String orderId, double km, int minutes) {
        synchronized (state) {
            State.Order o = order(orderId, "3");
            o.distance = km;
            o.travel_time = minutes;
            o.money = fareOf(km, minutes);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("order_id", o.id);
            data.put("distance", km(km));
            data.put("travel_time", String.valueOf(minutes));
            push(o.user_id, 20, data);
        }
    }

    /** Ends the trip at its last progress (push 14): the order waits for payment. */
    public void finish(String orderId) {
        synchronized (state) {
            State.Order o = order(orderId, "3");
            o.status = "4";
            o.pay_status = "0";
            state.drivers.get(o.driver_id).order_count++;
            push(o.user_id, 14, o.id);
        }
    }

    /** Moves a driver; the passenger of the driver's current order hears of it (push 16). */
    public void moveDriver(String driverId, double lat, double lng) {
        synchronized (state) {
            State.Driver d = state.drivers.get(driverId);
            if (d == null) throw new IllegalArgumentException("no such driver: " + driverId);
            d.lat = lat;
            d.lng = lng;
            for (State.Order o : state.orders.values()) {
                if (driverId.equals(o.driver_id) && Arrays.asList("2", "6", "3").contains(o.status)) {
                    if (o.status.equals("2")) o.status = "6";
                    push(o.user_id, 16, driverId);
                }
            }
        }
    }

    private State.Order order(String id, String... statuses) {
        State.Order o = state.orders.get(id);
        if (o == null) throw new IllegalStateException("no such order: " + id);
        for (String s : statuses) if (s.equals(o.status)) return o;
        throw new IllegalStateException("order " + id + " has status " + o.status);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = "application/json; charset=utf-8", out;
            if (path.equals("/nearby")) {
                out = nearby(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")),
                        Double.parseDouble(query.get("radius")));
            } else if (path.startsWith("/page/")) {
                type = "text/html; charset=utf-8";
                out = api.page(path.substring(6));
            } else if (ex.getRequestMethod().equals("GET")) {
                byte[] picture;
                synchronized (state) {
                    picture = state.uploads.get(path);
                }
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(picture == null ? 404 : 200, picture == null ? -1 : picture.length);
                if (picture != null) ex.getResponseBody().write(picture);
                return;
            } else {
                out = apiCall(ex.getRequestHeaders().getFirst("Content-Type"), body, query);
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    private String apiCall(String contentType, byte[] body, Map<String, String> query) {
        Map<String, String> fields = new HashMap<>(query);
        Map<String, byte[]> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), fields, files);
        } else {
            fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            JsonElement params = JsonParser.parseString(fields.get("params"));
            String method = params.getAsJsonObject().get("method").getAsString();
            JsonElement data = params.getAsJsonObject().get("data");
            Map<String, String> p = data == null ? new HashMap<>()
                    : GSON.fromJson(data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()) : data, MAP);
            Api.Reply r = new Api.Reply();
            synchronized (state) {
                r.data = api.call(method, p, files, r);
            }
            reply.put("status", 1);
            reply.put("msg", r.msg);
            reply.put("data", r.data);
        } catch (Api.Fail f) {
            reply.put("status", 0);
            reply.put("msg", f.getMessage());
            reply.put("data", "");
        }
        return GSON.toJson(reply);
    }

    private String nearby(double lat, double lng, double radius) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (state) {
            for (State.Driver d : state.drivers.values()) {
                if (metres(lat, lng, d.lat, d.lng) <= radius) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("user_id", d.id);
                    m.put("lat", d.lat);
                    m.put("lng", d.lng);
                    out.add(m);
                }
            }
        }
        return GSON.toJson(out);
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** Splits a multipart body: text parts into fields, parts with a file name into files (by part name). */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(name, bytes);
            else fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- push socket ----
    // Socket_Service sets empty send and receive trailers: a message is one JSON object with nothing after
    // it, so each push goes out as one write of one object and a line break (where the client splits what
    // it reads), and what comes in is read as a stream of JSON
    // objects (the app puts a space after its order events). {"status":1} greets a connection and
    // acknowledges each message but a bind; the app (re)binds its logged-in user on it.
    private static final String OK = "{\"status\":1}";

    private void acceptLoop() {
        while (!push.isClosed()) {
            try {
                Socket s = push.accept();
                pool.execute(() -> serve(new Conn(s)));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Conn c) {
        synchronized (state) {
            conns.add(c);
        }
        try {
            c.send(OK);
            JsonReader in = new JsonReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8));
            in.setLenient(true);
            while (in.peek() != JsonToken.END_DOCUMENT) {
                Map<String, String> m = GSON.fromJson(JsonParser.parseReader(in), MAP);
                synchronized (state) {
                    state.socketIn.add(m);
                    if (!"11".equals(m.get("type"))) c.send(OK);
                    else if (m.get("user_id") != null) bind(c, m.get("user_id"));
                }
            }
        } catch (Exception ignored) {
            // the connection ended
        } finally {
            synchronized (state) {
                drop(c);
            }
        }
    }

    /** Binds the connection to the user; an earlier connection of the same user hears 104. */
    private void bind(Conn c, String userId) {
        if (c.user != null && !c.user.equals(userId)) unbind(c);
        Conn old = sessions.put(userId, c);
        if (old != null && old != c) {
            old.user = null;
            old.send(message(104, ""));
        }
        c.user = userId;
        state.online.add(userId);
        List<String> waiting = pending.remove(userId);
        if (waiting != null) for (String msg : waiting) c.send(msg);
    }

    private void unbind(Conn c) {
        if (c.user != null && sessions.get(c.user) == c) {
            sessions.remove(c.user);
            state.online.remove(c.user);
        }
        c.user = null;
    }

    private void drop(Conn c) {
        unbind(c);
        conns.remove(c);
        c.close();
    }

    /** Closes every push connection (the app's socket service then reconnects). */
    public void dropConnections() {
        synchronized (state) {
            for (Conn c : new ArrayList<>(conns)) drop(c);
        }
    }

    /** Pushes to the user's connection, or keeps it until the user binds. */
    void push(String userId, int status, Object data) {
        String msg = message(status, data);
        Conn c = sessions.get(userId);
        if (c != null) c.send(msg);
        else pending.computeIfAbsent(userId, k -> new ArrayList<>()).add(msg);
    }

    private static String message(int status, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static class Conn {
        final Socket socket;
        String user;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String msg) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException ignored) {
                // a closed connection: the reader thread drops it
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
