// Part of the server stand-in (see ServerStandIn): points recharge by WeChat pay on the police
// server (okhttp.Constant PayRule, preparePay, orderInfo). Answers use the a/b envelope.
// - payRule: the recharge packages, {integral, money in yuan} (the app drops the first entry).
// - preparePay: makes an order for a known user and answers the WeChat pay request's fields.
// - orderInfo: the order's state. WeChat pay can't pay here: no payment notice ever reaches this
//   server, so an order stays unpaid (trade_state 0); only a test may change an order's state.
package com.zalderix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PayApi {
    private static PayApi running;

    private final State state;
    /** The recharge packages payRule hands out: {integral, money}. */
    public final JSONArray rules = new JSONArray();
    /** Orders by id: {orderId, userId, goods, amount, totalFee (cents), tradeType, prepayid, trade_state (1 paid)}. */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** The orders orderInfo answered about, in order. */
    public final List<String> checked = new ArrayList<>();
    private int nextOrder = 1;

    private PayApi(State state) {
        this.state = state;
        rules.add(rule("0", "0"));
        rules.add(rule("100", "1"));
        rules.add(rule("1000", "10"));
        rules.add(rule("5500", "50"));
    }

    public static PayApi get() {
        return running;
    }

    public static void register(ServerStandIn server) {
        PayApi api = new PayApi(server.state);
        running = api;
        int port = ServerStandIn.POLICE_PORT;
        server.route(port, "/pay/payRule", api::payRule);
        server.route(port, "/pay/preparePay", api::preparePay);
        server.route(port, "/pay/orderInfo", api::orderInfo);
    }

    /** payRule (empty form): {code, content:[{integral, money}]}. */
    private synchronized String payRule(Request r) {
        JSONObject answer = answer(200, "成功");
        answer.put("content", rules);
        return Envelope.seal(answer);
    }

    /**
     * preparePay, envelope {userId (open id), goods, amount (a package's integral, or "" for an own
     * sum), totalFee (cents), tradeType}: {code, msg, content:{partnerid, prepayid, package,
     * timestamp, noncestr, sign, orderId}}.
     */
    private synchronized String preparePay(Request r) throws Exception {
        JSONObject body = r.opened();
        if (state.userByOpenid(body.getString("userId")) == null) {
            return Envelope.seal(answer(201, "用户不存在"));
        }
        Integer fee = body.getInteger("totalFee");
        String amount = body.getString("amount") == null ? "" : body.getString("amount");
        if (fee == null || fee <= 0) {
            return Envelope.seal(answer(202, "金额有误"));
        }
        if (!amount.isEmpty() && !isPackage(amount, fee)) {
            return Envelope.seal(answer(203, "充值套餐不存在"));
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", String.format("YJ%08d", nextOrder++));
        order.put("userId", body.getString("userId"));
        order.put("goods", body.getString("goods"));
        order.put("amount", amount);
        order.put("totalFee", fee);
        order.put("tradeType", body.getString("tradeType"));
        order.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.put("trade_state", 0);
        orders.put(order.getString("orderId"), order);
        JSONObject content = new JSONObject(true);
        content.put("partnerid", "1900000109");
        content.put("prepayid", order.getString("prepayid"));
        content.put("package", "Sign=WXPay");
        content.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        content.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        content.put("sign", md5(content.getString("prepayid") + content.getString("noncestr") + content.getString("timestamp")));
        content.put("orderId", order.getString("orderId"));
        JSONObject answer = answer(200, "下单成功");
        answer.put("content", content);
        return Envelope.seal(answer);
    }

    /** orderInfo, envelope {orderId}: {code, msg, content:{trade_state, orderId, amount, totalFee}}. */
    private synchronized String orderInfo(Request r) {
        JSONObject order = orders.get(r.opened().getString("orderId"));
        if (order == null) {
            return Envelope.seal(answer(201, "订单不存在"));
        }
        JSONObject content = new JSONObject(true);
        content.put("trade_state", order.getIntValue("trade_state"));
        content.put("orderId", order.getString("orderId"));
        content.put("amount", order.getString("amount"));
        content.put("totalFee", order.getIntValue("totalFee"));
        JSONObject answer = answer(200, "成功");
        answer.put("content", content);
        checked.add(order.getString("orderId"));
        return Envelope.seal(answer);
    }

    private boolean isPackage(String integral, int fee) {
        for (Object o : rules) {
            JSONObject rule = (JSONObject) o;
            if (integral.equals(rule.getString("integral")) && fee == rule.getIntValue("money") * 100) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject rule(String integral, String money) {
        JSONObject rule = new JSONObject(true);
        rule.put("integral", integral);
        rule.put("money", money);
        return rule;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static JSONObject answer(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
