// Part of the server stand-in (see ServerStandIn): the "more" tab's endpoints on the police server
// (okhttp.Constant HOST). A user is named by the open id the app keeps ("openid": the WeChat id,
// else the phone), the message centre by the phone.
// - Points: each user's wallet (points usable and given, balance and card in fen), the days signed
//   this week, task records (a sign-in adds one, with the day as its detail) and charge records.
//   Signing in is once a day; the reward grows with the day of the week (REWARDS, Monday first).
// - Invitations: whom a user invited (phones); an invitee who is certified counts as completed. The
//   demo account (AuthApi.DEMO_PHONE) starts with two: a certified account and a phone not registered.
// - Messages: categories with their messages; each user's read messages, so a category's unread
//   count falls once its list is served.
// - Feedback: hot questions (the common list) and every submission with its pictures; a
//   submission is pending (state 1) until a reply resolves it (state 2). The pictures are kept
//   here; the addresses listed for them are not served (the stand-in answers text only).
// - Certification: submissions (renzheng, prePoliceInfo) with their pictures; a submission puts the
//   account under review (205); the reason of a refusal (206) is kept for verifyReason.
// - App versions: the newest version update (and the walkie server's MipaiUpdate) hands out.
// - The demo account (AuthApi.DEMO_PHONE) starts with a delivery address and one feedback that
//   was answered (resolved); other users start with none.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MineApi {
    /** Points of a sign-in on each day of the week, Monday first. */
    public static final int[] REWARDS = {5, 5, 10, 10, 15, 15, 30};
    /** Points an inviter gets for a completed invitation, and the invitee for installing. */
    public static final int OLD_INTEGRAL = 50;
    public static final int NEW_INTEGRAL = 20;

    /** The server's root in the addresses it hands out. */
    static final String HOST = "https://police-app.example:" + ServerStandIn.POLICE_PORT + "/";

    private static MineApi running;

    /** One user's points and records. */
    public static final class Wallet {
        public int integral;
        public int giveIntegral;
        /** Fen. */
        public int balance;
        public int card;
        /** Days signed in. */
        public final Set<LocalDate> signed = new LinkedHashSet<>();
        /** {id, name, intime, integral, imgPath, details:[{name, intime, integral, imgPath}]}, newest first. */
        public final List<JSONObject> tasks = new ArrayList<>();
        /** {id, name, intime, total_fee, imgPath}, newest first. */
        public final List<JSONObject> charges = new ArrayList<>();
    }

    /** A message category and its messages {id, intime, mTitle, mContent, pUrl, lUrl}, oldest first. */
    public static final class Category {
        public final String id;
        public final String mname;
        public final String iconUrl;
        public final List<JSONObject> messages = new ArrayList<>();

        Category(String id, String mname, String iconUrl) {
            this.id = id;
            this.mname = mname;
            this.iconUrl = iconUrl;
        }
    }

    /** A feedback submission; its pictures are kept by name. */
    public static final class Feedback {
        public final int id;
        public final String userid;
        public final String title;
        public final String phone;
        public final String appType;
        public final String intime = now();
        public String updateTime = intime;
        public int state = 1;
        public String result = "";
        public final Map<String, byte[]> pictures = new LinkedHashMap<>();

        Feedback(int id, String userid, String title, String phone, String appType) {
            this.id = id;
            this.userid = userid;
            this.title = title;
            this.phone = phone;
            this.appType = appType;
        }
    }

    /** A certification submission: its fields and decoded pictures. */
    public static final class Certification {
        public final String userId;
        public final JSONObject fields;
        public final List<byte[]> pictures = new ArrayList<>();
        public final String intime = now();

        Certification(String userId, JSONObject fields) {
            this.userId = userId;
            this.fields = fields;
        }
    }

    private final State state;
    public final Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** Delivery addresses by open id ("" or missing: none yet). */
    public final Map<String, String> addresses = new LinkedHashMap<>();
    /** Phones each user (open id) invited, with when. */
    public final Map<String, Map<String, String>> invitations = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    /** Message ids each phone has read. */
    public final Map<String, Set<String>> read = new LinkedHashMap<>();
    /** Common questions {title, result}. */
    public final List<JSONObject> hotQuestions = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Certification> certifications = new ArrayList<>();
    public final List<Certification> prePolice = new ArrayList<>();
    /** Why a refused (206) user was refused, by open id: {reason, intime}. */
    public final Map<String, JSONObject> refusals = new LinkedHashMap<>();
    public final List<String> policeTypes = new ArrayList<>(List.of("治安", "刑侦", "交警", "巡特警", "其他"));
    /** The newest app: versionCode, versionName, appUrl, appSize, appDescription, appMd5, updateFlag. */
    public final JSONObject newestApp = new JSONObject(true);
    private int nextId = 1;

    private MineApi(State state) {
        this.state = state;
        Category notices = new Category("1", "系统通知", "");
        notices.messages.add(message("欢迎使用", "欢迎使用云警助手，更多功能请到首页查看。", ""));
        Category activities = new Category("2", "活动消息", "");
        activities.messages.add(message("签到有礼", "连续签到七天，第七天可得30积分。", ""));
        categories.add(notices);
        categories.add(activities);
        hotQuestions.add(question("如何修改头像？", "在“我的”页点击头像，拍照或从相册选择图片即可。"));
        hotQuestions.add(question("签到积分有什么用？", "积分可在积分商城兑换礼品。"));
        hotQuestions.add(question("如何进行实名认证？", "在“账号与安全”中点击实名认证，按步骤提交证件照片。"));
        // the demo account (its open id is its phone) has a delivery address and an answered feedback
        addresses.put(AuthApi.DEMO_PHONE, "北京市东城区正义路1号 演示警员 13800138000");
        Feedback answered = new Feedback(nextId++, AuthApi.DEMO_PHONE, "消息中心收不到活动消息", AuthApi.DEMO_PHONE, "1");
        feedbacks.add(answered);
        reply(answered, "已修复，请更新到最新版本后查看。");
        newestApp.put("versionCode", 2);
        newestApp.put("versionName", "1.1");
        newestApp.put("appUrl", "https://police-app.example:28080/download/apk/yjzs-1.1.apk");
        newestApp.put("appSize", "30MB");
        newestApp.put("appDescription", "修复已知问题");
        newestApp.put("appMd5", "");
        newestApp.put("updateFlag", "0");
        // the demo account invited a certified account (completed) and a phone not yet registered
        State.User invitee = state.addUser("13600000001");
        invitee.name = "李四";
        invitee.certification = State.CERTIFIED;
        invite(AuthApi.DEMO_PHONE, invitee.phone);
        invite(AuthApi.DEMO_PHONE, "13600000002");
    }

    public static synchronized MineApi get() {
        return running;
    }

    public static void register(ServerStandIn server) {
        MineApi api = new MineApi(server.state);
        running = api;
        int port = ServerStandIn.POLICE_PORT;
        server.route(AuthApi.WALKIE_PORT, true, "/MipaiUpdate", api::mipaiUpdate);
        server.route(port, "/sign/signInfo", api::signInfo);
        server.route(port, "/sign/sign", api::sign);
        server.route(port, "/wallet/getWallet", api::getWallet);
        server.route(port, "/address/getAddress", api::getAddress);
        server.route(port, "/points/getPointNumber", api::getPointNumber);
        server.route(port, "/points/taskRecoder", r -> records(api, r, false));
        server.route(port, "/points/chargeRecoder", r -> records(api, r, true));
        server.route(port, "/points/deleteRecoder", r -> api.deleteRecord(r, false));
        server.route(port, "/points/deleteChargeRecoder", r -> api.deleteRecord(r, true));
        server.route(port, "/points/recordDetails", api::recordDetails);
        server.route(port, "/invite/inviteList", api::inviteList);
        server.route(port, "/message/getMsgCenter", api::msgCenter);
        server.route(port, "/message/getMsgList", api::msgList);
        server.route(port, "/feedback/queryFeedBackListByUserId", api::feedbackByUser);
        server.route(port, "/feedback/queryFeedBackListByKeyword", api::feedbackByKeyword);
        server.route(port, "/feedback/queryFeedBackListmore", api::feedbackMore);
        server.route(port, "/feedback/insertonefeedback", api::insertFeedback);
        server.route(port, "/user/renzheng", api::renzheng);
        server.route(port, "/user/prePoliceInfo", api::prePoliceInfo);
        server.route(port, "/user/verifyReason", api::verifyReason);
        server.route(port, "/user/getPoliceType", api::getPoliceType);
        server.route(port, "/app/update", api::update);
    }

    // ---------------------------------------------------------------- points

    public synchronized Wallet wallet(String openid) {
        return wallets.computeIfAbsent(openid == null ? "" : openid, k -> new Wallet());
    }

    /** signInfo, envelope {userId, activityName}: this week's days, Monday first; content is JSON text. */
    private synchronized String signInfo(Request r) {
        Wallet wallet = wallet(r.opened().getString("userId"));
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JSONArray days = new JSONArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JSONObject entry = new JSONObject(true);
            entry.put("signIn", wallet.signed.contains(day));
            entry.put("canSignIn", day.equals(today) && !wallet.signed.contains(day));
            entry.put("reward", String.valueOf(REWARDS[i]));
            entry.put("amount", i == 6 ? "周礼包" : "");
            days.add(entry);
        }
        JSONObject content = new JSONObject(true);
        content.put("tmwReward", String.valueOf(REWARDS[today.getDayOfWeek().getValue() % 7]));
        content.put("totalSignIn", wallet.signed.size());
        content.put("data", days);
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("content", content.toJSONString());
        return Envelope.seal(answer);
    }

    /** sign, envelope {userId, activityName}: signs today once; the day's reward is added and recorded. */
    private synchronized String sign(Request r) {
        String userId = r.opened().getString("userId");
        JSONObject answer = new JSONObject(true);
        if (state.userByOpenid(userId) == null) {
            answer.put("code", 204);
            answer.put("msg", "用户不存在");
            return Envelope.seal(answer);
        }
        if (!sign(userId, LocalDate.now())) {
            answer.put("code", 201);
            answer.put("msg", "今日已签到");
            return Envelope.seal(answer);
        }
        answer.put("code", 200);
        answer.put("msg", "签到成功");
        return Envelope.seal(answer);
    }

    /** Signs {@code openid} in on {@code day}, once: the day's reward is added and recorded. False when signed already. */
    public synchronized boolean sign(String openid, LocalDate day) {
        Wallet wallet = wallet(openid);
        if (!wallet.signed.add(day)) {
            return false;
        }
        int reward = REWARDS[day.getDayOfWeek().getValue() - 1];
        wallet.integral += reward;
        JSONObject task = record("每日签到", reward);
        JSONArray details = new JSONArray();
        details.add(record("签到 " + day, reward));
        task.put("details", details);
        wallet.tasks.add(0, task);
        return true;
    }

    /** getWallet, JSON {userId}: {code:200, data:{balance, card, usable_integral, give_integral}} (compact). */
    private synchronized String getWallet(Request r) {
        Wallet wallet = wallet(r.json().getString("userId"));
        JSONObject data = new JSONObject(true);
        data.put("balance", wallet.balance);
        data.put("card", wallet.card);
        data.put("usable_integral", wallet.integral);
        data.put("give_integral", wallet.giveIntegral);
        return answer(200, "ok", data);
    }

    /** getAddress?userId=: {code:200, data: the address text, "" when none}. */
    private synchronized String getAddress(Request r) {
        return answer(200, "ok", addresses.getOrDefault(text(r.param("userId")), ""));
    }

    /** getPointNumber, envelope {userId}: sealed {code:200, data:{integral}}. */
    private synchronized String getPointNumber(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("integral", wallet(r.opened().getString("userId")).integral);
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("data", data);
        return Envelope.seal(answer);
    }

    /** taskRecoder / chargeRecoder, envelope {userId, page, pageSize}: sealed {code, msg, content: the page}. */
    private static String records(MineApi api, Request r, boolean charges) {
        JSONObject body = r.opened();
        synchronized (api) {
            Wallet wallet = api.wallet(body.getString("userId"));
            List<JSONObject> rows = page(charges ? wallet.charges : wallet.tasks,
                    number(body.getString("page"), 1), number(body.getString("pageSize"), 10));
            JSONArray content = new JSONArray();
            for (JSONObject row : rows) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(row);
                copy.remove("details");
                content.add(copy);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("code", 200);
            answer.put("msg", "ok");
            answer.put("content", content);
            return Envelope.seal(answer);
        }
    }

    /** deleteRecoder / deleteChargeRecoder, envelope {id}: sealed {error: "1" deleted, else "0"}. */
    private synchronized String deleteRecord(Request r, boolean charges) {
        String id = r.opened().getString("id");
        boolean deleted = false;
        for (Wallet wallet : wallets.values()) {
            deleted |= (charges ? wallet.charges : wallet.tasks).removeIf(row -> row.getString("id").equals(id));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("error", deleted ? "1" : "0");
        return Envelope.seal(answer);
    }

    /** recordDetails, form {requestId (a task record), type, page, limit}: {code, msg, data: its entries}. */
    private synchronized String recordDetails(Request r) {
        String id = text(r.param("requestId"));
        for (Wallet wallet : wallets.values()) {
            for (JSONObject task : wallet.tasks) {
                if (task.getString("id").equals(id)) {
                    List<JSONObject> details = task.getJSONArray("details").toJavaList(JSONObject.class);
                    return answer(200, "ok", page(details, number(r.param("page"), 1), number(r.param("limit"), 50)));
                }
            }
        }
        return answer(201, "记录不存在", null);
    }

    /** Adds a charge of {@code fen} to {@code openid}'s records (a payment the server took). */
    public synchronized JSONObject addCharge(String openid, String name, int fen) {
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(nextId++));
        row.put("name", name);
        row.put("intime", now());
        row.put("total_fee", String.valueOf(fen / 100.0));
        row.put("imgPath", "/static/charge.png");
        wallet(openid).charges.add(0, row);
        return row;
    }

    // ---------------------------------------------------------------- invitations

    /**
     * inviteList, envelope {userid, sign}: the user's invitation figures and invitees (state 2
     * completed, 1 invited; name "新用户" while the phone has no account, else the account's name).
     */
    private synchronized String inviteList(Request r) {
        String userid = text(r.opened().getString("userid"));
        Map<String, String> invited = invitations.getOrDefault(userid, new LinkedHashMap<>());
        JSONArray info = new JSONArray();
        int completed = 0;
        int completedToday = 0;
        String today = now().substring(0, 10);
        for (Map.Entry<String, String> e : invited.entrySet()) {
            State.User invitee = state.user(e.getKey());
            boolean done = invitee != null && invitee.certification == State.CERTIFIED;
            JSONObject row = new JSONObject(true);
            row.put("name", invitee == null ? "新用户" : invitee.name);
            row.put("phone", e.getKey().substring(0, 3) + "****" + e.getKey().substring(7));
            row.put("time", e.getValue());
            row.put("state", done ? 2 : 1);
            info.add(row);
            if (done) {
                completed++;
                completedToday += e.getValue().startsWith(today) ? 1 : 0;
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("integral", String.valueOf(completed * OLD_INTEGRAL));
        answer.put("integral_now", String.valueOf(completedToday * OLD_INTEGRAL));
        answer.put("inviteCount", String.valueOf(invited.size()));
        answer.put("completeCount", String.valueOf(completed));
        answer.put("newIntegral", String.valueOf(NEW_INTEGRAL));
        answer.put("oldIntegral", String.valueOf(OLD_INTEGRAL));
        answer.put("url", HOST + "h5/invite?inviteId=" + userid);
        answer.put("inviteId", userid);
        answer.put("activityRule", HOST + "h5/inviteRule");
        answer.put("appDetail", "云警助手");
        answer.put("invitationInfo", info.toJSONString());
        return Envelope.seal(answer);
    }

    /** {@code inviter} (open id) invited {@code phone} now. */
    public synchronized void invite(String inviter, String phone) {
        invitations.computeIfAbsent(inviter, k -> new LinkedHashMap<>()).put(phone, now());
    }

    // ---------------------------------------------------------------- messages

    /** getMsgCenter, JSON {appType, userId: phone}: each category with its newest message and the unread count. */
    private synchronized String msgCenter(Request r) {
        Set<String> seen = read.getOrDefault(text(r.json().getString("userId")), Set.of());
        JSONArray data = new JSONArray();
        for (Category category : categories) {
            JSONObject map = new JSONObject(true);
            JSONObject last = category.messages.isEmpty() ? null : category.messages.get(category.messages.size() - 1);
            map.put("intime", last == null ? "" : last.getString("intime"));
            map.put("mTitle", last == null ? "" : last.getString("mTitle"));
            map.put("mContent", last == null ? "" : last.getString("mContent"));
            map.put("noReadCount", String.valueOf(category.messages.stream().filter(m -> !seen.contains(m.getString("id"))).count()));
            JSONObject row = new JSONObject(true);
            row.put("id", category.id);
            row.put("mname", category.mname);
            row.put("iconUrl", category.iconUrl);
            row.put("map", map);
            data.add(row);
        }
        return answer("200", "ok", data);
    }

    /** getMsgList, JSON {appType, userId, tsTypeId, page, limit}: a page of the category, newest first; served ones are read. */
    private synchronized String msgList(Request r) {
        JSONObject body = r.json();
        Category category = category(body.getString("tsTypeId"));
        if (category == null) {
            return answer("201", "没有该分类", null);
        }
        List<JSONObject> newest = new ArrayList<>(category.messages);
        Collections.reverse(newest);
        List<JSONObject> rows = page(newest, number(body.getString("page"), 1), number(body.getString("limit"), 10));
        Set<String> seen = read.computeIfAbsent(text(body.getString("userId")), k -> new LinkedHashSet<>());
        for (JSONObject row : rows) {
            seen.add(row.getString("id"));
        }
        return answer("200", "ok", rows);
    }

    public synchronized Category category(String id) {
        return categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** Sends a message to every user in category {@code id}. */
    public synchronized JSONObject send(String id, String title, String content, String link) {
        JSONObject message = message(title, content, link);
        category(id).messages.add(message);
        return message;
    }

    private JSONObject message(String title, String content, String link) {
        JSONObject message = new JSONObject(true);
        message.put("id", "m" + nextId++);
        message.put("intime", now());
        message.put("mTitle", title);
        message.put("mContent", content);
        message.put("pUrl", "");
        message.put("lUrl", link);
        return message;
    }

    // ---------------------------------------------------------------- feedback

    /** queryFeedBackListByUserId, JSON {level, appType, userid}: {code, data:{hotList, userList: the user's, newest first}}. */
    private synchronized String feedbackByUser(Request r) {
        String userid = text(r.json().getString("userid"));
        JSONArray mine = new JSONArray();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (feedbacks.get(i).userid.equals(userid)) {
                mine.add(row(feedbacks.get(i)));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("hotList", hotQuestions);
        data.put("userList", mine);
        return answer(200, "ok", data);
    }

    /** queryFeedBackListByKeyword, JSON {appType, keyword}: {code, data: common questions whose title or answer has it}. */
    private synchronized String feedbackByKeyword(Request r) {
        String keyword = text(r.json().getString("keyword")).trim();
        JSONArray found = new JSONArray();
        for (JSONObject q : hotQuestions) {
            if (!keyword.isEmpty() && (q.getString("title").contains(keyword) || q.getString("result").contains(keyword))) {
                found.add(q);
            }
        }
        return answer(200, "ok", found);
    }

    /** queryFeedBackListmore, JSON {appType, page, limit}: {code:"200", data: a page of the common questions}. */
    private synchronized String feedbackMore(Request r) {
        JSONObject body = r.json();
        return answer("200", "ok", page(hotQuestions, number(body.getString("page"), 1), number(body.getString("limit"), 20)));
    }

    /** insertonefeedback, multipart {file ×n, title, userid, phone, appType}: kept, pending; {code, msg}. */
    private synchronized String insertFeedback(Request r) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fields = new LinkedHashMap<>();
        parts(r, files, fields);
        String title = text(fields.get("title")).trim();
        String userid = text(fields.get("userid"));
        if (title.isEmpty() || state.userByOpenid(userid) == null) {
            return answer(201, "提交失败", null);
        }
        Feedback feedback = new Feedback(nextId++, userid, title, text(fields.get("phone")), text(fields.get("appType")));
        feedback.pictures.putAll(files);
        feedbacks.add(feedback);
        return answer(200, "提交成功", null);
    }

    /** Replies to a submission, which is then resolved. */
    public synchronized void reply(Feedback feedback, String result) {
        feedback.result = result;
        feedback.state = 2;
        feedback.updateTime = now();
    }

    private static JSONObject row(Feedback f) {
        List<String> urls = new ArrayList<>();
        for (String name : f.pictures.keySet()) {
            urls.add(HOST + "feedback/picture/" + f.id + "/" + name);
        }
        JSONObject row = new JSONObject(true);
        row.put("state", f.state);
        row.put("title", f.title);
        row.put("phone", f.phone);
        row.put("purl", String.join(",", urls));
        row.put("updateTime", f.updateTime);
        row.put("result", f.result);
        row.put("intime", f.intime);
        return row;
    }

    // ---------------------------------------------------------------- certification

    /**
     * renzheng, envelope {name, phoneNumber, unit, position, area, pictures (JSON text of data
     * URIs), policeType}: every field and at least one picture, from a known account that is not
     * certified or under review; the account goes under review. Sealed {code, msg}.
     */
    private synchronized String renzheng(Request r) {
        JSONObject body = r.opened();
        State.User user = state.user(body.getString("phoneNumber"));
        JSONArray pictures = JSON.parseArray(text(body.getString("pictures")));
        JSONObject answer = new JSONObject(true);
        if (user == null) {
            answer.put("code", 204);
            answer.put("msg", "用户未注册");
        } else if (user.certification == State.CERTIFIED || user.certification == State.REVIEWING) {
            answer.put("code", 201);
            answer.put("msg", user.certification == State.CERTIFIED ? "已认证" : "认证审核中，请勿重复提交");
        } else if (List.of("name", "unit", "position", "area", "policeType").stream().anyMatch(k -> text(body.getString(k)).trim().isEmpty())
                || pictures == null || pictures.isEmpty()) {
            answer.put("code", 202);
            answer.put("msg", "请补全认证信息");
        } else {
            Certification c = new Certification(user.openid(), body);
            for (Object picture : pictures) {
                c.pictures.add(dataUri(String.valueOf(picture)));
            }
            body.remove("pictures");
            certifications.add(c);
            user.name = body.getString("name");
            user.area = body.getString("area");
            user.certification = State.REVIEWING;
            refusals.remove(user.openid());
            answer.put("code", 200);
            answer.put("msg", "提交成功，请等待审核");
        }
        return Envelope.seal(answer);
    }

    /** prePoliceInfo, form {userId, imgs: JSON text of data URIs}: kept; {code, msg}. */
    private synchronized String prePoliceInfo(Request r) {
        String userId = text(r.param("userId"));
        JSONArray imgs = JSON.parseArray(text(r.param("imgs")));
        if (state.userByOpenid(userId) == null || imgs == null || imgs.isEmpty()) {
            return answer(201, "提交失败", null);
        }
        Certification c = new Certification(userId, new JSONObject());
        for (Object picture : imgs) {
            c.pictures.add(dataUri(String.valueOf(picture)));
        }
        prePolice.add(c);
        return answer(200, "提交成功", null);
    }

    /** Refuses {@code user}'s certification for {@code reason} (the review). */
    public synchronized void refuse(State.User user, String reason) {
        user.certification = State.REFUSED;
        JSONObject why = new JSONObject(true);
        why.put("reason", reason);
        why.put("intime", now());
        refusals.put(user.openid(), why);
    }

    /** verifyReason?userId=: {code:200, data:{reason, intime}} for a refused user, else 204. */
    private synchronized String verifyReason(Request r) {
        JSONObject why = refusals.get(text(r.param("userId")));
        return why == null ? answer(204, "未查询到审核信息", null) : answer(200, "ok", why);
    }

    /** getPoliceType: {code:200, msg, data: the police types}. */
    private synchronized String getPoliceType(Request r) {
        return answer(200, "ok", policeTypes);
    }

    // ---------------------------------------------------------------- app update

    /** update, envelope {type, versionCode, versionName, source}: the newest app when newer than the caller's; sealed. */
    private synchronized String update(Request r) {
        JSONObject answer = new JSONObject(true);
        if (newerThan(r.opened().getString("versionCode"))) {
            answer.put("code", 200);
            answer.put("data", newestApp);
        } else {
            answer.put("code", 201);
            answer.put("msg", "已经是最新版");
        }
        return Envelope.seal(answer);
    }

    /** MipaiUpdate (walkie server), query vcode, phone, type, usertype: the same newest app, plain {code, data, message}. */
    private synchronized String mipaiUpdate(Request r) {
        JSONObject answer = new JSONObject(true);
        boolean newer = newerThan(r.param("vcode"));
        answer.put("code", newer ? 200 : 201);
        answer.put("data", newer ? newestApp : null);
        answer.put("message", newer ? "发现新版本" : "已经是最新版");
        return answer.toJSONString();
    }

    /** Whether the newest app is newer than the caller's version code (none: 0). */
    private boolean newerThan(String versionCode) {
        return newestApp.getIntValue("versionCode") > number(versionCode, 0);
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject record(String name, int integral) {
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(nextId++));
        row.put("name", name);
        row.put("intime", now());
        row.put("integral", String.valueOf(integral));
        row.put("imgPath", "/static/sign.png");
        return row;
    }

    private static JSONObject question(String title, String result) {
        JSONObject q = new JSONObject(true);
        q.put("title", title);
        q.put("result", result);
        return q;
    }

    /** The bytes of a "data:<type>;base64,<data>" picture. */
    private static byte[] dataUri(String uri) {
        return Base64.getMimeDecoder().decode(uri.substring(uri.indexOf(',') + 1));
    }

    /** Multipart parts: files (with a file name) by file name, the others as text fields. */
    static void parts(Request r, Map<String, byte[]> files, Map<String, String> fields) {
        String type = r.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String section : body.split(Pattern.quote(boundary))) {
            int headEnd = section.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(section);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) {
                continue;
            }
            String content = section.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(section.substring(0, headEnd));
            if (file.find()) {
                files.put(file.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static <T> List<T> page(List<T> rows, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Math.max(1, size))));
    }

    static String answer(Object code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer.toJSONString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
