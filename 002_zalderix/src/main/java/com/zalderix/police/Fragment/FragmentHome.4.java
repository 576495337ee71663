package com.zalderix.police.Fragment;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.XUI;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment that, while a task is running, writes the registered cells and the cached Wi-Fi scan
 * results to queue.db. The cids and macs sets are static, so they are shared by every instance and
 * kept between passes.
 */
public class FragmentHome extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {
    /**
     * Holds cell ids of every network type as plain strings in one set: LTE ci, CDMA base station
     * id, GSM/WCDMA cid and NR nci.
     */
    public static HashSet<String> cids = new HashSet<>();
    /**
     * BSSIDs already written. The isclear flag does not affect this set, so a Wi-Fi record is
     * written at most once for as long as the set is kept.
     */
    public static HashSet<String> macs = new HashSet<>();
    private TelephonyManager mTelephonyManager;
    /**
     * Only jd is checked before collecting, so a longitude of exactly 0 stops the whole pass.
     */
    private double jd = 0, wd = 0;
    private String height = "0";
    private String address = "";
    private static FragmentHome instance = null;

    /**
     * Records one pass. With isclear true the cids check is skipped and cells already seen are
     * written again. Every exception thrown here ends the pass silently.
     */
    private void dealdata(boolean isclear) {
        try {
            if (Utils.isInTask && !TextUtils.isEmpty(Utils.taskName)) {

                // Both getAllCellInfo and getScanResults need fine location, so the pass stops
                // here without it.
                if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                    return;
                }

                // The jd check below reads jd as it already is, so this pass never waits for the
                // location this broadcast requests.
                Intent intent = new Intent("com.zalderix.coreService.start.location");
                getContext().sendBroadcast(intent);

                if (jd==0){
                    LogUtils.iTag("JZCJMSG", "经纬度为0，jd="+jd);
                    return;
                }

                String username = Sputils.get("phone", "");
                Dbqhelper dbHelper = new Dbqhelper(getContext(), "queue.db");
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                long currentTime = System.currentTimeMillis();
                Timestamp timestamp = new Timestamp(currentTime);
                String now = String.valueOf(timestamp);
                // Timestamp text has the form "yyyy-mm-dd hh:mm:ss.f...". Cutting at the last '.'
                // drops the fraction, so every record in one pass shares the same second-level
                // time.
                String nowdate = now.substring(0, now.lastIndexOf("."));


                // Counts cells actually inserted in this pass. It only advances after an insert,
                // so the "手机卡" label follows insertion order, not a SIM slot.
                int i = 1;
                ArrayList<CellInfo> cellInfos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
                // 2G/3G/4G 采集出错时终止整个采集，5G 出错只记录日志并继续
                for (CellInfo cellInfo : cellInfos) {
                    if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthLte cellSignalStrength = cellSignalStrengthLte;
                        // Only registered cells are kept. An unregistered cell falls through every
                        // branch, including the NR one, and is dropped.
                        if (cellInfo.isRegistered()) {//是否注册过
                            // Integer.MAX_VALUE is the platform's "unavailable" value; such a cell
                            // is skipped because it has no usable key.
                            if (cellIdentity.getTac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCi() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCi()))) {//去重
                                    continue;
                                }
                            }

                            // A single-digit MNC is zero-padded to two digits: 1 becomes "01",
                            // while 11 stays "11".
                            String s = String.valueOf(cellIdentity.getMnc());//获取mnc
                            if (s.trim().length() == 1) {//如果返回的mnc的长度为1要预加0
                                s = "0" + s;
                            }

                            // The id is marked as seen before the insert, so it counts as recorded
                            // even if a later step in the pass fails.
                            cids.add(String.valueOf(cellIdentity.getCi()));
                            String lac = cellIdentity.getTac() + "";//tac号
                            String cid = cellIdentity.getCi() + "";//基站号
                            String mnc1 = Utils.getmMnc(s);//mnc
                            String db1 = cellSignalStrength.getDbm() + "";//信号
                            String String4G = cellIdentity.getEarfcn() + "";;//频点
                            String String5G = cellIdentity.getPci() + "";//PCI号
                            double jd1 = jd;//经度
                            double wd1 = wd;//纬度
                            String taskNamestr = Utils.taskName;//任务名称
                            String mcc = cellIdentity.getMcc() + "";//Mcc
                            String mnc2 = s + "";
                            String address1 = address;//基站位置
                            String rsrq = cellSignalStrength.getRsrq() + "";//rsrq
                            String rssnr = cellSignalStrength.getRssnr() + "";//sinr
                            String afn = Utils.getband(cellIdentity.getEarfcn() + "" );//获取4G频段
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "4G", mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2, height, address1,rsrq,rssnr,afn,"LTE",imei1);


                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);

                            i++;
                            continue;
                        }
                    }
                    // CDMA fields are mapped differently: system id goes to lac, network id to
                    // cid, and base station id to psc. Deduplication uses the base station id.
                    if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoLte = (CellInfoCdma) cellInfo;
                        CellIdentityCdma cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthCdma cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthCdma cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getSystemId() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getBasestationId() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (cellIdentity.getNetworkId() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getBasestationId()))) {//去重
                                    continue;
                                }
                            }
                            cids.add(String.valueOf(cellIdentity.getBasestationId()));
                            String lac = cellIdentity.getSystemId() + "";
                            String cid = cellIdentity.getNetworkId() + "";
                            String psc = cellIdentity.getBasestationId() + "";
                            String db1 = cellSignalStrength.getCdmaDbm() + "";
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            // CDMA has no MCC/MNC on the identity, so fixed values are stored.
                            String mcc = "460";
                            String mnc = "03";
                            String rsrq = " ";
                            String rssnr = cellSignalStrength.getEvdoSnr() + "";//sinr
                            String afn = " ";

                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, psc, "2G", "中国电信", db1, "", "", jd1, wd1, nowdate, taskNamestr, username, mcc, mnc, height, address,rsrq,rssnr,afn,"TDSCDMA",imei1);
                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    // GSM stores arfcn in the frequency column and bsic in the column LTE uses for
                    // PCI.
                    if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoLte = (CellInfoGsm) cellInfo;
                        CellIdentityGsm cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthGsm cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthGsm cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getLac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCid() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCid()))) {//去重
                                    continue;
                                }
                            }

                            String s = String.valueOf(cellIdentity.getMnc());
                            if (s.trim().length() == 1) {
                                s = "0" + s;
                            }
                            cids.add(String.valueOf(cellIdentity.getCid()));
                            String lac = cellIdentity.getLac() + "";
                            String cid = cellIdentity.getCid() + "";
                            String mnc1 = Utils.getmMnc(s);
                            String db1 = cellSignalStrength.getDbm() + "";
                            String String4G = cellIdentity.getArfcn() + "";;
                            String String5G = cellIdentity.getBsic() + "";;
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            String mcc = cellIdentity.getMcc() + "";
                            String mnc2 = s + "";
                            String address1 = address;
                            String rsrq = " ";
                            String rssnr = " ";//sinr
                            String afn = Utils.getband(cellIdentity.getArfcn() + "" );
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "2G",mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2,height, address1,rsrq,rssnr,afn,"GSM",imei1);

                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    // WCDMA stores uarfcn in the frequency column and psc in the column LTE uses
                    // for PCI.
                    if (cellInfo instanceof CellInfoWcdma) {
                        CellInfoWcdma cellInfoLte = (CellInfoWcdma) cellInfo;
                        CellIdentityWcdma cellIdentity = cellInfoLte.getCellIdentity();
                        CellSignalStrengthWcdma cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        CellSignalStrengthWcdma cellSignalStrength = cellSignalStrengthLte;
                        if (cellInfo.isRegistered()) {//是否注册过
                            if (cellIdentity.getLac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                continue;
                            }
                            if (cellIdentity.getCid() == Integer.MAX_VALUE) {
                                continue;
                            }
                            if (!isclear) {
                                if (cids.contains(String.valueOf(cellIdentity.getCid()))) {//去重
                                    continue;
                                }
                            }

                            String s = String.valueOf(cellIdentity.getMnc());
                            if (s.trim().length() == 1) {
                                s = "0" + s;
                            }
                            cids.add(String.valueOf(cellIdentity.getCid()));
                            String lac = cellIdentity.getLac() + "";
                            String cid = cellIdentity.getCid() + "";
                            String mnc1 = Utils.getmMnc(s);
                            String db1 = cellSignalStrength.getDbm() + "";
                            String String4G = cellIdentity.getUarfcn() + "";;
                            String String5G = cellIdentity.getPsc() + "";;
                            double jd1 = jd;
                            double wd1 = wd;
                            String taskNamestr = Utils.taskName;
                            String mcc = cellIdentity.getMcc() + "";
                            String mnc2 = s + "";
                            String address1 = address;
                            String rsrq = " ";
                            String rssnr = " ";//sinr
                            String afn = Utils.getband(cellIdentity.getUarfcn() + "" );
                            String imei1 = "手机卡"+i;//手机卡编号

                            JzInfo jzInfo = new JzInfo(lac, cid, "", "3G",mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2,height, address1,rsrq,rssnr,afn,"WCDMA",imei1);

                            JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                            jzDao.insert(db, jzInfo);
                            i++;
                            continue;
                        }
                    }
                    try {

                        // CellInfoNr and its identity and signal classes only exist from API 29,
                        // so they are referenced only above P.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            if (cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoLte = (CellInfoNr) cellInfo;
                                // For NR, getCellIdentity and getCellSignalStrength return base
                                // types, so the casts are needed.
                                CellIdentityNr cellIdentity = (CellIdentityNr) cellInfoLte.getCellIdentity();
                                CellSignalStrengthNr cellSignalStrengthLte = (CellSignalStrengthNr) cellInfoLte.getCellSignalStrength();
                                CellSignalStrengthNr cellSignalStrength = cellSignalStrengthLte;
                                if (cellInfo.isRegistered()) {//是否注册过

                                    if (cellIdentity.getTac() == Integer.MAX_VALUE) {//是否支持解析lac、psc、cid
                                        continue;
                                    }
                                    // getNci returns a long, and an unavailable value may appear
                                    // as either the int or the long maximum.
                                    if (cellIdentity.getNci() == 2147483647 || cellIdentity.getNci() == Long.MAX_VALUE) {
                                        continue;
                                    }
                                    if (!isclear) {
                                        if (cids.contains(String.valueOf(cellIdentity.getNci()))) {//去重
                                            continue;
                                        }
                                    }

                                    // NR takes the MNC from the SIM operator instead of the cell
                                    // identity. Removing "460" turns "46001" into "01". replace
                                    // removes every occurrence, not only a leading one.
                                    String operator = mTelephonyManager.getSimOperator();
                                    operator = operator.replace("460", "");


                                    cids.add(String.valueOf(cellIdentity.getNci()));
                                    String lac = cellIdentity.getTac() + "";
                                    String cid = cellIdentity.getNci() + "";
                                    String mnc1 = Utils.getmMnc(operator);
                                    String db1 = "";
                                    // Falls back from dBm to SS-RSRP, then to "-" when neither is
                                    // available.
                                    if (cellSignalStrength.getDbm() != Integer.MAX_VALUE) {
                                        db1 = cellSignalStrength.getDbm() + "";
                                    } else if (cellSignalStrength.getSsRsrp() != Integer.MAX_VALUE) {
                                        db1 = cellSignalStrength.getSsRsrp() + "";
                                    } else {
                                        db1 = "-";
                                    }

                                    String String4G = cellIdentity.getNrarfcn() + "";;
                                    String String5G = cellIdentity.getPci() + "";;
                                    double jd1 = jd;
                                    double wd1 = wd;
                                    String taskNamestr = Utils.taskName;
                                    String mcc = cellIdentity.getMccString();
                                    String mnc2 = operator + "";
                                    String address1 = address;
                                    String rsrq = cellSignalStrength.getSsRsrq() + "";
                                    String rssnr = cellSignalStrength.getSsSinr() + "";//sinr
                                    String afn = Utils.getBandNr(cellIdentity.getNrarfcn() + "" );
                                    String imei1 = "手机卡"+i;//手机卡编号

                                    JzInfo jzInfo = new JzInfo(lac, cid, "", "5G", mnc1, db1, String4G, String5G, jd1, wd1, nowdate, taskNamestr, username, mcc, mnc2, height, address1,rsrq,rssnr,afn,"5GNR",imei1);

                                    JzInfoDaoImpl jzDao = JzInfoDaoImpl.getInstance();
                                    jzDao.insert(db, jzInfo);
                                    i++;
                                    continue;
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.eTag("JZCJMSG", "采集5G基站报错了"+e.getMessage());
                    }

                }

                // The count is read after all inserts, so it covers every row for this task and
                // user, including rows from this pass.
                int count = JzInfoDaoImpl.getInstance().getCountByTask(db, Utils.taskName, username);

                // Start and end time are both set to this pass's time. Which fields the update
                // actually writes is decided by the DAO.
                TaskInfo taskInfo = new TaskInfo(0, Utils.taskName, nowdate, nowdate, count, username);

                TaskInfoDaoImpl rwDao = TaskInfoDaoImpl.getInstance();
                rwDao.update(db, taskInfo, Utils.taskName, username);



                WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
                // Reads the last cached scan. No new scan is started here.
                List<ScanResult> scanResults1 = wifiManager.getScanResults();
                for (ScanResult r : scanResults1) {
                    String mac = r.BSSID;
                    // The BSSID is checked before the SSID. A hidden network is never added to
                    // macs, so it is checked again on every pass and never written.
                    if (macs.contains(mac)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(r.SSID)) {
                        continue;
                    }
                    macs.add(mac);
                    // Keeps the first three octets as an uppercase key: "aa:bb:cc:dd:ee:ff"
                    // becomes "AABBCC".
                    mac = mac.replace(":", "");
                    mac = mac.substring(0, 6).toUpperCase();
                    Object obj;
                    String factoryName = "其他厂商";
                    // Tables are tried in order macEquip, macEquip1, macEquip2. The first match
                    // wins, otherwise the default name is kept.
                    if (WifiMgrUtil.macEquip.get(mac) == null) {
                        if (WifiMgrUtil.macEquip1.get(mac) == null) {
                            if (WifiMgrUtil.macEquip2.get(mac) != null) {
                                obj = WifiMgrUtil.macEquip2.get(mac);
                                factoryName = obj.toString();
                            }
                        } else {
                            obj = WifiMgrUtil.macEquip1.get(mac);
                            factoryName = obj.toString();
                        }
                    } else {
                        obj = WifiMgrUtil.macEquip.get(mac);
                        factoryName = obj.toString();
                    }
                    // Level and frequency are stored as text with suffixes, e.g. level -60 becomes
                    // "-60db" and frequency 2412 becomes "2412 ".
                    WifiInfoJz wifiInfoJz = new WifiInfoJz(0, r.BSSID, r.SSID, r.level + "db", r.frequency + " ", WifiTools.m5099b(r.frequency) + " ", jd, wd, nowdate, Utils.taskName, username, address, r.capabilities, factoryName);
                    WifiInfoDaoImpl wifiInfoDao = WifiInfoDaoImpl.getInstance();
                    wifiInfoDao.insert(db, wifiInfoJz);
                }

                // Reached only after both the cell and Wi-Fi loops finish.
                db.close();

            } else {
                // Logs why nothing was collected, with the current task name.
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) "+Utils.taskName);
            }
        } catch (Exception e) {
            // The message is read but not logged, so a failed pass leaves no trace.
            e.getMessage();
        }
    }


    /**
     * No button actions are handled.
     */
    @Override
    public void onButtonClick(int id) {

    }

}
