// Part of the stand-in for the courier app's REST backend (see BackendServer): the data it keeps in
// memory, the seed built at start, and the JSON views of routes and parcels that the app parses.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static class Driver {
        int id;
        String name, mobile, plate, pushId;
        boolean online;
        List<Date> complaints = new ArrayList<>();
        Map<String, String> offRemarks = new HashMap<>();   // day -> remark given when signing off

        JSONObject json() {
            return obj("id", id, "name", name, "mobile", mobile, "license_plate", plate);
        }
    }

    static class Station {
        int id;
        String name, address, phone, lng, lat;
        boolean active;
    }

    /** One step of a parcel for one driver: kind 0 pick up, 1 take over at a station, 2 hand over at a station, 3 deliver. */
    static class Route {
        int id, expressId, driverId, kind, stationId;
        Date created, deadline, doneAt;
    }

    static class Trade {
        String no;
        int expressId;
        BigDecimal price;
        String weight;      // set for a weight top-up
        boolean paid;
    }

    static class Ticket {
        int id, driverId, opType;
        Date created;
        String score, base, duration, durationScore, distance, distanceScore, time, timeScore;
        List<Integer> expressIds = new ArrayList<>();
    }

    static class Notice {
        String id, title, content;
        Date created;
    }

    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Station> stations = new LinkedHashMap<>();
    final Map<Integer, JSONObject> expresses = new LinkedHashMap<>();
    final Map<Integer, Route> routes = new LinkedHashMap<>();
    final Map<String, Integer> codes = new HashMap<>();      // scanned code -> express id
    final Map<String, Trade> trades = new HashMap<>();
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Set<String> readNotices = new HashSet<>();         // "driverId:noticeId"
    final List<JSONObject> driverStates = new ArrayList<>();
    final Map<Integer, byte[]> files = new HashMap<>();
    final Map<Integer, String> fileTypes = new HashMap<>();
    int nextRoute = 1, nextFile = 1, nextTrade = 1;

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String fmt(Date d) {
        return d == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static Date at(Date now, int minutes) {
        return new Date(now.getTime() + minutes * 60000L);
    }

    /** Like at, but never before today's midnight, so a seed meant for today stays today. */
    static Date today(Date now, int minutes) {
        Calendar midnight = Calendar.getInstance();
        midnight.setTime(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        Date date = at(now, minutes);
        return date.before(midnight.getTime()) ? midnight.getTime() : date;
    }

    static Date date(Object s) {
        try {
            return s == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s.toString());
        } catch (Exception e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- seed -------------------------------------------------------------------------------

    private static final String[][] PEOPLE = {
            {"王女士", "13511110001", "北京市朝阳区建国路88号SOHO现代城", "116.4751", "39.9087"},
            {"赵先生", "13511110002", "北京市东城区王府井大街255号", "116.4170", "39.9147"},
            {"孙女士", "13511110003", "北京市海淀区中关村大街27号", "116.3163", "39.9836"},
            {"周先生", "13511110004", "北京市西城区金融大街7号", "116.3631", "39.9178"},
            {"吴女士", "13511110005", "北京市朝阳区三里屯路19号", "116.4551", "39.9375"},
            {"郑先生", "13511110006", "北京市丰台区丽泽路16号", "116.3168", "39.8656"},
            {"叮咚商城", "13511110007", "北京市朝阳区酒仙桥路10号", "116.4968", "39.9722"},
    };
    private static final Map<String, String> PRODUCTS = new HashMap<>();

    static {
        PRODUCTS.put("1", "普通件");
        PRODUCTS.put("2", "限时达");
        PRODUCTS.put("3", "准时达");
        PRODUCTS.put("6", "次日达");
        PRODUCTS.put("21", "代收快件");
    }

    Store() {
        Date now = new Date();
        driver(1, "张师傅", "13800000000", "京A12345");
        driver(2, "李师傅", "13900000000", "京B67890");
        drivers.get(1).complaints.add(at(now, -2 * 24 * 60));
        station(1, "朝阳站", "北京市朝阳区东三环中路39号", "01065001001", "116.4614", "39.9145", true);
        station(2, "海淀站", "北京市海淀区海淀大街34号", "01062002002", "116.3103", "39.9834", true);
        station(3, "丰台站", "北京市丰台区南三环西路16号", "01063003003", "116.3520", "39.8580", false);

        // parcel: id, area, product, sender, receiver, minutes to pick-up deadline, pay method, amount, paid
        express(now, 1001, "A1", "2", 0, 1, 40, "寄付", "25.00", true).put("insures",
                new JSONArray(List.of(obj("name", "保价", "amount", "2000.00", "fee", "4.00"))));
        express(now, 1002, "A2", "6", 2, 3, 90, "寄付", "16.00", true);
        express(now, 1003, "B1", "3", 4, 5, -30, "寄付", "22.00", true);
        express(now, 1004, "B2", "1", 3, 0, -60, "寄付", "12.00", true);
        express(now, 1005, "C1", "2", 5, 4, -50, "到付", "30.00", false);
        express(now, 1006, "C2", "21", 1, 2, -40, "寄付", "18.00", true).put("is_fixed", 1);
        for (int i = 0; i < 3; i++) {
            express(now, 1007 + i, "D" + (i + 1), "3", 6, i, 60, "寄付", "10.00", true).put("batch_num", "PC0001");
        }
        express(now, 1010, "E1", "2", 0, 3, 70, "寄付", "20.00", true).put("cargo_unit", null);   // a weight with no unit
        express(now, 1011, "E2", "1", 1, 5, -20, "寄付", "15.00", true);
        express(now, 1012, "F1", "2", 2, 4, -240, "寄付", "26.00", true);
        express(now, 1013, "F2", "1", 5, 1, -26 * 60, "寄付", "14.00", true);

        route(now, 1001, 1, 0, 0, -30, null);
        route(now, 1002, 1, 0, 0, -30, null);
        route(now, 1003, 1, 1, 1, -20, null);
        route(now, 1004, 1, 0, 0, -90, at(now, -50));
        route(now, 1004, 1, 2, 2, -50, null);
        route(now, 1005, 1, 3, 0, -60, null);
        route(now, 1006, 1, 3, 0, -60, null);
        for (int i = 0; i < 3; i++) route(now, 1007 + i, 1, 0, 0, -10, null);
        route(now, 1010, 2, 0, 0, -30, null);
        route(now, 1011, 0, 1, 1, -30, null);
        route(now, 1012, 1, 0, 0, -280, at(now, -200));
        route(now, 1012, 1, 3, 0, -200, at(now, -60));
        route(now, 1013, 1, 1, 2, -27 * 60, at(now, -26 * 60));
        route(now, 1013, 1, 3, 0, -26 * 60, at(now, -25 * 60));

        codes.put("QR1001", 1001);
        codes.put("QR1003", 1003);
        codes.put("QR1005", 1005);
        codes.put("QR1007", 1007);
        codes.put("QR1010", 1010);
        codes.put("QR1011", 1011);

        ticket(1, today(now, -45), 1, "8.5", 1004);
        ticket(2, today(now, -55), 3, "9.0", 1012);
        ticket(3, at(now, -25 * 60), 3, "7.5", 1013);

        notice("1", "系统升级通知", "本周六凌晨2点至4点系统升级，期间暂停接单。", at(now, -3 * 24 * 60));
        notice("2", "春节期间派送安排", "春节期间各站点照常收发，请合理安排休息。", at(now, -24 * 60));
        notice("3", "安全驾驶提醒", "雨天路滑，请注意行车安全，勿边开车边看手机。", at(now, -120));
    }

    private void driver(int id, String name, String mobile, String plate) {
        Driver d = new Driver();
        d.id = id;
        d.name = name;
        d.mobile = mobile;
        d.plate = plate;
        drivers.put(id, d);
    }

    private void station(int id, String name, String address, String phone, String lng, String lat, boolean active) {
        Station s = new Station();
        s.id = id;
        s.name = name;
        s.address = address;
        s.phone = phone;
        s.lng = lng;
        s.lat = lat;
        s.active = active;
        stations.put(id, s);
    }

    private JSONObject express(Date now, int id, String area, String product, int from, int to, int pickupIn,
                               String method, String amount, boolean paid) {
        String[] s = PEOPLE[from], r = PEOPLE[to];
        double km = Math.hypot(Double.parseDouble(s[3]) - Double.parseDouble(r[3]),
                Double.parseDouble(s[4]) - Double.parseDouble(r[4])) * 100;
        JSONObject e = obj("id", id, "number", "WT" + id, "ddid", String.valueOf(id), "est_rec_area", area,
                "state", 0, "batch_num", null, "is_fixed", 0,
                "product_id", product, "product_name", PRODUCTS.get(product),
                "product", obj("id", Integer.parseInt(product), "name", PRODUCTS.get(product), "city_code", "110100"),
                "city_code", "110100", "cargo", "文件", "cargo_count", 1, "cargo_weight", "2.0", "cargo_unit", "kg",
                "pay_method", method, "pay_state", paid ? 1 : 0, "amount", amount, "discount_amount", "0.00",
                "paid", paid ? amount : "0.00", "is_damage", 0, "driver_remark", null, "e_receipt", null,
                "insures", new JSONArray(), "remark", id % 2 == 0 ? "" : "易碎，轻拿轻放",
                "est_distance", String.format("%.1f", km), "est_minutes", (int) (km * 3) + 10,
                "send_name", s[0], "send_mobile", s[1], "send_address", s[2], "send_lng", s[3], "send_lat", s[4],
                "rec_name", r[0], "rec_mobile", r[1], "rec_address", r[2], "rec_lng", r[3], "rec_lat", r[4],
                "pickup_before", fmt(at(now, pickupIn)), "delivery_after", fmt(at(now, pickupIn + 30)),
                "delivery_before", fmt(at(now, pickupIn + 120)), "pickup_at", null, "delivery_at", null,
                "created_at", fmt(at(now, pickupIn - 120)), "updated_at", fmt(at(now, pickupIn - 120)));
        expresses.put(id, e);
        return e;
    }

    private void route(Date now, int expressId, int driverId, int kind, int stationId, int createdIn, Date doneAt) {
        JSONObject e = expresses.get(expressId);
        Route r = new Route();
        r.id = nextRoute++;
        r.expressId = expressId;
        r.driverId = driverId;
        r.kind = kind;
        r.stationId = stationId;
        r.created = at(now, createdIn);
        r.deadline = kind == 0 ? date(e.get("pickup_before")) : kind == 3 ? date(e.get("delivery_before"))
                : at(r.created, 60);
        routes.put(r.id, r);
        if (kind != 0 && e.getIntValue("state") == 0) {   // already picked up before this step
            e.put("state", 1);
            e.put("pickup_at", fmt(at(r.created, -30)));
        }
        if (doneAt != null) complete(r, driverId, doneAt);
    }

    private void ticket(int id, Date created, int opType, String score, int expressId) {
        Ticket t = new Ticket();
        t.id = id;
        t.driverId = 1;
        t.created = created;
        t.opType = opType;
        t.score = score;
        t.base = "5.0";
        t.duration = "35";
        t.durationScore = "1.5";
        t.distance = expresses.get(expressId).getString("est_distance");
        t.distanceScore = "1.0";
        t.time = "28";
        t.timeScore = new BigDecimal(score).subtract(new BigDecimal("7.5")).toPlainString();
        t.expressIds.add(expressId);
        tickets.put(id, t);
    }

    private void notice(String id, String title, String content, Date created) {
        Notice n = new Notice();
        n.id = id;
        n.title = title;
        n.content = content;
        n.created = created;
        notices.add(0, n);
    }

    private List<Notice> seededNotices;

    /** The board holds count notices, newest first: the seeded ones, then older numbered ones. */
    void setNoticeCount(int count) {
        if (seededNotices == null) seededNotices = new ArrayList<>(notices);
        notices.clear();
        for (int i = 0; i < count; i++) {
            if (i < seededNotices.size()) {
                notices.add(seededNotices.get(i));
                continue;
            }
            Notice n = new Notice();
            n.id = String.valueOf(i + 1);
            n.title = "通知 " + n.id;
            n.content = "第 " + n.id + " 条通知。";
            n.created = at(new Date(), -(i + 1) * 24 * 60);
            notices.add(n);
        }
    }

    // ---- state changes ----------------------------------------------------------------------

    /** Marks the route done by the driver; picking up and delivering also move the parcel on. */
    void complete(Route r, int driverId, Date when) {
        JSONObject e = expresses.get(r.expressId);
        r.driverId = driverId;
        r.doneAt = when;
        if (r.kind == 0) {
            e.put("pickup_at", fmt(when));
            e.put("state", 1);
        } else if (r.kind == 3) {
            e.put("delivery_at", fmt(when));
            e.put("state", 2);
        }
        e.put("updated_at", fmt(when));
    }

    void markPaid(String no) {
        Trade t = trades.get(no);
        if (t == null) throw new IllegalArgumentException("unknown out_trade_no " + no);
        if (t.paid) return;
        t.paid = true;
        JSONObject e = expresses.get(t.expressId);
        BigDecimal amount = new BigDecimal(e.getString("amount")), paid = new BigDecimal(e.getString("paid")).add(t.price);
        if (t.weight != null) {
            amount = amount.add(t.price);
            e.put("cargo_weight", t.weight);
            e.put("amount", money(amount));
        }
        e.put("paid", money(paid));
        e.put("pay_state", paid.compareTo(amount) >= 0 ? 1 : 0);
    }

    // ---- views ------------------------------------------------------------------------------

    /** A route as the app's ShowInfo: where to go and whom to meet for this step, plus its parcel. */
    JSONObject showInfo(Route r) {
        JSONObject e = expresses.get(r.expressId);
        JSONObject o = obj("id", r.id, "express_id", r.expressId, "type", r.kind);
        if (r.kind == 0 || r.kind == 3) {
            String p = r.kind == 0 ? "send_" : "rec_";
            o.put("target_name", e.get(p + "name"));
            o.put("target_address", e.get(p + "address"));
            o.put("target_mobile", e.get(p + "mobile"));
            o.put("target_lng", e.get(p + "lng"));
            o.put("target_lat", e.get(p + "lat"));
        } else {
            Station s = stations.get(r.stationId);
            o.put("target_name", s.name);
            o.put("target_address", s.address);
            o.put("target_mobile", s.phone);
            o.put("target_lng", s.lng);
            o.put("target_lat", s.lat);
        }
        long left = Math.floorDiv(r.deadline.getTime() - System.currentTimeMillis(), 60000L);
        o.put("target_lasttime", fmt(r.deadline));
        o.put("count_down", String.valueOf(Math.max(0, left)));
        o.put("time_pressure", left < 0 ? "已超时" : left <= 30 ? "紧急" : "正常");
        JSONObject x = new JSONObject(new LinkedHashMap<>(e));
        x.put("is_warn", left <= 30);
        o.put("express", x);
        return o;
    }

    /** A parcel as the app's PackExpress, with its route legs and their drivers. */
    JSONObject packExpress(int id) {
        JSONObject o = new JSONObject(new LinkedHashMap<>(expresses.get(id)));
        JSONArray legs = new JSONArray();
        for (Route r : routes.values()) {
            if (r.expressId != id) continue;
            Driver d = drivers.get(r.driverId);
            JSONObject me = d == null ? null : d.json();
            legs.add(obj("id", r.id, "name", d == null ? "" : d.name, "op_type", r.kind == 0 ? 1 : r.kind == 3 ? 3 : 2,
                    "start_at", fmt(r.created), "from_driver", r.kind >= 2 ? me : null,
                    "to_driver", r.kind <= 1 ? me : null));
        }
        o.put("express_routes_with_driver", legs);
        return o;
    }

    static Date startOf(int field) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The driver's figures since from: counts per kind of finished step, lateness, complaints, scores. */
    JSONObject stats(int driverId, Date from) {
        int[] kinds = new int[4];
        int late = 0, complaints = 0;
        long minutes = 0;
        Set<Integer> parcels = new HashSet<>();
        for (Route r : routes.values()) {
            if (r.driverId != driverId || r.doneAt == null || r.doneAt.before(from)) continue;
            kinds[r.kind]++;
            parcels.add(r.expressId);
            minutes += (r.doneAt.getTime() - r.created.getTime()) / 60000;
            if (r.doneAt.after(r.deadline)) late++;
        }
        for (Date d : drivers.get(driverId).complaints) if (!d.before(from)) complaints++;
        BigDecimal score = BigDecimal.ZERO;
        int n = 0;
        for (Ticket t : tickets.values()) {
            if (t.driverId == driverId && !t.created.before(from)) {
                score = score.add(new BigDecimal(t.score));
                n++;
            }
        }
        int done = kinds[0] + kinds[1] + kinds[2] + kinds[3];
        return obj("pickup_count_all", "" + kinds[0], "delivery_count_all", "" + kinds[3],
                "transport_pickup_count_all", "" + kinds[1], "transport_delivery_count_all", "" + kinds[2],
                "express_count_all", "" + parcels.size(),
                "minutes_avg", done == 0 ? "0" : String.format("%.1f", minutes / (double) done),
                "outime_count_all", "" + late, "complain_count_all", "" + complaints,
                "score_avg", n == 0 ? "0" : String.format("%.1f", score.doubleValue() / n));
    }

    JSONObject ticketJson(Ticket t, boolean detail) {
        StringBuilder ddids = new StringBuilder();
        JSONArray list = new JSONArray();
        for (int id : t.expressIds) {
            ddids.append(ddids.length() == 0 ? "" : ",").append(expresses.get(id).getString("ddid"));
            list.add(obj("express_id", String.valueOf(id), "op_type", String.valueOf(t.opType)));
        }
        String optype = t.opType == 1 ? "取件" : t.opType == 2 ? "中转" : "派送";
        JSONObject o = obj("id", t.id, "score", t.score, "optype", optype, "express_ddids", ddids.toString(),
                "created_at", fmt(t.created));
        if (detail) {
            o.putAll(obj("op_type", t.opType, "base_score", t.base, "duration", t.duration,
                    "duration_score", t.durationScore, "distance", t.distance, "distance_score", t.distanceScore,
                    "time", t.time, "time_score", t.timeScore, "remark", null, "list", list));
        }
        return o;
    }
}
