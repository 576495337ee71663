// Part of the server stand-in (see ServerStandIn): signing in. The police server's user endpoints
// (okhttp.Constant, http://police-app.example:28080: check user, log in, SMS code, register,
// certification status, device report, log-out (account removal), banners) and the Kotlin log-in on
// the walkie-talkie server (https://walkie.example:10058/: SendVerifiCode, 2897, GetDeviceId).
// Requests and answers use the a/b envelope where the app's callers use it; the Kotlin calls answer
// plain JSON. A phone signs in with the last SMS code issued to it (State).
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class AuthApi {
    /** Port of the Kotlin walkie-talkie server (AppDetailInfo.baseURL https://walkie.example:10058/). */
    public static final int WALKIE_PORT = 10058;
    /** A certified account to sign in with from the README's start (certifying is the server's own review). */
    public static final String DEMO_PHONE = "13800138000";

    private final State state;

    private AuthApi(State state) {
        this.state = state;
    }

    public static void register(ServerStandIn server) {
        AuthApi api = new AuthApi(server.state);
        State.User demo = server.state.addUser(DEMO_PHONE);
        demo.certification = State.CERTIFIED;
        demo.name = "演示警员";
        int port = ServerStandIn.POLICE_PORT;
        server.route(port, "/user/checkUser", api::checkUser);
        server.route(port, "/user/login", api::login);
        server.route(port, "/user/sendSms", api::sendSms);
        server.route(port, "/user/register", api::register);
        server.route(port, "/user/getRegisterStatus", api::registerStatus);
        server.route(port, "/user/postDevice", api::postDevice);
        server.route(port, "/user/logout", api::logout);
        server.route(port, "/banner/getBannerInfo", api::bannerInfo);
        server.route(WALKIE_PORT, true, "/SendVerifiCode", api::sendVerifiCode);
        server.route(WALKIE_PORT, true, "/2897", api::verifyCode);
        server.route(WALKIE_PORT, true, "/GetDeviceId", api::getDeviceId);
    }

    // ---------------------------------------------------------------- police server

    /** CHECK_USER, envelope {phone, deviceId}: 200 with the device the account last signed in on, else 204. */
    private String checkUser(Request request) {
        JSONObject body = request.opened();
        JSONObject answer = new JSONObject(true);
        State.User user = state.user(body.getString("phone"));
        if (user == null) {
            answer.put("code", State.UNCERTIFIED);
            answer.put("msg", "用户未注册");
        } else {
            answer.put("code", 200);
            answer.put("deviceId", user.deviceId);
        }
        return Envelope.seal(answer);
    }

    /** LOGIN, envelope {phone, code, type, deviceId}: the account answer (see signIn). */
    private String login(Request request) {
        return Envelope.seal(signIn(request.opened()));
    }

    /** SENDSMS, envelope {phone, type[, payType]}: issues a code; {code, msg, SMSCode}. */
    private String sendSms(Request request) {
        JSONObject body = request.opened();
        JSONObject answer = new JSONObject(true);
        String phone = body.getString("phone");
        if (!isPhone(phone)) {
            answer.put("code", 201);
            answer.put("msg", "手机号错误");
        } else {
            answer.put("code", 200);
            answer.put("msg", "验证码已发送");
            answer.put("SMSCode", state.issueSmsCode(phone, body.getString("type")));
        }
        return Envelope.seal(answer);
    }

    /**
     * REGISTER, envelope {phone, code, type, deviceId, source}. type "confirm" checks the number:
     * its certification state, 204 when not registered. type "register" needs the SMS code: a new
     * phone becomes an uncertified account (204 with the account, the app goes on to certify);
     * a known one answers its state (206 again with the account, for a new submission).
     */
    private String register(Request request) {
        JSONObject body = request.opened();
        String phone = body.getString("phone");
        JSONObject answer;
        synchronized (state) {
            State.User user = state.user(phone);
            if ("register".equals(body.getString("type"))) {
                if (!state.useSmsCode(phone, body.getString("code"))) {
                    answer = failure(phone, 202, "验证码错误或已过期");
                } else {
                    if (user == null) {
                        user = state.addUser(phone);
                        user.source = text(body.getString("source"));
                    }
                    user.deviceId = text(body.getString("deviceId"));
                    state.newToken(user);
                    answer = account(user);
                    answer.put("content", user.certification == State.UNCERTIFIED ? "注册成功" : "已注册");
                }
            } else if (user == null) {
                answer = failure(phone, State.UNCERTIFIED, "未注册");
            } else {
                answer = account(user);
            }
        }
        return Envelope.seal(answer);
    }

    /** REGISTER_STATUS, envelope {phone}: {code = certification state, wxid, phone, membership}. */
    private String registerStatus(Request request) {
        String phone = request.opened().getString("phone");
        JSONObject answer = new JSONObject(true);
        synchronized (state) {
            State.User user = state.user(phone);
            if (user == null) {
                answer.put("code", State.UNCERTIFIED);
                answer.put("phone", text(phone));
                answer.put("wxid", text(phone));
            } else {
                answer.put("code", user.certification);
                answer.put("phone", user.phone);
                answer.put("wxid", user.openid());
                answer.put("isPro", user.isPro);
                answer.put("proEndTime", user.proEndTime);
                answer.put("isJzPro", user.isJzPro);
                answer.put("jzEndTime", user.jzEndTime);
            }
        }
        return Envelope.seal(answer);
    }

    /** POSTDEVICE, envelope {phone, userId, deviceId, brand, model, os, appVersion, source}: kept. */
    private String postDevice(Request request) {
        JSONObject body = request.opened();
        body.put("time", System.currentTimeMillis());
        synchronized (state) {
            state.devices.add(body);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("msg", "ok");
        return Envelope.seal(answer);
    }

    /** LOGOUT, form ids=[[openid, openid], ...]: removes those accounts; {code, content}. */
    private String logout(Request request) {
        int removed = 0;
        synchronized (state) {
            JSONArray ids = JSON.parseArray(request.param("ids"));
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONArray pair = ids.getJSONArray(i);
                State.User user = pair == null || pair.isEmpty() ? null : state.userByOpenid(pair.getString(0));
                if (user != null) {
                    state.removeUser(user.phone);
                    removed++;
                }
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", removed > 0 ? 200 : 201);
        answer.put("content", removed > 0 ? "注销成功" : "用户不存在");
        return answer.toJSONString();
    }

    /** bannerInfo (GET): {code: 200, data: the banner list}. */
    private String bannerInfo(Request request) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("data", state.banners);
        return answer.toJSONString();
    }

    // ---------------------------------------------------------------- Kotlin log-in

    /** SendVerifiCode, query a/b = envelope {phone, type[, payType]}: issues a code, answered as jsonObject.SMSCode (the post-house register checks it in the app). */
    private String sendVerifiCode(Request request) {
        String phone = request.opened().getString("phone");
        if (!isPhone(phone)) {
            return codeBack("201", "手机号错误", new JSONObject());
        }
        JSONObject sent = new JSONObject();
        sent.put("SMSCode", state.issueSmsCode(phone, "1"));
        return codeBack("200", "验证码已发送", sent);
    }

    /**
     * 2897, query a/b = envelope {phone, code, type, deviceId}: the sign-in of signIn in the Kotlin
     * form {code, yyb, dw, menu, phone, name, userId, queue, nickname, touxiang, token}. Its code
     * says whether the phone signed in (200; 204 not registered, 202 refused), not how far its
     * certification is: that is REGISTER_STATUS's answer.
     */
    private String verifyCode(Request request) {
        JSONObject account = signIn(request.opened());
        JSONObject data = new JSONObject(true);
        data.put("phone", account.getString("phone"));
        if (account.containsKey("wxid")) {
            data.put("code", 200);
            State.User user = state.user(account.getString("phone"));
            data.put("yyb", user == null ? "" : user.yyb);
            data.put("dw", user == null ? "" : user.company);
            data.put("menu", account.getString("menu"));
            data.put("name", account.getString("name"));
            data.put("userId", account.getString("wxid"));
            data.put("queue", account.getString("queue"));
            data.put("nickname", user == null ? "" : user.nickname());
            data.put("touxiang", user == null ? "" : user.avatar);
            data.put("token", account.getString("token"));
        } else {
            data.put("code", account.getIntValue("code"));
            data.put("msg", account.getString("msg"));
        }
        return codeBack("200", account.getString("msg"), data);
    }

    /** GetDeviceId, query a/b = envelope {phone}: message = the device the account signed in on. */
    private String getDeviceId(Request request) {
        State.User user = state.user(request.opened().getString("phone"));
        if (user == null) {
            return codeBack("204", "用户未注册", new JSONObject());
        }
        return codeBack("200", user.deviceId, new JSONObject());
    }

    // ---------------------------------------------------------------- sign-in rule

    /**
     * The sign-in both log-ins share. With an SMS code: it must be the last one issued to the
     * phone and still good (else 202); a known account is then bound to the request's device and
     * answered; an unknown phone gets 204. Without a code (type "restart"/"confirm", the app's
     * automatic re-login): the account must exist and have signed in on this device (else 202).
     * The answer's code is the account's certification state (200, 204, 205, 206).
     */
    JSONObject signIn(JSONObject body) {
        String phone = body.getString("phone");
        String code = body.getString("code");
        String deviceId = text(body.getString("deviceId"));
        synchronized (state) {
            State.User user = state.user(phone);
            if (code != null && !code.isEmpty()) {
                if (!state.useSmsCode(phone, code)) {
                    return failure(phone, 202, "验证码错误或已过期");
                }
                if (user == null) {
                    return failure(phone, State.UNCERTIFIED, "未注册");
                }
                user.deviceId = deviceId;
            } else if (user == null || user.deviceId.isEmpty() || !user.deviceId.equals(deviceId)) {
                return failure(phone, 202, "请重新登录");
            }
            state.newToken(user);
            JSONObject answer = account(user);
            answer.put("msg", "登录成功");
            return answer;
        }
    }

    /** The account answer {code, phone, area, name, wxid, sf, menu, level, queue, token}. */
    private JSONObject account(State.User user) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", user.certification);
        answer.put("phone", user.phone);
        answer.put("area", user.area);
        answer.put("name", user.name);
        answer.put("wxid", user.openid());
        answer.put("sf", user.sf);
        answer.put("menu", state.menu);
        answer.put("level", user.level);
        answer.put("queue", user.queue);
        answer.put("token", user.token);
        return answer;
    }

    private static JSONObject failure(String phone, int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("phone", text(phone));
        answer.put("msg", msg);
        answer.put("content", msg);
        return answer;
    }

    /** The Kotlin sign-in answer {code, message, jsonObject}. */
    private static String codeBack(String code, String message, JSONObject data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        answer.put("jsonObject", data);
        return answer.toJSONString();
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
