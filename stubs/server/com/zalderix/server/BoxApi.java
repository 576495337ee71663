// Part of the server stand-in (see ServerStandIn): the phone-box service the box helper
// (police.mine.boxhelper) calls with GET, header token:
// - box service over HTTPS, port 19501 (api.example, box.example, service.example, device-api.example):
//   /box/getDevList, /box/bind, /box/unBind, /box/shareQr, /box/listTask, /taskHist/addPwdByDevId;
// - device service over plain HTTP, port 33680 (box.example, device-api.example): /redBox/getVbat.php (battery as
//   plain "80%"), /redBox/getIP.php (the box's address, plain text).
// State: the boxes (number, battery, address, on/off, install tasks), each with its device
// (BoxDevice, listening on its address, port 6666, while on), and the boxes bound to each phone.
// Boxes: BX001 (80%), BX002 (15%), BX003 (off). A box's share code is a QR code of {"devNo":...},
// the text the app's scan reads when binding.
// The box helper opens from its home-menu entry (menuEntry()), a plugin entry of the menu the log-in
// hands out (State).
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class BoxApi {
    public static final int BOX_PORT = 19501;
    public static final int DEVICE_PORT = 33680;

    private static BoxApi running;

    /** One box: its number, battery (percent), address, whether it is on, and its tasks, newest first. */
    public static final class Box {
        public final String devNo;
        public final String ip;
        public volatile int battery;
        public volatile boolean on;
        public final List<JSONObject> tasks = new ArrayList<>();
        public BoxDevice device;

        Box(String devNo, String ip, int battery) {
            this.devNo = devNo;
            this.ip = ip;
            this.battery = battery;
        }
    }

    private final State state;
    public final Map<String, Box> boxes = new LinkedHashMap<>();
    /** The boxes bound to each phone, in binding order. */
    public final Map<String, Set<String>> bound = new LinkedHashMap<>();
    private int nextTaskId = 1;

    private BoxApi(State state) {
        this.state = state;
        add("BX001", 80).device.powerOn();
        add("BX002", 15).device.powerOn();
        add("BX003", 60);
    }

    public static BoxApi get() {
        return running;
    }

    public static void register(ServerStandIn server) {
        BoxApi api = new BoxApi(server.state);
        running = api;
        server.route(BOX_PORT, "/box/getDevList", api::devList);
        server.route(BOX_PORT, "/box/bind", api::bind);
        server.route(BOX_PORT, "/box/unBind", api::unbind);
        server.route(BOX_PORT, "/box/shareQr", api::shareQr);
        server.route(BOX_PORT, "/box/listTask", api::listTask);
        server.route(BOX_PORT, "/taskHist/addPwdByDevId", api::addPwd);
        server.route(DEVICE_PORT, "/redBox/getVbat.php", api::battery);
        server.route(DEVICE_PORT, "/redBox/getIP.php", api::address);
    }

    /**
     * The box helper's home-menu entry: a plugin entry whose screen is built into the app
     * (MainActivity opens it), in the menu the log-in hands out (State).
     */
    public static JSONObject menuEntry() {
        JSONObject entry = new JSONObject(true);
        entry.put("kind", "chajian");
        entry.put("available", "1");
        entry.put("name", "盒子助手");
        entry.put("showName", "盒子助手");
        entry.put("url", "");
        entry.put("callUrl", "");
        entry.put("endTime", "");
        entry.put("number", "10");
        entry.put("activityName", "com.zalderix.police.mine.boxhelper.BoxHelperHomePage");
        entry.put("pluginName", "");
        entry.put("pluginVer", "");
        entry.put("apkurl", "");
        entry.put("notAvailableImg", "");
        return entry;
    }

    /** Adds a box (off) with its device, on the next loopback address. */
    public synchronized Box add(String devNo, int battery) {
        Box box = new Box(devNo, "127.0.0." + (boxes.size() + 1), battery);
        box.device = new BoxDevice(this, box);
        boxes.put(devNo, box);
        return box;
    }

    // ---------------------------------------------------------------- box service

    /** getDevList ?userPhone&appName: {code, data:[{devNo, state "1" on / "0" off}]}. */
    private synchronized String devList(Request r) {
        String phone = user(r, "userPhone");
        if (phone == null) {
            return answer(401, "请重新登录").toJSONString();
        }
        JSONArray data = new JSONArray();
        for (String devNo : bound.getOrDefault(phone, Set.of())) {
            JSONObject item = new JSONObject(true);
            item.put("devNo", devNo);
            item.put("state", boxes.get(devNo).on ? "1" : "0");
            data.add(item);
        }
        JSONObject answer = answer(200, "成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** bind ?phone&devNo&appName: binds a known box to the phone. */
    private synchronized String bind(Request r) {
        String phone = user(r, "phone");
        if (phone == null) {
            return answer(401, "请重新登录").toJSONString();
        }
        if (!boxes.containsKey(r.param("devNo"))) {
            return answer(201, "设备不存在").toJSONString();
        }
        bound.computeIfAbsent(phone, p -> new LinkedHashSet<>()).add(r.param("devNo"));
        return answer(200, "绑定成功").toJSONString();
    }

    /** unBind ?phone&devNo. */
    private synchronized String unbind(Request r) {
        String phone = user(r, "phone");
        if (phone == null) {
            return answer(401, "请重新登录").toJSONString();
        }
        Set<String> mine = bound.get(phone);
        if (mine == null || !mine.remove(r.param("devNo"))) {
            return answer(201, "未绑定该设备").toJSONString();
        }
        return answer(200, "解绑成功").toJSONString();
    }

    /** shareQr ?devNo: {code, data:{base64Image}}, a PNG QR code of {"devNo":...}. */
    private synchronized String shareQr(Request r) throws Exception {
        Box box = boxes.get(r.param("devNo"));
        if (box == null) {
            return answer(201, "设备不存在").toJSONString();
        }
        JSONObject code = new JSONObject();
        code.put("devNo", box.devNo);
        BitMatrix matrix = new QRCodeWriter().encode(code.toJSONString(), BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JSONObject data = new JSONObject();
        data.put("base64Image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        JSONObject answer = answer(200, "成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /**
     * listTask ?page&rows&userPhone&devNo: the box's tasks for that user, newest first:
     * {id, phone, peizhiState, hongniState, intime, os, sensitivePerson (the user's archive of the
     * phone, JSON text, from DetectApi, or "")}.
     */
    private synchronized String listTask(Request r) {
        String phone = user(r, "userPhone");
        Box box = boxes.get(r.param("devNo"));
        if (phone == null || box == null) {
            return answer(201, phone == null ? "请重新登录" : "设备不存在").toJSONString();
        }
        int page = Integer.parseInt(r.param("page"));
        int rows = Integer.parseInt(r.param("rows"));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject task : box.tasks) {
            if (phone.equals(task.getString("userPhone"))) {
                mine.add(task);
            }
        }
        JSONArray data = new JSONArray();
        for (JSONObject task : mine.subList(Math.min(mine.size(), (page - 1) * rows), Math.min(mine.size(), page * rows))) {
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"id", "phone", "peizhiState", "hongniState", "intime", "os"}) {
                item.put(key, task.get(key));
            }
            item.put("sensitivePerson", archive(phone, task.getString("phone")));
            data.add(item);
        }
        JSONObject answer = answer(200, "成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** addPwdByDevId ?hzId&pwd: the screen-lock password of the phone in the box's running task. */
    private synchronized String addPwd(Request r) {
        Box box = boxes.get(r.param("hzId"));
        JSONObject task = box == null || box.tasks.isEmpty() ? null : box.tasks.get(0);
        if (task == null || !"running".equals(task.getString("step"))) {
            return answer(201, "设备无进行中的任务").toJSONString();
        }
        task.put("pwd", r.param("pwd"));
        return answer(200, "上传成功").toJSONString();
    }

    // ---------------------------------------------------------------- device service

    /** getVbat.php ?id: "80%", or "" for an unknown or switched-off box. */
    private synchronized String battery(Request r) {
        Box box = boxes.get(r.param("id"));
        return box == null || !box.on ? "" : box.battery + "%";
    }

    /** getIP.php ?type=ip_x86&id: the box's address, or "" for an unknown or switched-off box. */
    private synchronized String address(Request r) {
        Box box = boxes.get(r.param("id"));
        return box == null || !box.on ? "" : box.ip;
    }

    // ---------------------------------------------------------------- the boxes' side

    /** The box started a task: {@code phone} (system {@code os}) was put in it for {@code userPhone}. */
    public synchronized void startTask(Box box, String userPhone, String phone, String os) {
        JSONObject task = new JSONObject(true);
        task.put("id", String.valueOf(nextTaskId++));
        task.put("userPhone", userPhone);
        task.put("phone", phone);
        task.put("os", os);
        task.put("peizhiState", "0");
        task.put("hongniState", "0");
        task.put("intime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        task.put("step", "running");
        task.put("pwd", "");
        box.tasks.add(0, task);
    }

    /** The box ended its running task, installed or not. */
    public synchronized void endTask(Box box, boolean installed) {
        if (!box.tasks.isEmpty() && "running".equals(box.tasks.get(0).getString("step"))) {
            box.tasks.get(0).put("step", "done");
            box.tasks.get(0).put("peizhiState", installed ? "1" : "0");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The phone of parameter {@code name} when its user is known and the token header is theirs, else null. */
    private String user(Request r, String name) {
        State.User user = state.user(r.param(name));
        return user != null && !user.token.isEmpty() && user.token.equals(r.header("token")) ? user.phone : null;
    }

    private static String archive(String user, String phone) {
        DetectApi detect = DetectApi.get();
        if (detect == null) {
            return "";
        }
        synchronized (detect) {
            for (JSONObject person : detect.archives.getOrDefault(user, List.of())) {
                if (phone.equals(person.getString("phone"))) {
                    return person.toJSONString();
                }
            }
        }
        return "";
    }

    private static JSONObject answer(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
