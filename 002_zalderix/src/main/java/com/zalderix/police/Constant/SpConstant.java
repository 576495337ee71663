/*
 * Holds the string keys the app shares: server callback types, new-year red packet status values,
 * SharedPreferences keys read through Sputils, bridge names for H5 pages calling Android, JUMP_
 * type codes and log directories on external storage. jumpIntent turns a JUMP_ code into
 * navigation from the given activity. For most codes it starts a fixed activity. For the detect
 * and VIP codes it first reads stored values such as openid and phone to build a URL. Codes
 * without a case do nothing.
 */
package com.zalderix.police.Constant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zalderix.jzcx.Activity.JzHistoryActivity;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.police.Activity.DetectActivity;
import com.zalderix.police.Activity.InviteCerActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.MyInviteActivity;
import com.zalderix.police.Activity.PointsCenterActivity;
import com.zalderix.police.Activity.SensitivePersonActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Activity.pointsmall.Pointsmallpage;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;

import java.util.List;

public class SpConstant {
    //后台回调类型
    public static final String CONFIRM = "confirm";
    public static final String RESTART = "restart";
    public static final String REGESTER = "register";
    public static final String LOGINTYPE = "login";

    //新年红包接口传递数据
    public static final String REQUESTSTATUS = "requestStatus";
    public static final String NEWYEARURL = "newyearurl";

    //新年红包接口状态传递
    public static final String NEWYEARCHECK = "0";//首次检查
    public static final String NEWYEARRECEIVE = "1";//接收到新年红包
    public static final String ISCLICKRECEIVE = "isclickreceive";//点击接收过新年红包

    /**
     * jumpIntent reads the stored membership flag under this key, and the one under isJzPro, with
     * false as the default when nothing is saved.
     */
    public static String isPro = "isPro";//是否是会员
    public static final String IMEIFAIL = "app_imei_fail_123456789";//app获取imei失败
    public static String proEndTime = "proEndTime";//会员截止时间

    public static String isJzPro = "isJzPro";//是否是驻点会员
    public static String jzEndTime = "jzEndTime";//驻点会员截止时间

    public static String bannerInfo = "bannerInfo";//网络广告信息
    public static String notifyInfo = "notifyInfo";//最新通知信息
    public static String addressInfo = "addressInfo";//地址信息
    public static String isShowTip = "isShowTip";//是否已显示提示

    public static final String ISCLOSEDIALOG = "isCloseDialog";//SP记录弹窗 标签

    public static final String CERIFI_TCODE = "requestCode";//认证码标签

    public static final String ISRECEIVE = "isReceived";//一次性领取奖励的标签

    public static final String ISCLICKSHAPE = "isclickshaped";//是否已点击过查看开奖结果按钮

    public static final String ISNOTSHOW = "isNotShow";//防止未知原因弹窗

    //获取和传递的
    public static final String DECTETURL = "dectetUrl";

    //H5调用安卓方法标识
    public static final String ANDROIDWX = "AndroidWx";
    public static final String ANDROIDMAP = "AndroidMap";
    public static final String ANDROIDLOADING = "AndroidLoading";
    public static final String ANDROIDWEBLOADING = "AndroidWebLoading";
    public static final String ANDROIDREFRESHVIP = "AndroidRefreshVip";
    public static final String ANDROIDCLOSEPAGE = "AndroidClosePage";
    public static final String ANDROIDCALLPHONE = "AndroidCallPhone";
    public static final String ANDROIDREFRESHSERVEL = "AndroidRefreshServel";
    public static final String ANDROIDCLOSEKEYBROAD = "AndroidCloseKeyBroad";
    public static final String ANDROIDCER = "AndroidCer";
    public static final String JUDGEINTENT = "AndroidJudgeIntent";
    public static final String BACKTOANDROID = "BackToAndroid";

    /**
     * Only some JUMP_ codes have a case in jumpIntent. JUMP_HOME, JUMP_VIRTUAL_NUMBER, JUMP_IMEI,
     * JUMP_IP, JUMP_CLASSROOM, JUMP_CAR_NUMBER, JUMP_SMS, JUMP_GPS_CAR and the station import,
     * task, detail and help codes reach default there and start nothing.
     */
    public static final String JUMP_HOME = "JUMP_HOME";//主页
    public static final String JUMP_VIRTUAL_NUMBER = "JUMP_VIRTUAL_NUMBER";//虚拟号码
    public static final String JUMP_CONTROL = "JUMP_CONTROL";//管控
    public static final String JUMP_VIP = "JUMP_VIP";//会员
    public static final String JUMP_IMEI = "JUMP_IMEI";//imei号
    public static final String JUMP_IP = "JUMP_IP";//ip
    public static final String JUMP_MISSION = "JUMP_MISSION";//任务中心
    public static final String JUMP_SCAN = "JUMP_SCAN";//扫一扫
    public static final String JUMP_MALL = "JUMP_MALL";//兑换商城
    public static final String JUMP_CLASSROOM = "JUMP_CLASSROOM";//在线课堂
    public static final String JUMP_AP = "JUMP_AP";//Ap信息
    public static final String JUMP_CAR_NUMBER = "JUMP_CAR_NUMBER";//车辆号码
    public static final String JUMP_INTERCOM = "JUMP_INTERCOM";//对讲业务
    public static final String JUMP_DETECT = "JUMP_DETECT";//流量分析
    public static final String JUMP_SMS = "JUMP_SMS";//短信追踪
    public static final String JUMP_INVITE = "JUMP_INVITE";//添加下级
    public static final String JUMP_CERTIFICATION = "JUMP_CERTIFICATION";//实名认证
    public static final String JUMP_STATION = "JUMP_STATION";//查询基站
    public static final String JUMP_STATION_IMPORT = "JUMP_STATION_IMPORT";//导入基站
    public static final String JUMP_STATION_TASK = "JUMP_STATION_TASK";//创建任务
    public static final String JUMP_STATION_DETAIL = "JUMP_STATION_DETAIL";//基站详情
    public static final String JUMP_STATION_HELP = "JUMP_STATION_HELP";//驻点帮助
    public static final String JUMP_STATION_HISTORY = "JUMP_STATION_HISTORY";//历史数据
    public static final String JUMP_GPS_CAR = "JUMP_GPS_CAR";//车辆GPS

    //日志目录
    public static final String fileScanLog = Environment.getExternalStorageDirectory().getPath() + "/yjScan/log/scan/";
    /**
     * Built once when the class is loaded, from the external storage root, so each value is a
     * directory path ending in a slash.
     */
    public static final String fileSensitiveLog = Environment.getExternalStorageDirectory().getPath() + "/yjScan/log/sensitive/";
    public static String fileLog = Environment.getExternalStorageDirectory().getPath() + "/CrashTest/log/";

    /**
     * 传入activite并跳转
     *
     * @param mActivity
     */
    public static void jumpIntent(Activity mActivity, String jumpTypr) {
        //跳转判断
        if (null == jumpTypr || TextUtils.isEmpty(jumpTypr))
            return;
        // A String switch needs compile-time constant case labels, which the final JUMP_ fields
        // provide. A null type would throw here, so the early return above is needed.
        switch (jumpTypr) {
            case SpConstant.JUMP_CONTROL:
                //在线管控
                mActivity.startActivity(new Intent(mActivity, SensitivePersonActivity.class));
                break;
            case SpConstant.JUMP_MISSION:
                //任务中心
                mActivity.startActivity(new Intent(mActivity, PointsCenterActivity.class));
                break;

            case SpConstant.JUMP_MALL:
                mActivity.startActivity(new Intent(mActivity, Pointsmallpage.class));
                break;
            case SpConstant.JUMP_AP:
            // AP and intercom share one branch and both open MainActivity.
            case SpConstant.JUMP_INTERCOM:
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                break;
            case SpConstant.JUMP_DETECT:
                //流量分析
                String uid = Sputils.get("detectCallUrl", "");
                List<String> mm = Utils.getMenuContest(mActivity, Sputils.get("openid", ""), uid);
                // getMenuContest has to return at least two entries: index 1 becomes the a
                // parameter and index 0 the b parameter, so a list [x, y] gives menuUrl?a=y&b=x.
                String murl = com.zalderix.police.okhttp.Constant.menuUrl + "?a=" + mm.get(1) + "&b=" + mm.get(0);
                mActivity.startActivity(new Intent(mActivity, DetectActivity.class).putExtra(DECTETURL,
                        Uri.parse(murl).toString()));

                break;
            case SpConstant.JUMP_INVITE:
                //会员邀请
                mActivity.startActivity(new Intent(mActivity, MyInviteActivity.class));
                break;
            case SpConstant.JUMP_CERTIFICATION:
                //邀请认证
                mActivity.startActivity(new Intent(mActivity, InviteCerActivity.class));
                break;
            case SpConstant.JUMP_STATION:
                mActivity.startActivity(new Intent(mActivity, JzQueryActivity1.class));
                break;
            case SpConstant.JUMP_STATION_HISTORY:
                mActivity.startActivity(new Intent(mActivity, JzHistoryActivity.class));
                break;

            case SpConstant.JUMP_SCAN:
                //扫码
                MainActivity.getInstance().qrscan(mActivity);
                break;

            case SpConstant.JUMP_VIP:
                //会员信息页
                Boolean isPro = Sputils.get(SpConstant.isPro, false);//是否是会员
                Boolean isJzPro = Sputils.get(SpConstant.isJzPro, false);//是否是驻点会员
                String openid = Sputils.get("openid", "");
                String phone = Sputils.get("phone", "");
                // openid and phone go into the query as stored, so a user with neither saved gets
                // ?wxid=&phone=.
                String url = Constant.VIPINFO + "?wxid=" + openid + "&phone=" + phone;
                String titleName = "会员详情";
                // The title changes to 开通会员 only when both flags are false. Either membership
                // alone, for example isPro false and isJzPro true, keeps 会员详情.
                if (!isPro && !isJzPro) {
                    titleName = "开通会员";
                }
                // WxH5Activity receives the page address and its title through the key_url and
                // key_name extras.
                mActivity.startActivity(new Intent(mActivity, WxH5Activity.class)
                        .putExtra("key_url", url)
                        .putExtra("key_name", titleName)
                );
                break;
            default:
                break;
        }
    }
}
