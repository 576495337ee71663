package com.zalderix.jzcx.Moudle;

import android.telephony.TelephonyManager;

/**
 * Names of the phone's data-connection states, network types and data activity, as the "本机路测"
 * page shows them; an unknown value gives "".
 */
public class TelephoneInfo {

    public static String getDataStateName(int state) {
        switch (state) {
            case TelephonyManager.DATA_DISCONNECTED:
                return "已断开";
            case TelephonyManager.DATA_CONNECTING:
                return "连接中";
            case TelephonyManager.DATA_CONNECTED:
                return "已连接";
            case TelephonyManager.DATA_SUSPENDED:
                return "已暂停";
            default:
                return "";
        }
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "GSM";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "eHRPD";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPA+";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "TD-SCDMA";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "IWLAN";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "NR(5G)";
            default:
                return "";
        }
    }

    public static String getDataActivityName(int direction) {
        switch (direction) {
            case TelephonyManager.DATA_ACTIVITY_NONE:
                return "无";
            case TelephonyManager.DATA_ACTIVITY_IN:
                return "下行";
            case TelephonyManager.DATA_ACTIVITY_OUT:
                return "上行";
            case TelephonyManager.DATA_ACTIVITY_INOUT:
                return "上下行";
            case TelephonyManager.DATA_ACTIVITY_DORMANT:
                return "休眠";
            default:
                return "";
        }
    }
}
