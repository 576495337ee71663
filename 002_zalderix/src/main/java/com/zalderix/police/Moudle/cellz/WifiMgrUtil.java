package com.zalderix.police.Moudle.cellz;

import java.util.HashMap;
import java.util.Map;

/**
 * Vendor names by the first three octets of a MAC address (uppercase hex, no separators, e.g.
 * "00E0FC"). Callers look in macEquip, then macEquip1, then macEquip2, and name the rest
 * "其他厂商". The tables hold a few well-known prefixes only.
 */
public class WifiMgrUtil {
    /** Domestic network vendors. */
    public static final Map<String, String> macEquip = new HashMap<>();
    /** Other vendors. */
    public static final Map<String, String> macEquip1 = new HashMap<>();
    /** Virtual machines. */
    public static final Map<String, String> macEquip2 = new HashMap<>();

    static {
        macEquip.put("00E0FC", "华为");
        macEquip.put("00259E", "华为");
        macEquip.put("0015EB", "中兴");
        macEquip.put("001D0F", "普联(TP-LINK)");
        macEquip.put("286C07", "小米");

        macEquip1.put("000393", "苹果");
        macEquip1.put("00000C", "思科");
        macEquip1.put("001A11", "谷歌");
        macEquip1.put("0050F2", "微软");

        macEquip2.put("000C29", "VMware");
        macEquip2.put("080027", "VirtualBox");
    }
}
