package com.zalderix.police.fragment;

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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.XUI;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Home-screen fragment that gathers cell and Wi-Fi observations for the active task into the local
 * "queue.db" database.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener
{
    private static FragmentHomeLast instance;
    private TelephonyManager mTelephonyManager;
    /**
     * Ids of cells already recorded in this process; see the dedup rule in dealdata.
     */
    public static HashSet<String> cids = new HashSet();
    /**
     * BSSIDs of access points already recorded in this process.
     */
    public static HashSet<String> macs = new HashSet();

    @BindView(R.id.location)
    TextView locationtext;

    private LocationClient locClientOne;
    private double jd = 0;
    private double wd = 0;
    /**
     * Height is kept as text and copied unchanged into every row.
     */
    private String height = "0";
    private String address = "";
    private String bd09ll = "bd09ll";


    /**
     * Starts a low-power, network-only location client that reports every 15 minutes, with address
     * and location description. If the constructor throws, locClientOne stays null and no listener
     * is registered.
     */
    private void initOnceLocation() {
        try {
            locClientOne = new LocationClient(MainActivity.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置定位间隔
        option.setScanSpan(15 * 60 * 1000);
        //可选，设置是否使用gps
        option.setOpenGps(false);
        option.setCoorType(bd09ll);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // Favors speed for the first fix.
        option.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
        option.setIsNeedLocationDescribe(true);
        if (locClientOne != null) {
            locClientOne.setLocOption(option);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }
    }


    /**
     * Runs one collection pass: registered cells of each radio type and new Wi-Fi access points,
     * each row stamped with the current position, time, task and phone, then the task's row count
     * is refreshed. isconnectted true records cells even when they were seen before.
     */
    private void dealdata(boolean isconnectted) {
        try {
            // Collection runs only while a task is active and named, since every row is tagged
            // with Utils.taskName.
            if (!Utils.isInTask || TextUtils.isEmpty(Utils.taskName)) {
                LogUtils.iTag("JZCJMSG", "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) " + Utils.taskName);
                return;
            }

            // getAllCellInfo() and getScanResults() both need fine location, so without it nothing
            // is collected or written.
            if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG", "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            Intent location = new Intent("com.zalderix.coreService.start.location");
            getContext().sendBroadcast(location);
            // jd stays 0 until a location has been stored, so this pass only sends the location
            // request and returns without collecting anything; a later call records with the new
            // fix.
            if (jd == 0) {
                LogUtils.iTag("JZCJMSG", "经纬度为0，jd=" + jd);
                return;
            }
            String phone = Sputils.get("phone", "");
            // A new helper and connection are opened on every pass and closed at the end of a pass
            // that completes.
            SQLiteDatabase writableDatabase = new Dbqhelper(getContext(), "queue.db").getWritableDatabase();
            long current = System.currentTimeMillis();
            Timestamp time = new Timestamp(current);
            String tmptimestamp = String.valueOf(time);
            // Timestamp.toString() ends in a fraction of a second, e.g. "12:30:45.123"; cutting at
            // the last "." leaves "12:30:45". All rows from one pass share this value.
            String timestamp = tmptimestamp.substring(0, tmptimestamp.lastIndexOf("."));
            int cardname = 1;
            ArrayList<CellInfo> cellInfos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
            // A null list from getAllCellInfo() throws here, and the outer catch ends the pass
            // with nothing written.
            for (int i = 0; i < cellInfos.size(); i++) {
                CellInfo cellInfo = cellInfos.get(i);
                //4g
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cell = (CellInfoLte) cellInfo;
                    CellIdentityLte cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthLte cellSignalStrength = cell.getCellSignalStrength();
                    // 已经注册的基站
                    if (cellInfo.isRegistered()) {
                        // Android reports a field it cannot read as Integer.MAX_VALUE, so a cell
                        // without both area code and cell id is skipped and never enters cids.
                        if (cellIdentity.getTac() == Integer.MAX_VALUE || cellIdentity.getCi() == Integer.MAX_VALUE)
                            continue;
                        // 如何是直接采集 就忽略是否去重
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCi())))
                            continue;
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        // getMnc() returns an int, so a leading zero is lost; restore two digits,
                        // e.g. 1 becomes "01". A three-digit value is left alone.
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCi()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCi();
                        //区域码
                        String lac = "" + cellIdentity.getTac();
                        //信号类型，2G，3G.。。
                        String celltype = "4G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cellSignalStrength.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getEarfcn();
                        //主扰码
                        String pnc = "" + cellIdentity.getPci();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = String.valueOf(cellSignalStrength.getRsrq());
                        //信号质量
                        String signalque = String.valueOf(cellSignalStrength.getRssnr());
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getEarfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "LTE";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        // cardname counts the cells inserted in this pass, so the labels run
                        // "手机卡1", "手机卡2", ... in insert order, whatever SIM each cell belongs to.
                        cardname++;

                    }
                }
                // cdma
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cell = (CellInfoCdma) cellInfo;
                    CellIdentityCdma cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrengthCdma = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (cellIdentity.getSystemId() == Integer.MAX_VALUE || cellIdentity.getBasestationId() == Integer.MAX_VALUE
                                || cellIdentity.getNetworkId() == Integer.MAX_VALUE)
                            continue;
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getBasestationId())))
                            continue;
                        cids.add(String.valueOf(cellIdentity.getBasestationId()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getBasestationId();
                        String lac = "" + cellIdentity.getSystemId();
                        String cellnet = "" + cellIdentity.getNetworkId();
                        //信号类型，2G，3G.。。
                        String celltype = "2G";
                        String mcc = "460";
                        //信号强度
                        String signalStrength = "" + cellSignalStrengthCdma.getCdmaDbm();
                        //频率号
                        String pl = "";
                        //主扰码
                        String pnc = "";
                        String mn = "03";
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = String.valueOf(cellSignalStrengthCdma.getEvdoSnr());
                        //频段
                        String band = " ";
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "TDSCDMA";
                        // For CDMA the network id goes where the other types put the cell id, and
                        // the base station id fills the third field, which the others leave empty.
                        JzInfo jzInfo = new JzInfo(lac, cellnet, cellid, celltype, "中国电信", signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mn, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        cardname++;
                    }
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cell = (CellInfoGsm) cellInfo;
                    CellIdentityGsm cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrengthGsm = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (cellIdentity.getLac() == Integer.MAX_VALUE || cellIdentity.getCid() == Integer.MAX_VALUE)
                            continue;
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCid())))
                            continue;
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCid()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCid();
                        String lac = "" + cellIdentity.getLac();
                        //信号类型，2G，3G.。。
                        String celltype = "2G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cellSignalStrengthGsm.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getArfcn();
                        //主扰码
                        String pnc = "" + cellIdentity.getBsic();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = " ";
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getArfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "GSM";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);
                        cardname++;

                    }
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cell = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma cellIdentity = cell.getCellIdentity();
                    CellSignalStrengthWcdma cssw = cell.getCellSignalStrength();
                    if (cellInfo.isRegistered()) {
                        if (cellIdentity.getLac() == Integer.MAX_VALUE || cellIdentity.getCid() == Integer.MAX_VALUE)
                            continue;
                        if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getCid())))
                            continue;
                        String mnc = String.valueOf(cellIdentity.getMnc());
                        if (mnc.trim().length() == 1) {
                            mnc = "0" + mnc;
                        }
                        cids.add(String.valueOf(cellIdentity.getCid()));
                        //基站小区号（10进制）
                        String cellid = "" + cellIdentity.getCid();
                        String lac = "" + cellIdentity.getLac();
                        //信号类型，2G，3G.。。
                        String celltype = "3G";
                        String mcc = String.valueOf(cellIdentity.getMcc());
                        //信号强度
                        String signalStrength = "" + cssw.getDbm();
                        //频率号
                        String pl = "" + cellIdentity.getUarfcn();
                        // 主扰码
                        String pnc = "" + cellIdentity.getPsc();
                        String high = height;
                        String addresss = address;
                        String tdspRSRQ = " ";
                        //信号质量
                        String signalque = " ";
                        //频段
                        String band = Utils.getband(String.valueOf(cellIdentity.getUarfcn()));
                        //手机卡
                        String phoneNumber = "手机卡" + cardname;
                        //网络类型
                        String networkType = "WCDMA";
                        JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                        //数据库
                        JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);

                        cardname++;
                    }
                }
                // 5G 基站信息需要 API 29 及以上
                if (Build.VERSION.SDK_INT >= 29) {

                    try {
                        if (cellInfo instanceof CellInfoNr) {
                            CellInfoNr cell = (CellInfoNr) cellInfo;
                            CellIdentityNr cellIdentity = (CellIdentityNr) cell.getCellIdentity();
                            CellSignalStrengthNr cellSignalStrengthnr = (CellSignalStrengthNr) cell.getCellSignalStrength();
                            if (cellInfo.isRegistered()) {
                                if (cellIdentity.getTac() == Integer.MAX_VALUE || cellIdentity.getNci() == Integer.MAX_VALUE)
                                    continue;
                                if (!isconnectted && cids.contains(String.valueOf(cellIdentity.getNci())))
                                    continue;
                                // The 5G MNC is taken from the SIM operator, not from the cell:
                                // "46001" becomes "01". Any code without "460" passes through
                                // whole.
                                String mnc = mTelephonyManager.getSimOperator().replace("460", "");
                                cids.add(String.valueOf(cellIdentity.getNci()));
                                //基站小区号（10进制）
                                String cellid = "" + cellIdentity.getNci();
                                //区域码
                                String lac = "" + cellIdentity.getTac();
                                //信号类型，2G，3G.。。
                                String celltype = "5G";
                                String mcc = cellIdentity.getMccString();
                                //信号强度
                                String signalStrength;
                                // Use the overall dBm when present, else SS-RSRP, else "-".
                                if (cellSignalStrengthnr.getDbm() != Integer.MAX_VALUE) {
                                    signalStrength = "" + cellSignalStrengthnr.getDbm();
                                } else {
                                    signalStrength = cellSignalStrengthnr.getSsRsrp() == Integer.MAX_VALUE ? "-" : "" + cellSignalStrengthnr.getSsRsrp();
                                }
                                //频率号
                                String pl = "" + cellIdentity.getNrarfcn();
                                //主扰码
                                String pnc = cellIdentity.getPci() + "";
                                String high = height;
                                String addresss = address;
                                String tdspRSRQ = String.valueOf(cellSignalStrengthnr.getSsRsrq());
                                //信号质量
                                String signalque = String.valueOf(cellSignalStrengthnr.getSsSinr());
                                //频段
                                String band = Utils.getBandNr(String.valueOf(cellIdentity.getNrarfcn()));
                                //手机卡
                                String phoneNumber = "手机卡" + cardname;
                                //网络类型
                                String networkType = "5GNR";
                                JzInfo jzInfo = new JzInfo(lac, cellid, "", celltype, Utils.getmMnc(mnc), signalStrength, pl, pnc, jd, wd, timestamp, Utils.taskName, phone, mcc, mnc, high, addresss, tdspRSRQ, signalque, band, networkType, phoneNumber);
                                //数据库
                                JzInfoDaoImpl.getInstance().insert(writableDatabase, jzInfo);

                                cardname++;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.eTag("JZCJMSG", "采集5G基站报错了" + e.getMessage());
                    }

                }

            }

            // Must run after the inserts. The count covers every stored row for this task and
            // phone, including rows from earlier passes.
            int count = JzInfoDaoImpl.getInstance().getCountByTask(writableDatabase, Utils.taskName, phone);
            TaskInfo taskInfo = new TaskInfo(0, Utils.taskName, timestamp, timestamp, count, phone);
            TaskInfoDaoImpl.getInstance().update(writableDatabase, taskInfo, Utils.taskName, phone);

            WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                if (!macs.contains(scanResult.BSSID)) {
                    // Results with an empty SSID are skipped before being added to macs, so they
                    // are checked again on every pass. Wi-Fi dedup ignores isconnectted: a BSSID
                    // is stored once per process.
                    if (TextUtils.isEmpty(scanResult.SSID)) continue;
                    macs.add(scanResult.BSSID);

                    // The local macs shadows the static set from here to the end of the block. The
                    // first six hex digits of the BSSID are the vendor prefix, e.g.
                    // "aa:bb:cc:dd:ee:ff" gives "AABBCC". The three tables are tried in order, the
                    // first hit wins, and "其他厂商" is used when none has it.
                    String macs = scanResult.BSSID.replace(":", "").substring(0, 6).toUpperCase();
                    String equipName = WifiMgrUtil.macEquip.get(macs) == null ?
                            (WifiMgrUtil.macEquip1.get(macs) == null ?
                                    (WifiMgrUtil.macEquip2.get(macs) == null ? "其他厂商" : WifiMgrUtil.macEquip2.get(macs).toString())
                                    : WifiMgrUtil.macEquip1.get(macs).toString())
                            : WifiMgrUtil.macEquip.get(macs).toString();
                    WifiInfoJz wifiInfoJz = new WifiInfoJz(0, scanResult.BSSID, scanResult.SSID,
                            scanResult.level + "db", scanResult.frequency + " ",
                            WifiTools.m5099b(scanResult.frequency) + " ", jd, wd, timestamp, Utils.taskName, phone,
                            address, scanResult.capabilities, equipName);
                    WifiInfoDaoImpl.getInstance().insert(writableDatabase, wifiInfoJz);
                }
            }
            writableDatabase.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows at most four characters: longer text becomes its first three plus "..", e.g. "abcdef"
     * shows "abc..". The full text, not the shortened one, is saved as "lastcity". Empty or null
     * input changes nothing.
     */
    private void setLocationText(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.length() > 4) {
                String shortData = data.substring(0, 3) + "..";
                locationtext.setText(shortData);
            } else {
                locationtext.setText(data);
            }
            Sputils.put("lastcity", data);
        }
    }

}
