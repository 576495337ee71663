// Part of the server stand-in (see ServerStandIn): one HTTP request as the handlers read it.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    /** Query parameters and, for a form body, the form fields. */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final byte[] body;
    public final String contentType;
    /** The query as sent (still URL-encoded), or null. */
    public final String rawQuery;
    final Map<String, List<String>> headers = new LinkedHashMap<>();

    Request(String method, String path, String rawQuery, byte[] body, String contentType) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.contentType = contentType;
        this.rawQuery = rawQuery;
        params.putAll(ServerStandIn.parseForm(rawQuery));
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(ServerStandIn.parseForm(text()));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    /** Every value of a query parameter that is repeated (e.g. roomids=1&roomids=2), in order. */
    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (key.equals(name)) {
                    values.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body of an envelope request (form fields a and b), opened. */
    public JSONObject opened() {
        return JSON.parseObject(Envelope.open(param("a"), param("b")));
    }

    /** The body as JSON (for endpoints that take plain JSON). */
    public JSONObject json() {
        return JSON.parseObject(text());
    }
}
