// Part of the server stand-in (see ServerStandIn): the post-house flavour's servers.
// - The police server's pinganyi/register (query a/b: the app's envelope around the form text
//   phone, name, dw, yyb, company, sign): makes the phone a post-house account; plain {code, msg}.
// - The waybill tracking server (ScanImpl, setting posthouse.tracking, http://127.0.0.1:15678/tracking/):
//   scan takes an UpLoadMd JSON (a parcel scanned at a place), alarm a multipart report of an
//   abnormal parcel (alarmInfo, the same JSON with its remark, and up to five photos "file").
// Both keep what they took (scans, alarms) for tests and testers to read.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosthouseApi {
    /** Port of the tracking server (ScanImpl's default http://127.0.0.1:15678/tracking/). */
    public static final int TRACKING_PORT = 15678;
    private static PosthouseApi running;

    private final State state;
    /** The scans taken, in order: the UpLoadMd JSON. */
    public final List<JSONObject> scans = new ArrayList<>();
    /** The alarms taken, in order: alarmInfo with "files" (photo name to size in bytes). */
    public final List<JSONObject> alarms = new ArrayList<>();

    private PosthouseApi(State state) {
        this.state = state;
    }

    public static PosthouseApi get() {
        return running;
    }

    public static void register(ServerStandIn server) {
        PosthouseApi api = new PosthouseApi(server.state);
        running = api;
        server.route(ServerStandIn.POLICE_PORT, "/pinganyi/register", api::register);
        server.route(TRACKING_PORT, false, "/tracking/scan", api::scan);
        server.route(TRACKING_PORT, false, "/tracking/alarm", api::alarm);
    }

    /** register: every field is needed; a phone registers once. */
    private String register(Request r) {
        Map<String, String> form = ServerStandIn.parseForm(Envelope.open(r.param("a"), r.param("b")));
        for (String field : new String[]{"phone", "name", "dw", "yyb", "company"}) {
            if (form.getOrDefault(field, "").isEmpty()) {
                return MineApi.answer(202, "信息不完整", null);
            }
        }
        synchronized (state) {
            State.User user = state.user(form.get("phone"));
            if (user != null && !user.yyb.isEmpty()) {
                return MineApi.answer(201, "该手机号已注册", null);
            }
            if (user == null) {
                user = state.addUser(form.get("phone"));
            }
            user.name = form.get("name");
            user.yyb = form.get("yyb");
            user.company = form.get("company");
        }
        return MineApi.answer(200, "注册成功", null);
    }

    /** scan: a parcel with its number and courier, at a place; a number is taken once. */
    private synchronized String scan(Request r) {
        JSONObject scan = r.json();
        if (scan == null || empty(scan, "trackingNo") || empty(scan, "dw") || empty(scan, "lon") || empty(scan, "lat")) {
            return MineApi.answer(202, "面单信息不完整", null);
        }
        for (JSONObject taken : scans) {
            if (taken.getString("trackingNo").equals(scan.getString("trackingNo"))) {
                return MineApi.answer(201, "该单号已上传", null);
            }
        }
        scans.add(scan);
        return MineApi.answer(200, "上传成功", null);
    }

    /** alarm: the report needs its number and at least one photo. */
    private synchronized String alarm(Request r) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fields = new LinkedHashMap<>();
        MineApi.parts(r, files, fields);
        JSONObject info = fields.containsKey("alarmInfo") ? JSON.parseObject(fields.get("alarmInfo")) : null;
        if (info == null || empty(info, "trackingNo")) {
            return MineApi.answer(202, "请填写异常单号", null);
        }
        if (files.isEmpty()) {
            return MineApi.answer(203, "请上传异常单图片", null);
        }
        JSONObject sizes = new JSONObject(true);
        files.forEach((name, bytes) -> sizes.put(name, bytes.length));
        info.put("files", sizes);
        alarms.add(info);
        return MineApi.answer(200, "报警成功", null);
    }

    private static boolean empty(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null || value.isEmpty();
    }
}
