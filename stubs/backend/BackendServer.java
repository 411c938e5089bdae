// Stand-in for the courier app's REST backend (DataConfig.BASE_HTTP_URL and BASE_LOGIN_HTTP_URL),
// which can't be had: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + fastjson) that
// keeps drivers, parcels, routes, stations, notices and scores in memory (seeded in Store) and does
// the work of each call the app makes; it also serves uploaded files and the published release's
// file (download/weltato-<version>.apk). Every other answer is UTF-8 JSON: success is
// {"code":0,"msg":"ok","result":...}, an application error {"code":4000x,"msg":...} with HTTP 200,
// a client error 4xx {"msg":...}. Payment is a billing service: an order is unpaid until markPaid.
// Point the app at it with -Dweltato.backend=<baseUrl()>.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    static final String DEV_KEY = "YOUR_DEV_KEY";
    static final BigDecimal PRICE_PER_KG = new BigDecimal("2.00");

    private final HttpServer http;
    private final String base;
    private Store db = new Store();
    private final SecureRandom random = new SecureRandom();
    static final long TOKEN_GRACE_MS = 30000;
    private final Map<String, Long> retiredTokens = new HashMap<>();
    private String version = "1.0.0";

    private BackendServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer server = new BackendServer(http);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The release the version check offers; the app's own 1.0.0 until a test publishes another. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** The billing service reports the order paid: the parcel's paid amount and pay state follow. */
    public synchronized void markPaid(String outTradeNo) {
        db.markPaid(outTradeNo);
    }

    /** Test-facing: the state reports received by express/driverstate, oldest first. */
    public synchronized List<JSONObject> driverStates() {
        return new ArrayList<>(db.driverStates);
    }

    /** Test-facing: a driver's sign-in as the server holds it: online and push_id. */
    public synchronized JSONObject driverOnline(int id) {
        return Store.obj("online", db.drivers.get(id).online, "push_id", db.drivers.get(id).pushId);
    }

    /** Test-facing: opens or closes a station; express/activestation lists the open ones. */
    public synchronized void setStationActive(int id, boolean active) {
        db.stations.get(id).active = active;
    }

    /** Tests: forgets every change, back to the seed; sign-ins stay, so a late request of an earlier test is not refused. */
    public synchronized void reset() {
        Store seed = new Store();
        seed.tokens.putAll(db.tokens);
        db = seed;
    }

    /** Test-facing: the notice board holds count notices (the seeded "3", "2", "1", then older "4", "5", ...); 3 restores the seed. */
    public synchronized void setNoticeCount(int count) {
        db.setNoticeCount(count);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP -------------------------------------------------------------------------------

    /** A refused request: status 200 with an application code, or a 4xx status. */
    static class Fail extends RuntimeException {
        final int status, code;

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static Fail client(int status, String msg) {
        return new Fail(status, 0, msg);
    }

    static Fail app(int code, String msg) {
        return new Fail(200, code, msg);
    }

    static class Req {
        String method, path;
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileTypes = new HashMap<>();
        Store.Driver me;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req q = read(ex);
            synchronized (this) {
                Matcher f = Pattern.compile("files/(\\d+)").matcher(q.path);
                if (q.method.equals("GET") && f.matches() && db.files.containsKey(Integer.parseInt(f.group(1)))) {
                    out = db.files.get(Integer.parseInt(f.group(1)));
                    type = db.fileTypes.get(Integer.parseInt(f.group(1)));
                } else if (q.method.equals("GET") && q.path.equals("download/weltato-" + version + ".apk")) {
                    out = release();
                    type = "application/vnd.android.package-archive";
                } else {
                    out = json(handle(q));
                }
            }
        } catch (Fail e) {
            status = e.status;
            out = json(e.status == 200 ? Store.obj("code", e.code, "msg", e.getMessage()) : Store.obj("msg", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = json(Store.obj("msg", "服务器内部错误"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The published release's file, made for its version: a package (zip) that names it, 64 KB, stored. */
    private byte[] release() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("assets/version"));
            zip.write(("weltato " + version + "\n").repeat(65536 / (version.length() + 9)).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject ok(Object result) {
        return Store.obj("code", 0, "msg", "ok", "result", result);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        form(ex.getRequestURI().getRawQuery(), q.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), q.p);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) q.p.put("\0token", auth.substring(7).trim());
        return q;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;                       // skip the CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    q.files.put(name.group(1), content);
                    q.fileTypes.put(name.group(1), t.find() ? t.group(1) : "application/octet-stream");
                } else {
                    q.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- parameters -------------------------------------------------------------------------

    private static String str(Req q, String name) {
        String v = q.p.get(name);
        if (v == null || v.trim().isEmpty()) throw client(422, "缺少参数 " + name);
        return v.trim();
    }

    private static int num(Req q, String name) {
        try {
            return Integer.parseInt(str(q, name));
        } catch (NumberFormatException e) {
            throw client(422, "参数 " + name + " 不是整数");
        }
    }

    private static int num(Req q, String name, int def) {
        return q.p.get(name) == null || q.p.get(name).isEmpty() ? def : num(q, name);
    }

    private static List<Integer> ids(Req q, String name) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (String s : str(q, name).replaceAll("[\\[\\]\\s]", "").split(",")) ids.add(Integer.parseInt(s));
        } catch (NumberFormatException e) {
            throw client(422, "参数 " + name + " 格式不对");
        }
        return ids;
    }

    /** One page of a list, by the list engine's page (from 1) and page_size (default 10). */
    private static <T> List<T> page(Req q, List<T> all) {
        int page = num(q, "page", 1), size = num(q, "page_size", 10);
        if (page < 1 || size < 1) throw client(422, "分页参数不对");
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private JSONObject express(Req q) {
        JSONObject e = db.expresses.get(num(q, "express_id"));
        if (e == null) throw client(404, "包裹不存在");
        return e;
    }

    private Store.Route myRoute(int id, Store.Driver me) {
        Store.Route r = db.routes.get(id);
        if (r == null || r.driverId != me.id) throw client(404, "任务不存在：" + id);
        if (r.doneAt != null) throw app(40000, "任务已完成：" + id);
        return r;
    }

    private boolean mine(int expressId, Store.Driver me) {
        for (Store.Route r : db.routes.values()) if (r.expressId == expressId && r.driverId == me.id) return true;
        return false;
    }

    private static boolean matches(JSONObject e, String code, String kw) {
        if (kw == null || kw.isEmpty() || kw.equals(code)) return true;
        for (String k : new String[]{"number", "ddid", "send_name", "send_mobile", "send_address", "rec_name",
                "rec_mobile", "rec_address"}) {
            if (e.getString(k) != null && e.getString(k).contains(kw)) return true;
        }
        return kw.equals(e.getString("est_rec_area") + "-" + e.getString("ddid"));
    }

    private String codeOf(int expressId) {
        for (Map.Entry<String, Integer> c : db.codes.entrySet()) if (c.getValue() == expressId) return c.getKey();
        return null;
    }

    // ---- calls ------------------------------------------------------------------------------

    private JSONObject handle(Req q) {
        String call = q.method + " " + q.path;
        switch (call) {
            case "POST sms_code": {
                String mobile = str(q, "mobile");
                if (!mobile.matches("1\\d{10}")) throw client(422, "手机号格式不对");
                String code = String.format("%06d", random.nextInt(1000000));
                db.smsCodes.put(mobile, code);
                JSONObject answer = ok(null);
                if (DEV_KEY.equals(q.p.get("dev_key"))) answer.put("dev", code);
                return answer;
            }
            case "POST auth/login": {
                String mobile = str(q, "mobile"), code = str(q, "sms_code");
                if (!"driver".equals(q.p.get("role"))) throw client(422, "只支持司机登录");
                if (!code.equals(db.smsCodes.get(mobile))) throw client(422, "验证码错误");
                Store.Driver d = null;
                for (Store.Driver x : db.drivers.values()) if (x.mobile.equals(mobile)) d = x;
                if (d == null) throw client(422, "该手机号不是司机账号");
                db.smsCodes.remove(mobile);
                return ok(Store.obj("token", newToken(d, null), "user", d.json()));
            }
            default:
        }
        String token = q.p.get("\0token");
        Integer driverId = token == null ? null : db.tokens.get(token);
        if (driverId != null && retiredTokens.containsKey(token) && retiredTokens.get(token) < System.currentTimeMillis()) {
            db.tokens.remove(token);
            driverId = null;
        }
        if (driverId == null) throw client(401, "请重新登录");
        Store.Driver me = db.drivers.get(driverId);
        Date now = new Date();
        switch (call) {
            case "POST auth/driver/refresh_token":
                return ok(Store.obj("token", newToken(me, token)));
            case "GET auth/user":
                return ok(me.json());
            case "GET version":
                return ok(Store.obj("version", version, "url", base + "download/weltato-" + version + ".apk", "desc", "修复已知问题"));

            case "GET route/list": {
                JSONArray[] lists = {new JSONArray(), new JSONArray(), new JSONArray(), new JSONArray()};
                List<Store.Route> pending = new ArrayList<>();
                for (Store.Route r : db.routes.values()) if (r.driverId == me.id && r.doneAt == null) pending.add(r);
                pending.sort((a, b) -> a.deadline.compareTo(b.deadline));
                for (Store.Route r : pending) lists[r.kind].add(db.showInfo(r));
                return ok(Store.obj("receive_customer", lists[0], "receive_dingdong", lists[1],
                        "send_dingdong", lists[2], "send_customer", lists[3]));
            }
            case "POST route":
            case "PATCH route":
                finish(q, List.of(num(q, "route_id")), me, now);
                return ok(null);
            case "POST route/batch":
            case "PATCH route/batch":
                finish(q, ids(q, "route_ids"), me, now);
                return ok(null);
            case "POST batchexpress":
            case "PATCH batchexpress": {
                String batch = str(q, "batch_num");
                List<Integer> todo = new ArrayList<>();
                boolean known = false;
                for (Store.Route r : db.routes.values()) {
                    if (!batch.equals(db.expresses.get(r.expressId).getString("batch_num"))) continue;
                    known = true;
                    if (r.driverId == me.id && r.doneAt == null && (r.kind <= 1) == q.method.equals("POST")) todo.add(r.id);
                }
                if (!known) throw client(404, "批次不存在");
                if (todo.isEmpty()) throw app(40000, "该批次没有可完成的任务");
                finish(q, todo, me, now);
                return ok(null);
            }
            case "GET batchexpress/search": {
                String batch = str(q, "batch_num");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject e : db.expresses.values()) {
                    if (batch.equals(e.getString("batch_num"))) list.add(db.packExpress(e.getIntValue("id")));
                }
                if (list.isEmpty()) throw client(404, "批次不存在");
                return ok(page(q, list));
            }

            case "GET express/route":
                return ok(db.packExpress(express(q).getIntValue("id")));
            case "GET express/expresses": {
                String kw = str(q, "keyword");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject e : db.expresses.values()) {
                    if (matches(e, codeOf(e.getIntValue("id")), kw)) list.add(db.packExpress(e.getIntValue("id")));
                }
                return ok(list);
            }
            case "GET express":
            case "GET express/achieve": {
                String kw = q.p.get("keyword");
                Boolean done = call.endsWith("achieve") ? Boolean.valueOf("true".equals(str(q, "ok"))) : null;
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject e : db.expresses.values()) {
                    int id = e.getIntValue("id");
                    if (!mine(id, me) || (done != null && done != (e.getIntValue("state") == 2))) continue;
                    if (matches(e, codeOf(id), kw == null ? null : kw.trim())) list.add(db.packExpress(id));
                }
                return ok(done == null ? page(q, list) : Store.obj("total", list.size(), "data", page(q, list)));
            }
            case "GET express/info": {
                JSONObject e = express(q);
                int paid = e.getIntValue("pay_state");
                return ok(Store.obj("id", e.get("id"), "driver_remark", e.get("driver_remark"),
                        "is_damage", e.get("is_damage"), "e_receipt", e.get("e_receipt"), "pay_state", paid,
                        "pay_method", e.get("pay_method"), "cargo", e.get("cargo"),
                        "pay_method_txt", e.get("pay_method"), "pay_state_txt", paid == 1 ? "已支付" : "未支付"));
            }
            case "POST express/info": {
                JSONObject e = express(q);
                String damage = q.p.get("is_damage"), receipt = q.p.get("e_receipt");
                if (damage != null && !damage.matches("[01]")) throw client(422, "is_damage 只能是 0 或 1");
                if (receipt != null) {
                    try {
                        receipt = JSON.toJSONString(JSON.parseArray(receipt, String.class));
                    } catch (RuntimeException bad) {
                        throw client(422, "e_receipt 应是图片地址的列表");
                    }
                }
                if (damage != null) e.put("is_damage", Integer.parseInt(damage));
                if (q.p.containsKey("driver_remark")) e.put("driver_remark", q.p.get("driver_remark"));
                if (receipt != null) e.put("e_receipt", receipt);
                e.put("updated_at", Store.fmt(now));
                return ok(null);
            }
            case "POST express/cover_url": {
                express(q);
                byte[] file = q.files.get("e_receipt");
                if (file == null) throw client(422, "缺少图片 e_receipt");
                int id = db.nextFile++;
                db.files.put(id, file);
                db.fileTypes.put(id, q.fileTypes.get("e_receipt"));
                return ok(base + "files/" + id);
            }

            case "POST express/payurl":
            case "POST express/paymore": {
                JSONObject e = express(q);
                Store.Trade t = new Store.Trade();
                if (call.endsWith("payurl")) {
                    if (e.getIntValue("pay_state") == 1) throw app(40000, "该订单已支付");
                    t.price = new BigDecimal(e.getString("amount")).subtract(new BigDecimal(e.getString("paid")));
                } else {
                    BigDecimal weight;
                    try {
                        weight = new BigDecimal(str(q, "weight"));
                    } catch (NumberFormatException bad) {
                        throw client(422, "weight 不是数字");
                    }
                    t.price = weight.subtract(new BigDecimal(e.getString("cargo_weight"))).multiply(PRICE_PER_KG);
                    if (t.price.signum() <= 0) throw app(40000, "实际重量未超过下单重量，无需补款");
                    t.weight = weight.stripTrailingZeros().toPlainString();
                }
                t.no = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", db.nextTrade++);
                t.expressId = e.getIntValue("id");
                db.trades.put(t.no, t);
                return ok(Store.obj("url", base + "pay/" + t.no, "price", Store.money(t.price), "out_trade_no", t.no));
            }
            case "GET express/returnpayresult": {
                Store.Trade t = db.trades.get(str(q, "out_trade_no"));
                if (t == null) throw client(404, "支付单不存在");
                return ok(t.paid);
            }

            case "GET express/activestation": {
                JSONArray list = new JSONArray();
                for (Store.Station s : db.stations.values()) {
                    if (s.active) list.add(Store.obj("id", s.id, "name", s.name));
                }
                return ok(list);
            }
            case "PUT express/driverstate": {
                if (num(q, "driver_id") != me.id) throw client(422, "driver_id 与登录司机不符");
                int op = num(q, "operation");
                if (op < 1 || op > 4) throw client(422, "operation 应为 1 到 4");
                Integer station = null;
                if (op <= 2) {
                    station = num(q, "station_id");
                    if (!db.stations.containsKey(station)) throw client(404, "站点不存在");
                }
                Double lng = dbl(q, "lng"), lat = dbl(q, "lat");
                db.driverStates.add(Store.obj("driver_id", me.id, "operation", op, "station_id", station,
                        "lng", lng, "lat", lat, "created_at", Store.fmt(now)));
                return ok(null);
            }

            case "GET index/statdrivers":
                return ok(Store.obj("day", db.stats(me.id, Store.startOf(Calendar.DATE)),
                        "week", db.stats(me.id, Store.startOf(Calendar.WEEK_OF_YEAR)),
                        "month", db.stats(me.id, Store.startOf(Calendar.MONTH))));
            case "POST index/online":
                me.online = true;
                if (q.p.containsKey("push_id")) me.pushId = q.p.get("push_id");
                return ok(null);
            case "POST index/offline":
                me.online = false;
                me.offRemarks.put(new SimpleDateFormat("yyyy-MM-dd").format(now), q.p.getOrDefault("remark", ""));
                return ok(null);

            case "GET notice": {
                List<JSONObject> list = new ArrayList<>();
                for (Store.Notice n : db.notices) list.add(notice(n, me));
                return ok(page(q, list));
            }
            case "GET notice/show": {
                String id = str(q, "id");
                for (Store.Notice n : db.notices) {
                    if (n.id.equals(id)) {
                        db.readNotices.add(me.id + ":" + id);
                        return ok(notice(n, me));
                    }
                }
                throw client(404, "通知不存在");
            }
            case "GET score": {
                String day = q.p.getOrDefault("day", new SimpleDateFormat("yyyy-MM-dd").format(now));
                if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw client(422, "day 应为 yyyy-MM-dd");
                BigDecimal score = BigDecimal.ZERO, month = BigDecimal.ZERO;
                List<JSONObject> list = new ArrayList<>();
                List<Integer> parcels = new ArrayList<>();
                for (Store.Ticket t : db.tickets.values()) {
                    String created = Store.fmt(t.created);
                    if (t.driverId != me.id || !created.startsWith(day.substring(0, 7))) continue;
                    month = month.add(new BigDecimal(t.score));
                    if (!created.startsWith(day)) continue;
                    score = score.add(new BigDecimal(t.score));
                    list.add(db.ticketJson(t, false));
                    for (int id : t.expressIds) if (!parcels.contains(id)) parcels.add(id);
                }
                return ok(Store.obj("day", day, "remark", me.offRemarks.getOrDefault(day, ""),
                        "score", score.toPlainString(), "month_score", month.toPlainString(),
                        "piao_count", String.valueOf(list.size()), "piao_express_count", String.valueOf(parcels.size()),
                        "piao", Store.obj("total", list.size(), "data", page(q, list))));
            }
            case "GET score/detail": {
                Store.Ticket t = db.tickets.get(num(q, "id"));
                if (t == null || t.driverId != me.id) throw client(404, "计分记录不存在");
                return ok(db.ticketJson(t, true));
            }

            case "POST scan/index": {
                Integer expressId = db.codes.get(str(q, "code"));
                if (expressId == null) throw app(40001, "扫码成功，订单需要绑定");
                Store.Route found = null;
                for (Store.Route r : db.routes.values()) {
                    if (r.expressId != expressId || r.doneAt != null) continue;
                    if (r.driverId == me.id) {
                        found = r;
                        break;
                    }
                    if (r.driverId == 0 && found == null) found = r;
                }
                if (found == null) throw app(40002, "此订单你无权接管");
                JSONObject info = db.showInfo(found);
                info.put("is_my", found.driverId == me.id ? 1 : 0);
                return ok(info);
            }
            case "GET scan/canbind": {
                List<JSONObject> list = new ArrayList<>();
                for (Store.Route r : db.routes.values()) {
                    if (r.driverId == me.id && r.doneAt == null && !db.codes.containsValue(r.expressId)) {
                        list.add(db.showInfo(r));
                    }
                }
                return ok(page(q, list));
            }
            case "POST scan/bind": {
                String code = str(q, "code");
                JSONObject e = express(q);
                if (db.codes.containsKey(code)) throw app(40000, "该二维码已绑定其他包裹");
                if (db.codes.containsValue(e.getIntValue("id"))) throw app(40000, "该包裹已绑定二维码");
                db.codes.put(code, e.getIntValue("id"));
                return ok(null);
            }
            case "POST scan/achive": {
                List<Store.Route> todo = new ArrayList<>();
                for (int id : ids(q, "route_ids")) {
                    Store.Route r = db.routes.get(id);
                    if (r == null) throw client(404, "任务不存在：" + id);
                    if (r.doneAt != null) throw app(40000, "任务已完成：" + id);
                    if (r.driverId != me.id && r.driverId != 0) throw app(40002, "此订单你无权接管");
                    todo.add(r);
                }
                for (Store.Route r : todo) db.complete(r, me.id, now);
                return ok(null);
            }
            default:
                throw client(404, "接口不存在：" + call);
        }
    }

    /** Completes the driver's routes: POST is for picking up and taking over, PATCH for handing over and delivering. */
    private void finish(Req q, List<Integer> ids, Store.Driver me, Date now) {
        List<Store.Route> todo = new ArrayList<>();
        for (int id : ids) {
            Store.Route r = myRoute(id, me);
            if ((r.kind <= 1) != q.method.equals("POST")) throw app(40000, "该任务不能这样完成：" + id);
            todo.add(r);
        }
        for (Store.Route r : todo) db.complete(r, me.id, now);
    }

    /** A refreshed token stays valid for a grace time, for the requests sent with it while it was being refreshed. */
    private String newToken(Store.Driver d, String old) {
        if (old != null) retiredTokens.put(old, System.currentTimeMillis() + TOKEN_GRACE_MS);
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, d.id);
        return token;
    }

    private static Double dbl(Req q, String name) {
        try {
            return q.p.get(name) == null ? null : Double.valueOf(q.p.get(name));
        } catch (NumberFormatException e) {
            throw client(422, "参数 " + name + " 不是数字");
        }
    }

    private JSONObject notice(Store.Notice n, Store.Driver me) {
        return Store.obj("id", n.id, "title", n.title, "content", n.content,
                "state", db.readNotices.contains(me.id + ":" + n.id) ? 10 : 0, "created_at", Store.fmt(n.created));
    }
}
