/*
 * Stand-in for the water monitoring app's own backend server (the one net/netApi/InterfaceApi
 * calls), which can't be had here. It is a plain HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver with Gson) that serves the 11 endpoints the app uses. Every reply is
 * worked out from the data file (users, counties, stations with their timed readings, warning
 * records) for the user whose token comes with the request, in the app's envelope
 * {"code","msg","data"}: "200" ok, "-1" a missing or unknown token, "400" a refusal with its reason.
 * Each start() reads the data file afresh; a changed password and sent feedback live in memory.
 *
 * Run: java -cp <classes>:<gson jar> stubserver.BackendServer PORT [DATA_FILE]
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class BackendServer {

    /** The data file's shape. */
    static class Data {
        List<User> users;
        List<County> counties;
        Map<String, String> types;
        List<Station> stations;
        List<Warning> warnings;
    }

    static class User {
        String username, password, group_id, area_id, area_name;
        List<String> counties;
    }

    static class County {
        String area_id, area_name;
    }

    /** One reading row: time "yyyy-MM-dd HH:mm", then the value (rain, level) or slm10/20/40. */
    static class Station {
        String id, name, code, type, county, lat, lng;
        boolean online;
        List<List<String>> data;
    }

    static class Warning {
        String id, station, rain, warning, type, add_time, rain_start_time, rain_send_time;
        boolean current;
    }

    /** What a handler answers: code, msg and data of the envelope. */
    private static final class Reply {
        final String code, msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Data data;
    private final Map<String, User> tokens = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Function<Map<String, String>, Reply>> routes = new HashMap<>();

    private BackendServer(int port, Data data) throws IOException {
        this.data = data;
        for (Station s : data.stations) {
            s.data.sort(Comparator.comparing((List<String> r) -> r.get(0)));
        }
        routes.put("app/User/login", this::login);
        routes.put("app/userdata/editpassword", p -> withUser(p, this::editPassword));
        routes.put("app/userdata/addguestbook", p -> withUser(p, this::addGuestbook));
        routes.put("app/index/getcountry", p -> withUser(p, this::countries));
        routes.put("app/index/cityindex", p -> withUser(p, this::cityIndex));
        routes.put("app/site/getonlineprop", p -> withUser(p, this::onlineProp));
        routes.put("app/site/getsitelist", p -> withUser(p, this::siteList));
        routes.put("app/index/map", p -> withUser(p, this::map));
        routes.put("app/site/getsiteinfo", p -> withUser(p, this::siteInfo));
        routes.put("app/site/getwarninglog", p -> withUser(p, this::warningLog));
        routes.put("app/site/getSiteWarn", p -> withUser(p, this::siteWarn));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: BackendServer PORT [DATA_FILE]");
            System.exit(2);
        }
        BackendServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("backend stand-in on " + s.baseUrl());
    }

    /** Reads the data file and serves it on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port, String dataFile) {
        try {
            String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            return new BackendServer(port, GSON.fromJson(json, Data.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------- HTTP ------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Function<Map<String, String>, Reply> route = routes.get(ex.getRequestURI().getPath().replaceFirst("^/+", ""));
            Reply r;
            synchronized (this) {
                r = route == null ? new Reply("404", "接口不存在", null) : route.apply(params);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", r.code);
            body.put("msg", r.msg);
            body.put("data", r.data);
            byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(route == null ? 404 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------------------------- helpers ------------------------------

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static Reply ok(List<?> list) {
        return new Reply("200", list.isEmpty() ? "暂无数据" : "获取成功", list);
    }

    private static Reply refuse(String msg) {
        return new Reply("400", msg, null);
    }

    private Reply withUser(Map<String, String> p, java.util.function.BiFunction<User, Map<String, String>, Reply> h) {
        User u = tokens.get(str(p, "token"));
        return u == null ? new Reply("-1", "登录已失效，请重新登录", null) : h.apply(u, p);
    }

    private County county(String id) {
        for (County c : data.counties) {
            if (c.area_id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Station station(String id) {
        for (Station s : data.stations) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The user's stations, of one of his counties when countryId is given. */
    private List<Station> stations(User u, String countryId) {
        List<Station> list = new ArrayList<>();
        for (Station s : data.stations) {
            if (u.counties.contains(s.county) && (countryId.isEmpty() || countryId.equals(s.county))) {
                list.add(s);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<List<String>> rows) {
        BigDecimal total = BigDecimal.ZERO.setScale(1);
        for (List<String> r : rows) {
            total = total.add(new BigDecimal(r.get(1)));
        }
        return total.setScale(1, RoundingMode.HALF_UP);
    }

    private static List<String> latest(Station s) {
        return s.data.isEmpty() ? null : s.data.get(s.data.size() - 1);
    }

    /** Readings whose time starts with prefix ("yyyy-MM-dd", "yyyy-MM", "yyyy"). */
    private static List<List<String>> during(Station s, String prefix) {
        List<List<String>> rows = new ArrayList<>();
        for (List<String> r : s.data) {
            if (r.get(0).startsWith(prefix)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** A rain station's readings of the day of its latest reading. */
    private static List<List<String>> latestDay(Station s) {
        List<String> last = latest(s);
        return last == null ? new ArrayList<>() : during(s, last.get(0).substring(0, 10));
    }

    /** Puts the station's latest value under the key its type uses. */
    private static void putLatest(Map<String, Object> into, Station s) {
        List<String> last = latest(s);
        into.put("endTime", last == null ? "" : last.get(0));
        switch (s.type) {
            case "1":
                into.put("rainAmount", sum(latestDay(s)).toPlainString());
                break;
            case "2":
                into.put("riverLevel", last == null ? "" : last.get(1));
                break;
            case "3":
                into.put("waterLevel", last == null ? "" : last.get(1));
                break;
            default:
                for (int i = 0; i < 3; i++) {
                    into.put(new String[]{"slm10", "slm20", "slm40"}[i], last == null ? "" : last.get(i + 1));
                }
        }
    }

    private static int online(List<Station> list) {
        int n = 0;
        for (Station s : list) {
            n += s.online ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------- endpoints ------------------------------

    private Reply login(Map<String, String> p) {
        String name = str(p, "username"), password = str(p, "password");
        if (name.isEmpty() || password.isEmpty()) {
            return refuse("请输入用户名和密码");
        }
        for (User u : data.users) {
            if (u.username.equals(name) && u.password.equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                List<Object> list = new ArrayList<>();
                list.add(m("token", token, "group_id", u.group_id, "area_name", u.area_name));
                return new Reply("200", "登录成功", list);
            }
        }
        return refuse("用户名或密码错误");
    }

    private Reply editPassword(User u, Map<String, String> p) {
        String newPassword = str(p, "new_password");
        if (!u.password.equals(str(p, "old_password"))) {
            return refuse("原密码错误");
        }
        if (newPassword.isEmpty()) {
            return refuse("新密码不能为空");
        }
        if (!newPassword.equals(str(p, "yes_password"))) {
            return refuse("两次输入的新密码不一致");
        }
        u.password = newPassword;
        return new Reply("200", "修改成功", null);
    }

    private Reply addGuestbook(User u, Map<String, String> p) {
        String content = str(p, "content");
        if (content.isEmpty()) {
            return refuse("反馈内容不能为空");
        }
        feedback.add(u.username + ": " + content);
        return new Reply("200", "提交成功", null);
    }

    private Reply countries(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (String id : u.counties) {
            list.add(m("area_id", id, "area_name", county(id).area_name));
        }
        return ok(list);
    }

    private Reply cityIndex(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (String id : u.counties) {
            List<Station> in = stations(u, id);
            list.add(m("area_id", id, "area_name", county(id).area_name,
                    "inline_num", String.valueOf(online(in)), "sum_num", String.valueOf(in.size())));
        }
        return ok(list);
    }

    private Reply onlineProp(User u, Map<String, String> p) {
        List<Station> all = stations(u, "");
        List<Object> list = new ArrayList<>();
        list.add(m("area_id", u.area_id, "area_name", u.area_name,
                "onlineNum", String.valueOf(online(all)), "sumNum", String.valueOf(all.size())));
        return ok(list);
    }

    private Reply siteList(User u, Map<String, String> p) {
        List<Station> all = stations(u, str(p, "countryId"));
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, String> type : data.types.entrySet()) {
            List<Object> on = new ArrayList<>(), off = new ArrayList<>();
            for (Station s : all) {
                if (s.type.equals(type.getKey())) {
                    Map<String, Object> site = m("id", s.id, "MonitorName", s.name, "MonitorCode", s.code,
                            "isOnline", s.online ? "1" : "0", "typeId", s.type);
                    putLatest(site, s);
                    (s.online ? on : off).add(site);
                }
            }
            if (!on.isEmpty() || !off.isEmpty()) {
                groups.add(m("typeId", Integer.parseInt(type.getKey()), "typeName", type.getValue(),
                        "list", m("online", on, "unOnline", off)));
            }
        }
        return ok(groups);
    }

    private Reply map(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Station s : stations(u, str(p, "countryId"))) {
            list.add(m("id", s.id, "MonitorName", s.name, "MonitorCode", s.code, "area_id", s.county,
                    "Latitude", s.lat, "Longitude", s.lng, "typeId", s.type, "typeName", data.types.get(s.type),
                    "isOnline", s.online ? "1" : "0"));
        }
        return ok(list);
    }

    private Reply siteInfo(User u, Map<String, String> p) {
        Station s = station(str(p, "id"));
        if (s == null || !u.counties.contains(s.county)) {
            return refuse("站点不存在");
        }
        Map<String, Object> info = m("id", s.id, "MonitorCode", s.code, "MonitorName", s.name,
                "Latitude", s.lat, "Longitude", s.lng, "area_id", s.county, "typeId", s.type,
                "typeName", data.types.get(s.type));
        List<String> last = latest(s);
        String endTime = last == null ? "" : last.get(0);
        List<List<String>> chart = s.data.subList(Math.max(0, s.data.size() - 24), s.data.size());
        if ("1".equals(s.type)) {
            List<List<String>> day = latestDay(s);
            Map<String, List<List<String>>> byHour = new LinkedHashMap<>();
            for (List<String> r : day) {
                byHour.computeIfAbsent(r.get(0).substring(11, 13) + ":00", k -> new ArrayList<>()).add(r);
            }
            List<Object> rain = new ArrayList<>();
            for (Map.Entry<String, List<List<String>>> e : byHour.entrySet()) {
                rain.add(m("name", e.getKey(), "rainAmount", sum(e.getValue()).toPlainString()));
            }
            info.put("rainDay", sum(day).toPlainString());
            info.put("tm", endTime);
            info.put("rain", rain);
            if (!str(p, "hType").isEmpty()) {
                info.put("rainHistory", rainHistory(s, str(p, "hType"), str(p, "year"), str(p, "month"), str(p, "day")));
            }
        } else if ("4".equals(s.type)) {
            List<Object> points = new ArrayList<>();
            for (List<String> r : chart) {
                points.add(m("name", r.get(0).substring(5), "slm10", r.get(1), "slm20", r.get(2), "slm40", r.get(3)));
            }
            Map<String, Object> soil = m("endTime", endTime);
            putLatest(soil, s);
            soil.put("slmChart", points);
            info.put("soil", soil);
        } else {
            String kind = "2".equals(s.type) ? "river" : "water";
            List<Object> points = new ArrayList<>();
            for (List<String> r : chart) {
                points.add(m("name", r.get(0).substring(5), kind + "Level", r.get(1)));
            }
            info.put(kind, m("endTime", endTime, kind + "Level", last == null ? "" : last.get(1), kind + "Chart", points));
        }
        List<Object> list = new ArrayList<>();
        list.add(info);
        return ok(list);
    }

    /**
     * Rain summed by hour of the day (hType "1"), by day of the month ("2") or by month of the
     * year ("3"), one row per hour, day or month; empty when the period holds no reading.
     */
    private static List<Object> rainHistory(Station s, String hType, String year, String month, String day) {
        List<Object> rows = new ArrayList<>();
        String prefix;
        int buckets;
        try {
            int y = Integer.parseInt(year);
            if ("1".equals(hType)) {
                prefix = String.format("%04d-%02d-%02d", y, Integer.parseInt(month), Integer.parseInt(day));
                buckets = 24;
            } else if ("2".equals(hType)) {
                prefix = String.format("%04d-%02d", y, Integer.parseInt(month));
                buckets = YearMonth.of(y, Integer.parseInt(month)).lengthOfMonth();
            } else if ("3".equals(hType)) {
                prefix = String.format("%04d", y);
                buckets = 12;
            } else {
                return rows;
            }
        } catch (RuntimeException badDate) {
            return rows;
        }
        List<List<String>> period = during(s, prefix);
        if (period.isEmpty()) {
            return rows;
        }
        for (int i = 0; i < buckets; i++) {
            String name = "1".equals(hType) ? String.format("%02d:00", i)
                    : String.format("%s-%02d", prefix, i + 1);
            String key = "1".equals(hType) ? prefix + String.format(" %02d", i) : name;
            rows.add(m("name", name, "rain", sum(during(s, key)).toPlainString()));
        }
        return rows;
    }

    private List<Map<String, Object>> warnings(User u, String countyId, boolean currentOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Warning w : data.warnings) {
            Station s = station(w.station);
            if (s != null && u.counties.contains(s.county) && (countyId == null || countyId.equals(s.county))
                    && (!currentOnly || w.current)) {
                list.add(m("id", w.id, "area_id", s.county, "area_name", county(s.county).area_name,
                        "monitor_id", s.id, "monitorn_name", s.name, "rain", w.rain, "warning", w.warning,
                        "warning_type", w.type, "add_time", w.add_time, "rain_start_time", w.rain_start_time,
                        "rain_send_time", w.rain_send_time));
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> w) -> (String) w.get("add_time")).reversed());
        return list;
    }

    private Reply warningLog(User u, Map<String, String> p) {
        List<Object> groups = new ArrayList<>();
        for (String id : u.counties) {
            List<Map<String, Object>> list = warnings(u, id, false);
            if (!list.isEmpty()) {
                groups.add(m("area_id", id, "area_name", county(id).area_name, "list", list));
            }
        }
        return ok(groups);
    }

    private Reply siteWarn(User u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> w : warnings(u, null, true)) {
            list.add(m("id", w.get("id"), "monitor_id", w.get("monitor_id"), "monitorn_name", w.get("monitorn_name"),
                    "rain", w.get("rain"), "warning", w.get("warning"), "warning_type", w.get("warning_type"),
                    "add_time", w.get("add_time")));
        }
        return ok(list);
    }
}
