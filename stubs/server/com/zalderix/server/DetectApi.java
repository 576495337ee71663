// Part of the server stand-in (see ServerStandIn): detection, bill analysis, warnings and archives
// on the police server (okhttp.Constant HOST). A user is named by the phone the app keeps (its
// "userId", "userPhone" or the ZDQX "phone").
// - Detection: a phone-status query spends one of the user's queries and detects the phone in the
//   server's phone network (phones: on or off, brand, IMSI, call forwarding); the queries are the
//   user's history, and the phones queried are watched for the phone-on list.
// - Bills: the menu's permission code (qxm) names a user's bill store; an uploaded bill file is
//   analysed at once: each line "tradeTime,df_name,df_account,bf_account,trend,amount" is a trade
//   (trend 收入/支出/其他); a file without one readable line fails.
// - Archives: the persons a user watches; they are also the user's pre-warning list. Warnings about
//   them are added by warn() (the server's monitoring, here tests and testers); every warning is a
//   sign record too, unread until signed.
// - The demo account (AuthApi.DEMO_PHONE) starts with a bill code, one archived person and two
//   warnings about that person; other phones start with none.
package com.zalderix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class DetectApi {
    /** Queries a user starts with. */
    public static final int FREE_QUERIES = 3;

    private static DetectApi running;

    /** A phone of the network the detection reaches. */
    public static final class Phone {
        public boolean on = true;
        public String brand = "";
        public String ver = "";
        public String imsi = "";
        /** Number calls are forwarded to, or "" for none. */
        public String forwardTo = "";
        public String updated = now();
    }

    /** An uploaded bill and the trades read from it. */
    public static final class Bill {
        public final int id;
        public final String qxm;
        public final String fileName;
        public final String intime = now();
        public final List<JSONObject> trades = new ArrayList<>();

        Bill(int id, String qxm, String fileName) {
            this.id = id;
            this.qxm = qxm;
            this.fileName = fileName;
        }
    }

    private final State state;
    /** The phone network, by number. */
    public final Map<String, Phone> phones = new LinkedHashMap<>();
    /** Queries left, by user (FREE_QUERIES when not set). */
    public final Map<String, Integer> queriesLeft = new LinkedHashMap<>();
    /** Points a further query costs (shown by the app). */
    public volatile int price = 10;
    /** Each user's queries, newest first. */
    public final Map<String, List<JSONObject>> history = new LinkedHashMap<>();
    /** Phones each user watches for the phone-on list. */
    public final Map<String, Set<String>> watched = new LinkedHashMap<>();
    /** Opened bodies of deleteHistory, in order. */
    public final List<JSONObject> deletions = new ArrayList<>();
    /** The bill permission code of each user, by phone. */
    public final Map<String, String> qxm = new LinkedHashMap<>();
    public final List<Bill> bills = new ArrayList<>();
    /** Each user's archived persons: {id, sname, phone, type, org, glrId, endtime, frequency, permissionFlag, permissionPersonName, intime}. */
    public final Map<String, List<JSONObject>> archives = new LinkedHashMap<>();
    /** Persons each user may authorise. */
    public volatile int permissionQuota = 10;
    public volatile String permissionEndTime = "2099-12-31";
    /** Each user's warnings, newest first: {warnName, warnUserPhone, warnContent, warnTime, warnType, signTime, isRead}. */
    public final Map<String, List<JSONObject>> warnings = new LinkedHashMap<>();
    private int nextId = 1;

    private DetectApi(State state) {
        this.state = state;
        Phone phone = new Phone();
        phone.brand = "HUAWEI";
        phone.ver = "Mate 40";
        phone.imsi = "460001234567890";
        phone.forwardTo = "13900000002";
        phones.put("13900000001", phone);
        Phone off = new Phone();
        off.on = false;
        off.brand = "Xiaomi";
        off.ver = "12";
        off.imsi = "460011234567891";
        phones.put("13900000003", off);
        qxm.put(AuthApi.DEMO_PHONE, "QX0001");
        addPerson(AuthApi.DEMO_PHONE, "张三", "13700000001", "重点");
        warn(AuthApi.DEMO_PHONE, "13700000001", "出现在火车站", "位置预警");
        warn(AuthApi.DEMO_PHONE, "13700000001", "深夜出行", "轨迹预警");
    }

    public static void register(ServerStandIn server) {
        DetectApi api = new DetectApi(server.state);
        running = api;
        int port = ServerStandIn.POLICE_PORT;
        server.route(port, "/detect/detectHistory", api::detectHistory);
        server.route(port, "/detect/queryPhoneStatus", api::queryPhoneStatus);
        server.route(port, "/detect/detectStatus", api::detectStatus);
        server.route(port, "/detect/deleteHistory", api::deleteHistory);
        server.route(port, "/menu/zdqx", api::zdqx);
        server.route(port, "/order/orderList", api::orderList);
        server.route(port, "/order/uploadOrder", api::uploadOrder);
        server.route(port, "/order/listOrder", api::listOrder);
        server.route(port, "/order/countOrder", api::countOrder);
        server.route(port, "/warning/wraningList", api::wraningList);
        server.route(port, "/sign/signList", api::signList);
        server.route(port, "/warning/preWraningList", api::preWraningList);
        server.route(port, "/warning/preWraningSearchList", api::preWraningList);
        server.route(port, "/archive/queryList", api::archiveList);
        server.route(port, "/archive/add", api::archiveAdd);
    }

    /** The area's state on the running server. */
    public static DetectApi get() {
        ServerStandIn.start();
        return running;
    }

    // ---------------------------------------------------------------- detection

    /** detectHistory, JSON {userId, page, pageSize}: {code, msg, remain, price, data: the user's queries}. */
    private synchronized String detectHistory(Request r) {
        JSONObject body = r.json();
        String user = text(body.getString("userId"));
        JSONObject answer = ok();
        answer.put("remain", queriesLeft.getOrDefault(user, FREE_QUERIES));
        answer.put("price", price);
        answer.put("data", page(history.getOrDefault(user, new ArrayList<>()), body.getIntValue("page"), body.getIntValue("pageSize")));
        return answer.toJSONString();
    }

    /**
     * queryPhoneStatus, JSON {userId, phone}: spends a query and detects the phone: a phone that is
     * on answers its brand, version, IMSI and forwarding (tcCallState "1" forwarded, "0" not); an
     * unknown or switched-off phone fails (tcErr "1"). 201 when no query is left.
     */
    private synchronized String queryPhoneStatus(Request r) {
        JSONObject body = r.json();
        String user = text(body.getString("userId"));
        String number = text(body.getString("phone"));
        int left = queriesLeft.getOrDefault(user, FREE_QUERIES);
        if (user.isEmpty() || left <= 0) {
            return fail(201, "查询次数不足").toJSONString();
        }
        queriesLeft.put(user, left - 1);
        Phone phone = phones.get(number);
        JSONObject record = new JSONObject(true);
        record.put("pPhone", number);
        boolean reached = phone != null && phone.on;
        record.put("tcCallState", reached && !phone.forwardTo.isEmpty() ? "1" : "0");
        record.put("tcErr", reached ? "0" : "1");
        record.put("tcBrand", reached ? phone.brand : "");
        record.put("tcVer", reached ? phone.ver : "");
        record.put("tcImsi", reached ? phone.imsi : "");
        record.put("tcCallPhone", reached ? phone.forwardTo : "");
        record.put("tcTime", now());
        record.put("intime", now());
        history.computeIfAbsent(user, u -> new ArrayList<>()).add(0, record);
        watched.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(number);
        return ok().toJSONString();
    }

    /** detectStatus, JSON {userId}: the phones the user watches, {phoneNum, lastUpdateTime, phoneState 开机/关机}. */
    private synchronized String detectStatus(Request r) {
        String user = text(r.json().getString("userId"));
        JSONArray data = new JSONArray();
        for (String number : watched.getOrDefault(user, new LinkedHashSet<>())) {
            Phone phone = phones.get(number);
            JSONObject row = new JSONObject(true);
            row.put("phoneNum", number);
            row.put("lastUpdateTime", phone == null ? "" : phone.updated);
            row.put("phoneState", phone != null && phone.on ? "开机" : "关机");
            data.add(row);
        }
        JSONObject answer = ok();
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** deleteHistory, envelope {name, userId, phone}: kept in deletions, the phone leaves the user's watch list; sealed {code, msg}. */
    private synchronized String deleteHistory(Request r) {
        JSONObject body = r.opened();
        deletions.add(body);
        watched.getOrDefault(text(body.getString("userId")), new LinkedHashSet<>()).remove(text(body.getString("phone")));
        JSONObject answer = ok();
        answer.put("msg", "删除成功");
        return Envelope.seal(answer);
    }

    // ---------------------------------------------------------------- bills

    /** ZDQX (GET) ?username&phone: {code, data: {userqxm}}, userqxm "" for a user without bill permission. */
    private synchronized String zdqx(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("userqxm", qxm.getOrDefault(text(r.param("phone")), ""));
        JSONObject answer = ok();
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** orderList (GET) ?qxm&page&pageSize[&keyword]: the bills of that code, newest first, whose name holds the keyword. */
    private synchronized String orderList(Request r) {
        String code = text(r.param("qxm"));
        if (code.isEmpty() || !qxm.containsValue(code)) {
            return fail(201, "无权限").toJSONString();
        }
        String keyword = text(r.param("keyword"));
        List<JSONObject> rows = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.qxm.equals(code) && bill.fileName.contains(keyword)) {
                rows.add(0, billRow(bill));
            }
        }
        JSONObject answer = ok();
        answer.put("data", page(rows, number(r.param("page")), number(r.param("pageSize"))));
        return answer.toJSONString();
    }

    private static JSONObject billRow(Bill bill) {
        JSONObject row = new JSONObject(true);
        row.put("id", bill.id);
        row.put("fileName", bill.fileName);
        row.put("status", bill.trades.isEmpty() ? "2" : "1");
        row.put("intime", bill.intime);
        String min = "", max = "";
        for (JSONObject trade : bill.trades) {
            String day = trade.getString("tradeTime").substring(0, 10);
            min = min.isEmpty() || day.compareTo(min) < 0 ? day : min;
            max = day.compareTo(max) > 0 ? day : max;
        }
        row.put("minDate", min);
        row.put("maxDate", max);
        return row;
    }

    /** uploadOrder, multipart {qxm, fileName, file}: analyses the file into a bill of that code; {code, msg}. */
    private synchronized String uploadOrder(Request r) {
        String code = utf8(WalkieApi.part(r, "qxm"));
        String name = utf8(WalkieApi.part(r, "fileName"));
        byte[] file = WalkieApi.part(r, "file");
        if (code.isEmpty() || !qxm.containsValue(code)) {
            return fail(201, "无权限").toJSONString();
        }
        if (file == null || name.isEmpty()) {
            return fail(202, "文件为空").toJSONString();
        }
        addBill(code, name, utf8(file));
        return ok().toJSONString();
    }

    /** Analyses {@code text} into a bill of code {@code qxm} (see the top) and keeps it. */
    public synchronized Bill addBill(String qxm, String fileName, String text) {
        Bill bill = new Bill(nextId++, qxm, fileName);
        for (String line : text.split("\r?\n")) {
            String[] f = line.split(",");
            try {
                if (f.length == 6 && f[0].trim().length() >= 10 && List.of("收入", "支出", "其他").contains(f[4].trim())) {
                    JSONObject trade = new JSONObject(true);
                    trade.put("tradeTime", f[0].trim());
                    trade.put("df_name", f[1].trim());
                    trade.put("df_account", f[2].trim());
                    trade.put("bf_account", f[3].trim());
                    trade.put("trend", f[4].trim());
                    trade.put("amount", new BigDecimal(f[5].trim()));
                    bill.trades.add(trade);
                }
            } catch (NumberFormatException e) {
                // not a trade line
            }
        }
        bills.add(bill);
        return bill;
    }

    /**
     * listOrder, JSON {billId, page, pageSize, orderBy, keyword, minDate, maxDate, minAmount,
     * maxAmount, trend[], minFreq, maxFreq}: the bill's trades within the filters (keyword: the
     * counterpart's name or account), newest first ("时间"), or per pair of accounts with their
     * count and sum, most trades first ("次数", filtered by frequency).
     */
    private synchronized String listOrder(Request r) {
        JSONObject body = r.json();
        Bill bill = null;
        for (Bill b : bills) {
            bill = b.id == body.getIntValue("billId") ? b : bill;
        }
        if (bill == null) {
            return fail(201, "账单不存在").toJSONString();
        }
        String keyword = text(body.getString("keyword"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject trade : filter(bill.trades, body)) {
            if (trade.getString("df_name").contains(keyword) || trade.getString("df_account").contains(keyword)) {
                rows.add(trade);
            }
        }
        rows.sort((a, b) -> b.getString("tradeTime").compareTo(a.getString("tradeTime")));
        if ("次数".equals(body.getString("orderBy"))) {
            Map<String, JSONObject> pairs = new LinkedHashMap<>();
            for (JSONObject trade : rows) {
                JSONObject pair = pairs.computeIfAbsent(trade.getString("bf_account") + "|" + trade.getString("df_account"), k -> {
                    JSONObject p = new JSONObject(true);
                    p.put("df_name", trade.getString("df_name"));
                    p.put("df_account", trade.getString("df_account"));
                    p.put("bf_account", trade.getString("bf_account"));
                    p.put("count", 0);
                    p.put("amount", BigDecimal.ZERO);
                    return p;
                });
                pair.put("count", pair.getIntValue("count") + 1);
                pair.put("amount", pair.getBigDecimal("amount").add(trade.getBigDecimal("amount")));
            }
            Integer minFreq = body.getInteger("minFreq");
            Integer maxFreq = body.getInteger("maxFreq");
            rows = new ArrayList<>();
            for (JSONObject pair : pairs.values()) {
                int count = pair.getIntValue("count");
                if ((minFreq == null || count >= minFreq) && (maxFreq == null || count <= maxFreq)) {
                    rows.add(pair);
                }
            }
            rows.sort((a, b) -> b.getIntValue("count") - a.getIntValue("count"));
        }
        JSONObject answer = ok();
        answer.put("data", page(rows, body.getIntValue("page"), body.getIntValue("pageSize")));
        return answer.toJSONString();
    }

    /** countOrder, JSON {bfAccount, dfAccount, minAmount, maxAmount, minDate, maxDate, trend[]}: the trades between the two accounts in every bill, newest first. */
    private synchronized String countOrder(Request r) {
        JSONObject body = r.json();
        List<JSONObject> rows = new ArrayList<>();
        for (Bill bill : bills) {
            for (JSONObject trade : filter(bill.trades, body)) {
                if (trade.getString("bf_account").equals(body.getString("bfAccount"))
                        && trade.getString("df_account").equals(body.getString("dfAccount"))) {
                    rows.add(trade);
                }
            }
        }
        rows.sort((a, b) -> b.getString("tradeTime").compareTo(a.getString("tradeTime")));
        JSONObject answer = ok();
        answer.put("data", rows);
        return answer.toJSONString();
    }

    /** The trades within the dates (by day), amounts (a missing bound is open) and flows (none given: all) of {@code body}. */
    private static List<JSONObject> filter(List<JSONObject> trades, JSONObject body) {
        String minDate = text(body.getString("minDate"));
        String maxDate = text(body.getString("maxDate"));
        BigDecimal min = body.getBigDecimal("minAmount");
        BigDecimal max = body.getBigDecimal("maxAmount");
        JSONArray trend = body.getJSONArray("trend");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject trade : trades) {
            String day = trade.getString("tradeTime").substring(0, 10);
            BigDecimal amount = trade.getBigDecimal("amount");
            if ((minDate.isEmpty() || day.compareTo(minDate) >= 0) && (maxDate.isEmpty() || day.compareTo(maxDate) <= 0)
                    && (min == null || amount.compareTo(min) >= 0) && (max == null || amount.compareTo(max) <= 0)
                    && (trend == null || trend.isEmpty() || trend.contains(trade.getString("trend")))) {
                rows.add(trade);
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- warnings

    /**
     * Adds a warning about {@code person} (a phone in the user's archive, or any number) to the
     * warnings of {@code user}; returns it.
     */
    public synchronized JSONObject warn(String user, String person, String content, String type) {
        String name = person;
        for (JSONObject archived : archives.getOrDefault(user, new ArrayList<>())) {
            name = archived.getString("phone").equals(person) ? archived.getString("sname") : name;
        }
        JSONObject warning = new JSONObject(true);
        warning.put("warnName", name);
        warning.put("warnUserPhone", person);
        warning.put("warnContent", content);
        warning.put("warnTime", now());
        warning.put("warnType", type);
        warning.put("signTime", "");
        warning.put("isRead", "0");
        warnings.computeIfAbsent(user, u -> new ArrayList<>()).add(0, warning);
        return warning;
    }

    /** wraningList, form {userPhone, page, rows, warnUserPhone, selectWarnType, clientType}: {code, msg, warnNum, data}. */
    private synchronized String wraningList(Request r) {
        List<JSONObject> rows = personWarnings(text(r.param("userPhone")), text(r.param("warnUserPhone")),
                w -> text(r.param("selectWarnType")).isEmpty() || w.getString("warnType").equals(r.param("selectWarnType")));
        JSONObject answer = ok();
        answer.put("warnNum", rows.size());
        answer.put("data", page(rows, number(r.param("page")), number(r.param("rows"))));
        return answer.toJSONString();
    }

    /** signList, header token, form {userId, page, rows[, warnUserPhone]}: {code, msg, noReadCount, data}; 401 when the token is not the user's. */
    private synchronized String signList(Request r) {
        String user = text(r.param("userId"));
        State.User account = state.user(user);
        if (account == null || account.token.isEmpty() || !account.token.equals(r.header("token"))) {
            return fail(401, "登录已失效").toJSONString();
        }
        List<JSONObject> rows = personWarnings(user, text(r.param("warnUserPhone")), w -> true);
        int unread = 0;
        for (JSONObject row : rows) {
            unread += "1".equals(row.getString("isRead")) ? 0 : 1;
        }
        JSONObject answer = ok();
        answer.put("noReadCount", unread);
        answer.put("data", page(rows, number(r.param("page")), number(r.param("rows"))));
        return answer.toJSONString();
    }

    private List<JSONObject> personWarnings(String user, String person, Predicate<JSONObject> also) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : warnings.getOrDefault(user, new ArrayList<>())) {
            if ((person.isEmpty() || w.getString("warnUserPhone").equals(person)) && also.test(w)) {
                rows.add(w);
            }
        }
        return rows;
    }

    /** preWraningList / preWraningSearchList, form {userId, page, rows[, warnName]}: the user's archived persons {warnName, warnPhone, warnType, intime}, by name. */
    private synchronized String preWraningList(Request r) {
        String name = text(r.param("warnName"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject person : archives.getOrDefault(text(r.param("userId")), new ArrayList<>())) {
            if (person.getString("sname").contains(name)) {
                JSONObject row = new JSONObject(true);
                row.put("warnName", person.getString("sname"));
                row.put("warnPhone", person.getString("phone"));
                row.put("warnType", person.getString("type"));
                row.put("intime", person.getString("intime"));
                rows.add(0, row);
            }
        }
        JSONObject answer = ok();
        answer.put("data", page(rows, number(r.param("page")), number(r.param("rows"))));
        return answer.toJSONString();
    }

    // ---------------------------------------------------------------- archives

    /**
     * archive/queryList (GET) ?page&limit&id&sname&orgArray&labelArray: the user's persons whose
     * name or phone holds sname, of one of the labels and organisations given (","-separated):
     * ManagerResponseBean {code, msg, count, data, userPermissionCount, permissionCount, permissionEndTime}.
     */
    private synchronized String archiveList(Request r) {
        String key = text(r.param("sname"));
        List<String> labels = list(r.param("labelArray"));
        List<String> orgs = list(r.param("orgArray"));
        List<JSONObject> all = archives.getOrDefault(text(r.param("id")), new ArrayList<>());
        List<JSONObject> rows = new ArrayList<>();
        int permitted = 0;
        for (JSONObject person : all) {
            permitted += person.getIntValue("permissionFlag") == 0 ? 0 : 1;
            if ((person.getString("sname").contains(key) || person.getString("phone").contains(key))
                    && (labels.isEmpty() || labels.contains(person.getString("type")))
                    && (orgs.isEmpty() || orgs.contains(person.getString("org")))) {
                rows.add(0, person);
            }
        }
        JSONObject answer = ok();
        answer.put("count", rows.size());
        answer.put("data", page(rows, number(r.param("page")), number(r.param("limit"))));
        answer.put("userPermissionCount", permissionQuota);
        answer.put("permissionCount", permitted);
        answer.put("permissionEndTime", permissionEndTime);
        return answer.toJSONString();
    }

    /** archive/add, form {id, sname, phone, type}: adds the person to the user's archive; 201 when the phone is there already. */
    private synchronized String archiveAdd(Request r) {
        String user = text(r.param("id"));
        String phone = text(r.param("phone"));
        List<JSONObject> list = archives.computeIfAbsent(user, u -> new ArrayList<>());
        for (JSONObject person : list) {
            if (person.getString("phone").equals(phone)) {
                return fail(201, "该人员已在档案中").toJSONString();
            }
        }
        addPerson(user, text(r.param("sname")), phone, text(r.param("type")));
        return ok().toJSONString();
    }

    /** Adds a person to the archive of {@code user}; returns the record. */
    public synchronized JSONObject addPerson(String user, String sname, String phone, String type) {
        JSONObject person = new JSONObject(true);
        person.put("id", nextId++);
        person.put("sname", sname);
        person.put("phone", phone);
        person.put("type", type);
        person.put("org", "");
        person.put("glrId", user);
        person.put("endtime", "");
        person.put("frequency", "");
        person.put("permissionFlag", 0);
        person.put("permissionPersonName", "");
        person.put("intime", now());
        archives.computeIfAbsent(user, u -> new ArrayList<>()).add(person);
        return person;
    }

    // ---------------------------------------------------------------- helpers

    /** Page {@code page} (from 1; 0 counts as 1) of {@code size} rows (0: all). */
    private static List<JSONObject> page(List<JSONObject> rows, int page, int size) {
        if (size <= 0) {
            return new ArrayList<>(rows);
        }
        int from = (Math.max(1, page) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JSONObject ok() {
        return fail(200, "成功");
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static List<String> list(String text) {
        List<String> list = new ArrayList<>();
        for (String s : text(text).split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String utf8(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
