/*
 * Wraps one MMKV store named "CoreServiceGps", opened in multi-process mode, behind typed put and
 * get helpers. Both helpers call init first, so callers never have to initialise MMKV themselves.
 * They pick the MMKV encode or decode call from the runtime type of the value or default. Only
 * String, Integer, Long, Boolean, Float and Double are handled.
 */
package com.zalderix.police.walkietalkie.utils;

import com.tencent.mmkv.MMKV;
import com.zalderix.police.App;

public class MMKVUtil {
    /**
     * Shared store, created lazily by init and reused by every put and get.
     */
    public static MMKV mv;

    public static void init() {
        // The null check makes repeated calls cheap and initialises MMKV only once.
        if (mv == null) {
            MMKV.initialize(App.getInstance());
            mv = MMKV.mmkvWithID("CoreServiceGps", MMKV.MULTI_PROCESS_MODE);
        }
    }

    //保存
    public static <T> void put(String key, T val) {
        init();
        // For example, put("k", 5) stores an int. A value of any other type, or null, matches no
        // branch and nothing is written.
        if (val instanceof String) {
            mv.encode(key, val.toString());
        } else if (val instanceof Integer) {
            mv.encode(key, (Integer) val);
        } else if (val instanceof Long) {
            mv.encode(key, (Long) val);
        } else if (val instanceof Boolean) {
            mv.encode(key, (Boolean) val);
        } else if (val instanceof Float) {
            mv.encode(key, (Float) val);
        } else if (val instanceof Double) {
            mv.encode(key, (Double) val);
        }
    }

    //读取
    public static <T> T get(String key, T defaultVal) {
        init();
        // The default's type picks the decoder, so get("k", 0L) reads a long. A null or
        // unsupported default returns null.
        if (defaultVal instanceof String) {
            return (T) mv.decodeString(key, defaultVal.toString());
        } else if (defaultVal instanceof Integer) {
            return (T) new Integer(mv.decodeInt(key, (Integer) defaultVal));
        } else if (defaultVal instanceof Long) {
            return (T) new Long(mv.decodeLong(key, (Long) defaultVal));
        } else if (defaultVal instanceof Boolean) {
            return (T) new Boolean(mv.decodeBool(key, (Boolean) defaultVal));
        } else if (defaultVal instanceof Float) {
            return (T) new Float(mv.decodeFloat(key, (Float) defaultVal));
        } else if (defaultVal instanceof Double) {
            return (T) new Double(mv.decodeDouble(key, (Double) defaultVal));
        }
        return null;
    }
}
