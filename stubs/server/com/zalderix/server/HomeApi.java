// Part of the server stand-in (see ServerStandIn): the home page's endpoints on the police server
// (okhttp.Constant): module-use reports (menuClick) and the use history built from them
// (historyList), how long a module was used (stayTime), the user's home menu (saveMenu), banner
// clicks (collectClick), the notices of the home
// marquee (getNotifyInfo) and the detection gift (detectSend). Requests and answers use the a/b
// envelope where the app's callers use it. Writes carry the session token of the sign-in (header
// "token"); one that is not the user's current token is refused (401) and nothing is kept.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeApi {
    /** One module-use report. */
    public static final class Use {
        public final String userId;
        public final String moduleName;
        public final String source;
        public final long time = System.currentTimeMillis();

        public Use(String userId, String moduleName, String source) {
            this.userId = userId;
            this.moduleName = moduleName;
            this.source = source;
        }
    }

    private static HomeApi instance;

    private final State state;
    /** Every menuClick kept, in order. */
    public final List<Use> uses = new ArrayList<>();
    /** Every stayTime report kept ({userId, moduleName, stayTime, source}), in order. */
    public final List<JSONObject> stays = new ArrayList<>();
    /** The home menu each phone saved last ({phone, menu, appName, userId}). */
    public final Map<String, JSONObject> savedMenus = new LinkedHashMap<>();
    /** Clicks per promotion: key "type:activityId" (type "1" banner, "2" pop-up). */
    public final Map<String, Integer> promotionClicks = new LinkedHashMap<>();
    /** The notices the home marquee shows ({content}), newest first. */
    public final JSONArray notices = new JSONArray();
    /** Phones that took the detection gift. */
    public final Set<String> giftTaken = new LinkedHashSet<>();

    private HomeApi(State state) {
        this.state = state;
        JSONObject notice = new JSONObject(true);
        notice.put("content", "系统将于本周日凌晨维护");
        notices.add(notice);
    }

    /** The running server's home state. */
    public static synchronized HomeApi get() {
        ServerStandIn.start();
        return instance;
    }

    public static void register(ServerStandIn server) {
        HomeApi api = new HomeApi(server.state);
        synchronized (HomeApi.class) {
            instance = api;
        }
        int port = ServerStandIn.POLICE_PORT;
        server.route(port, "/menu/menuClick", api::menuClick);
        server.route(port, "/menu/historyList", api::historyList);
        server.route(port, "/menu/stayTime", api::stayTime);
        server.route(port, "/menu/saveMenu", api::saveMenu);
        server.route(port, "/banner/collectClick", api::collectClick);
        server.route(port, "/notify/getNotifyInfo", api::notifyInfo);
        server.route(port, "/detect/detectSend", api::detectSend);
    }

    /** The modules {@code userId} used, each once, the last used first. */
    public synchronized List<String> history(String userId) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = uses.size() - 1; i >= 0; i--) {
            if (uses.get(i).userId.equals(userId)) {
                names.add(uses.get(i).moduleName);
            }
        }
        return new ArrayList<>(names);
    }

    /** menuClick, envelope {userId (open id), moduleName, source}: the use is kept. */
    private String menuClick(Request request) {
        JSONObject body = request.opened();
        State.User user = signedIn(request, state.userByOpenid(body.getString("userId")));
        if (user == null) {
            return Envelope.seal(answer(401, "请重新登录"));
        }
        synchronized (this) {
            uses.add(new Use(user.openid(), text(body.getString("moduleName")), text(body.getString("source"))));
        }
        return Envelope.seal(answer(200, "ok"));
    }

    /** historyList, envelope {userId}: {code, data: the modules used, the last used first}. */
    private String historyList(Request request) {
        String userId = text(request.opened().getString("userId"));
        JSONObject answer = answer(200, "ok");
        answer.put("data", history(userId));
        return Envelope.seal(answer);
    }

    /** stayTime, envelope {userId, moduleName, stayTime (ms), source}: kept. */
    private String stayTime(Request request) {
        JSONObject body = request.opened();
        if (signedIn(request, state.userByOpenid(body.getString("userId"))) == null) {
            return Envelope.seal(answer(401, "请重新登录"));
        }
        synchronized (this) {
            stays.add(body);
        }
        System.out.println("[server stand-in] stay time of " + body.getString("moduleName") + ": " + body.getString("stayTime") + " ms");
        return Envelope.seal(answer(200, "ok"));
    }

    /** saveMenu, envelope {phone, menu "[numbers…]", appName, userId}: the phone's menu is replaced. */
    private String saveMenu(Request request) {
        JSONObject body = request.opened();
        if (signedIn(request, state.user(body.getString("phone"))) == null) {
            return Envelope.seal(answer(401, "请重新登录"));
        }
        synchronized (this) {
            savedMenus.put(body.getString("phone"), body);
        }
        return Envelope.seal(answer(200, "保存成功"));
    }

    /** collectClick, envelope {userId, phone, type, activityId}: the promotion's count goes up. */
    private String collectClick(Request request) {
        JSONObject body = request.opened();
        synchronized (this) {
            promotionClicks.merge(body.getString("type") + ":" + body.getString("activityId"), 1, Integer::sum);
        }
        return Envelope.seal(answer(200, "ok"));
    }

    /** getNotifyInfo (GET): {code, data: the notices}. */
    private String notifyInfo(Request request) {
        JSONObject answer = answer(200, "ok");
        synchronized (this) {
            answer.put("data", JSON.parseArray(notices.toJSONString()));
        }
        return answer.toJSONString();
    }

    /**
     * detectSend, JSON {a, b} of {userId: phone, status}: status "festivalCode" asks whether the
     * gift is there (200 until taken, else 201); "festival" takes it (numberAdd detections, once).
     */
    private String detectSend(Request request) {
        JSONObject sealed = request.json();
        JSONObject body = JSON.parseObject(Envelope.open(sealed.getString("a"), sealed.getString("b")));
        String phone = text(body.getString("userId"));
        if (signedIn(request, state.user(phone)) == null) {
            return Envelope.seal(answer(401, "请重新登录"));
        }
        synchronized (this) {
            boolean taken = giftTaken.contains(phone);
            if ("festival".equals(body.getString("status"))) {
                if (taken) {
                    return Envelope.seal(answer(201, "您已领取过该礼包"));
                }
                giftTaken.add(phone);
                return Envelope.seal(answer(200, "领取成功，已获得" + body.getString("numberAdd") + "次检测"));
            }
            return Envelope.seal(taken ? answer(201, "已领取") : answer(200, "可领取"));
        }
    }

    /** The user when the request carries the user's current session token, else null. */
    private State.User signedIn(Request request, State.User user) {
        synchronized (state) {
            return user != null && !user.token.isEmpty() && user.token.equals(request.header("token")) ? user : null;
        }
    }

    private static JSONObject answer(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
