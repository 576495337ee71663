package com.zalderix.jzcx.Fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.jzcx.Activity.JzTaskActivity;
import com.zalderix.jzcx.DB.Dbqhelper;
import com.zalderix.jzcx.DB.dao.JzInfoDaoImpl;
import com.zalderix.jzcx.DB.dao.TaskInfoDaoImpl;
import com.zalderix.jzcx.DB.dao.WifiInfoDaoImpl;
import com.zalderix.jzcx.DB.model.JzInfo;
import com.zalderix.jzcx.DB.model.TaskInfo;
import com.zalderix.jzcx.DB.model.WifiInfoJz;
import com.zalderix.jzcx.Moudle.cellz.WifiMgrUtil;
import com.zalderix.jzcx.Moudle.cellz.WifiTools;
import com.zalderix.jzcx.Utils.Sputils;
import com.zalderix.jzcx.Utils.Utils;
import com.xuexiang.xui.XUI;
import java.sql.Timestamp;
import java.util.HashSet;

public class FragmentJzcjnr extends Fragment {
    private static FragmentJzcjnr instance;
    private TelephonyManager mTelephonyManager;
    /**
     * This holds the last fix time. While it is empty, dealdata skips the staleness check.
     */
    private String time = "";
    /**
     * Longitude and latitude. jd == 0 means no fix yet.
     */
    private double jd = 0, wd = 0;

    /**
     * 基站集合
     */
    public static HashSet<String> cids = new HashSet<>();
    /**
     * BSSID集合
     */
    public static HashSet<String> macs = new HashSet<>();


    private String address = "";
    private String height = "0";

    /**
     * Writes the registered cells and new Wi-Fi access points, tagged with the current location
     * and task, into queue.db. Any exception ends the pass silently in the outer catch.
     */
    private void dealdata(boolean ignoreFilter) {
        try {
            // Collection only runs inside a named task.
            if (!Utils.isInTask || TextUtils.isEmpty(Utils.taskName)) {
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) " + Utils.taskName);
                return;//不在任务中也不给采集
            }
            if (ActivityCompat.checkSelfPermission(XUI.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            // A location request is issued here, but the check below reads whatever jd holds at
            // this moment.
            JzTaskActivity.getInstance().locService2.requestLocation();
            Log.e("LocService", "jd:" + jd);
            // A longitude of exactly 0 is treated as no location fix; the latitude is not checked.
            if (jd == 0) {
                LogUtils.iTag("JZCJMSG", "经纬度为0，jd=" + jd);
                return;
            } else if (!TextUtils.isEmpty(time) && compareTime()) {
                LogUtils.iTag("JZCJMSG", "上次定位时间超过2分钟了，time=" + time);
                return;
            }
            Log.d("JZCJMSG", "jd:" + jd);


            String phone = Sputils.get("phone", "");


            Context context = getContext();
            Dbqhelper dbqhelper = new Dbqhelper(context, "queue.db");
            SQLiteDatabase db = dbqhelper.getWritableDatabase();
            // This local shadows the time field, which was read above only for the staleness
            // check.
            long time = System.currentTimeMillis();

            String s = String.valueOf(new Timestamp(time));

            // Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.f...". Cutting at the last '.' drops
            // the fractional seconds, so every row in this pass shares one second-precision time.
            String collectionTime = s.substring(0, s.lastIndexOf("."));


            // i counts rows written in this pass across all technologies and only rises after an
            // insert, so bishu runs "手机卡1", "手机卡2", ... in write order.
            int i = 1;
            // If getAllCellInfo() returns null, the loop throws into the outer catch, and the
            // Wi-Fi part is skipped as well.
            for (CellInfo cellInfo : mTelephonyManager.getAllCellInfo()) {
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cellInfo;
                    CellIdentityLte identityLte = lte.getCellIdentity();
                    CellSignalStrengthLte lteSignalStrength = lte.getCellSignalStrength();
                    // Only registered (serving) cells are stored. Neighbour cells in the list are
                    // ignored.
                    if (cellInfo.isRegistered()) {
                        // Integer.MAX_VALUE is how Android reports an unavailable field. continue
                        // skips only this cellInfo, since at most one instanceof branch matches
                        // it.
                        if (identityLte.getTac() == Integer.MAX_VALUE || identityLte.getCi() == Integer.MAX_VALUE) {
                            continue;//TAC无效 或者CI无效
                        }
                        // cids is static, so it persists across calls and fragment instances and
                        // is never cleared here. The key is the bare cell id with no technology
                        // prefix, so an LTE CI and a GSM CID with the same number count as one
                        // cell. ignoreFilter true writes the cell again even if it was already
                        // seen.
                        if (ignoreFilter || !cids.contains(String.valueOf(identityLte.getCi()))) {
                            String mnc = String.valueOf(identityLte.getMnc());
                            // Pads a one-digit MNC to two digits, so 1 is stored as "01".
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            // The id is marked seen before the insert runs, so if the insert
                            // throws, the cell is still skipped on later filtered passes.
                            cids.add(String.valueOf(identityLte.getCi()));

                            String tec = identityLte.getTac() + "";//跟踪区域码
                            String cellId = identityLte.getCi() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String powerLte = lteSignalStrength.getDbm() + "";
                            String earfcn = identityLte.getEarfcn() + "";
                            String pci = identityLte.getPci() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityLte.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String rsrq = lteSignalStrength.getRsrq() + "";
                            String rssinr = lteSignalStrength.getRssnr() + "";
                            String band = Utils.getband(identityLte.getEarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(tec, cellId, "", "4G", operator, powerLte, earfcn, pci, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, rsrq, rssinr, band,
                                    "LTE", bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cdma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma identityCdma = cdma.getCellIdentity();
                    CellSignalStrengthCdma cdmaSignalStrength = cdma.getCellSignalStrength();
                    if (cellInfo.isRegistered())
                        if (identityCdma.getSystemId() != Integer.MAX_VALUE && identityCdma.getBasestationId() != Integer.MAX_VALUE && identityCdma.getNetworkId() != Integer.MAX_VALUE) {
                            if (ignoreFilter || !cids.contains(String.valueOf(identityCdma.getBasestationId()))) {
                                cids.add(String.valueOf(identityCdma.getBasestationId()));
                                String sid = identityCdma.getSystemId() + "";//sid
                                String nid = identityCdma.getNetworkId() + "";//网络号
                                String bid = identityCdma.getBasestationId() + "";
                                String signStrength = cdmaSignalStrength.getCdmaDbm() + "";
                                double longitude = jd;
                                double latitude = wd;
                                String taskname = Utils.taskName;
                                String hight = height;
                                String address = this.address;
                                String rsrq = cdmaSignalStrength.getEvdoSnr() + "";
                                String bishu = "手机卡" + i;
                                // For CDMA, the operator, mcc "460" and mnc "03" are fixed
                                // constants, and sid, nid and bid fill the first three id slots.
                                // The EV-DO SNR goes into the rsrq slot.
                                JzInfo jzInfo = new JzInfo(sid, nid, bid, "2G", "中国电信", signStrength,
                                        "", "", longitude, latitude,
                                        collectionTime, taskname, phone, "460", "03", hight, address, " ", rsrq, " ", "TDSCDMA",
                                        bishu);
                                JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                                i++;
                            }
                        }
                }
                //GSM基站
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm identityGsm = gsm.getCellIdentity();
                    CellSignalStrengthGsm gsmSignalStrength = gsm.getCellSignalStrength();

                    if (cellInfo.isRegistered()) {
                        if (identityGsm.getLac() == Integer.MAX_VALUE || identityGsm.getCid() == Integer.MAX_VALUE) {
                            continue;//LAC无效 或者CID无效
                        }
                        if (ignoreFilter || !cids.contains(String.valueOf(identityGsm.getCid()))) {
                            String mnc = String.valueOf(identityGsm.getMnc());
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            cids.add(String.valueOf(identityGsm.getCid()));
                            String lac = identityGsm.getLac() + "";//LAC
                            String cid = identityGsm.getCid() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String solt = gsmSignalStrength.getDbm() + "";
                            String arfen = identityGsm.getArfcn() + "";
                            String bsic = identityGsm.getBsic() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityGsm.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String band = Utils.getband(identityGsm.getArfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(lac, cid, "", "2G", operator, solt, arfen, bsic, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, " ", " ", band, "GSM",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }
                //WCDMA
                if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma identityWcdma = wcdma.getCellIdentity();
                    CellSignalStrengthWcdma wcdmaSignalStrength = wcdma.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (identityWcdma.getLac() == Integer.MAX_VALUE || identityWcdma.getCid() == Integer.MAX_VALUE) {
                            continue;//LAC无效 或者CID无效
                        }
                        if (ignoreFilter || !cids.contains(String.valueOf(identityWcdma.getCid()))) {
                            String mnc = String.valueOf(identityWcdma.getMnc());
                            if (mnc.trim().length() == 1) {
                                mnc = "0" + mnc;
                            }
                            cids.add(String.valueOf(identityWcdma.getCid()));
                            String lac = identityWcdma.getLac() + "";//LAC
                            String cid = identityWcdma.getCid() + "";//小区号
                            String operator = Utils.getmMnc(mnc);
                            String powerUtram = wcdmaSignalStrength.getDbm() + "";
                            String uarfcn = identityWcdma.getUarfcn() + "";
                            String psc = identityWcdma.getPsc() + "";
                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            String mcc = identityWcdma.getMcc() + "";
                            String hight = height;
                            String address = this.address;
                            String band = Utils.getband(identityWcdma.getUarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(lac, cid, "", "3G", operator, powerUtram, uarfcn, psc, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address, " ", " ", band, "WCDMA",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        }
                    }
                }

                // The CellInfoNr classes exist only from API 29 (Q). The inner try keeps a failure
                // on one 5G cell from ending the whole pass; it is logged and the loop moves on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (cellInfo instanceof CellInfoNr) {
                        try {
                            CellInfoNr nr = (CellInfoNr) cellInfo;
                            CellIdentityNr identityNr = (CellIdentityNr) nr.getCellIdentity();
                            CellSignalStrengthNr nrSignalStrength = (CellSignalStrengthNr) nr.getCellSignalStrength();
                            if (cellInfo.isRegistered()) {
                                if (identityNr.getTac() == Integer.MAX_VALUE || identityNr.getNci() == Integer.MAX_VALUE) {
                                    continue;
                                }
                                // Same dedup rule as the other technologies, written as an early
                                // continue.
                                if (!ignoreFilter && cids.contains(String.valueOf(identityNr.getNci()))) {
                                    continue;
                                }

                            } else {
                                continue;
                            }
                            // The NR mnc comes from the SIM operator string, not from the cell
                            // identity, by stripping "460": "46001" becomes "01".
                            String mnc = mTelephonyManager.getSimOperator().replace("460", "");
                            String operator;
                            cids.add(String.valueOf(identityNr.getNci()));
                            // 优先取dBm，无效时退回SS-RSRP
                            String rsrp
                                    = nrSignalStrength.getDbm() != Integer.MAX_VALUE ? nrSignalStrength.getDbm() + ""
                                    : nrSignalStrength.getSsRsrp() != Integer.MAX_VALUE ? nrSignalStrength.getSsRsrp() + "" : "-";
                            String tac = identityNr.getTac() + "";
                            String nci = identityNr.getNci() + "";
                            operator = Utils.getmMnc(mnc);
                            String arfcn = identityNr.getNrarfcn() + "";
                            String pci = identityNr.getPci() + "";


                            double longitude = jd;
                            double latitude = wd;
                            String taskname = Utils.taskName;
                            // getMccString() can return null, and the value is passed to JzInfo as
                            // is.
                            String mcc = identityNr.getMccString();
                            String hight = height;
                            String address1 = this.address;
                            String rsrq = nrSignalStrength.getSsRsrq() + "";
                            String rssinr = nrSignalStrength.getSsSinr() + "";
                            String band = Utils.getBandNr(identityNr.getNrarfcn() + "");
                            String bishu = "手机卡" + i;
                            JzInfo jzInfo = new JzInfo(tac, nci, "", "5G", operator, rsrp, arfcn, pci, longitude, latitude,
                                    collectionTime, taskname, phone, mcc, mnc, hight, address1, rsrq, rssinr, band, "5GNR",
                                    bishu);
                            JzInfoDaoImpl.getInstance().insert(db, jzInfo);
                            i++;
                        } catch (Exception e) {
                            LogUtils.eTag("JZCJMSG", "采集5G基站报错了" + e.getMessage());
                        }
                    }
                }
            }
            {
                //小区处理完成，获取任务信息
                int count = JzInfoDaoImpl.getInstance().getCountByTask(db, Utils.taskName, phone);
                // The task row is rewritten with the stored-row count for this task and phone,
                // with both time fields set to this pass's collectionTime. This runs even when no
                // cell rows were added.
                TaskInfo t = new TaskInfo(0, Utils.taskName, collectionTime, collectionTime, count, phone);
                TaskInfoDaoImpl.getInstance().update(db, t, Utils.taskName, phone);
                //wifi
                //mac+ssid+level+frequency+channel
                WifiManager wifimanager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
                // This reads whatever results the WifiManager currently holds. No scan is started
                // here.
                for (ScanResult scanResult : wifimanager.getScanResults()) {
                    // macs is static and keyed by BSSID, so each access point is stored once while
                    // the process lives. Entries with an empty SSID are skipped without being
                    // added, so they are checked again on every pass.
                    if (macs.contains(scanResult.BSSID) || TextUtils.isEmpty(scanResult.SSID)) continue;
                    macs.add(scanResult.BSSID);
                    // The vendor key is the first six hex digits of the BSSID, upper-cased:
                    // "aa:bb:cc:dd:ee:ff" becomes "AABBCC". It is looked up in macEquip, then
                    // macEquip1, then macEquip2, falling back to "其他厂商".
                    String brar = scanResult.BSSID.replace(":", "").substring(0, 6).toUpperCase();
                    String company="";

                    if(WifiMgrUtil.macEquip.get(brar)==null){
                        if(WifiMgrUtil.macEquip1.get(brar)==null){
                            if(WifiMgrUtil.macEquip2.get(brar)==null){
                                company="其他厂商";
                            }else{
                                company=WifiMgrUtil.macEquip2.get(brar).toString();
                            }
                        }else{
                            company=WifiMgrUtil.macEquip1.get(brar).toString();
                        }
                    }else{
                        company=WifiMgrUtil.macEquip.get(brar).toString();
                    }


                    String wifiBssid = scanResult.BSSID;
                    String wifiSsid = scanResult.SSID;
                    // The level keeps the raw ScanResult value with a "db" suffix. The frequency
                    // and channel strings end with a space.
                    String level = scanResult.level + "db";
                    String frequency = scanResult.frequency + " ";
                    String channel = WifiTools.m5099b(scanResult.frequency) + " ";
                    double longitude = jd;
                    double latitude = wd;
                    String taskname = Utils.taskName;

                    String address = this.address;
                    // The capabilities flags string is stored in the radiotype field.
                    String radiotype = scanResult.capabilities;

                    WifiInfoJz wifiInfo = new WifiInfoJz(0, wifiBssid,
                            wifiSsid, level, frequency, channel, longitude, latitude, collectionTime, taskname, phone, address, radiotype,company);
                    WifiInfoDaoImpl.getInstance().insert(db, wifiInfo);
                }
                // Each call opens its own helper on queue.db. This close is reached after both the
                // cell and Wi-Fi parts finish.
                db.close();
            }
        } catch (Exception e) {

            e.getMessage();
        }
    }


}
