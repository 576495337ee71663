package com.zalderix.jzcx.Moudle;

/**
 * The phone's base information, read once by Utils.getPhoneBaseInfo and shown on the "本机路测" page.
 */
public class BaseConstant {
    public static String AndroidID;
    public static String IMSI;
    public static String IMEI;
    public static String IMSI2;
    public static String IMEI2;
    public static String Phone;
    public static String OS;
    public static String getPhoneType;
}
