/*
 * Reacts to three network broadcasts, each tested on its own, so one intent is checked against all
 * three. Wi-Fi on/off changes and Wi-Fi link changes are only logged. A connectivity change that
 * is connected and available over Wi-Fi or mobile posts messages 4 and then 5 to the
 * WalkieTalkieService handler; a state that is not both connected and available shows a centred
 * toast instead.
 */
package com.zalderix.police.walkietalkie.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.police.walkietalkie.utils.ToastUtil;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //wifi状态打开、关闭、正在设置
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra falls back to 0, the WIFI_STATE_DISABLING value.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtils.e("","***********wifiState:" + wifiState);
        }
        //网络连接状态改变时发送的广播
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                //获取联网状态的NetworkInfo对象
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                //获取的State对象则代表着连接成功与否等状态
                NetworkInfo.State state = networkInfo.getState();
                //判断网络是否已经连接
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtils.e("", "************isConnected:" + isConnected);
                if (isConnected) {
                    LogUtils.e("isConnected", "连接成功");
                }
            }
        }
        //网络状态监听
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            // With no network info in the intent nothing happens, not even the toast.
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable())
                {
                    // Connected, available networks of other types, such as Ethernet, are ignored
                    // without a toast.
                    if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE))
                    {
                        LogUtils.e("", "************可用");
                        if (WalkieTalkieService.getHandler() != null) {
                            WalkieTalkieService.getHandler().sendEmptyMessage(4);
                            // Message 5 is queued 20 ms after 4 on the same handler, so the
                            // handler sees 4 first.
                            WalkieTalkieService.getHandler().sendEmptyMessageDelayed(5,20);
                        }
                    }
                }
                else
                {
                    LogUtils.e("", "**************不可用");
                    // Reached for disconnected, connecting and other non-connected states, and for
                    // a connected network reported unavailable.
                    ToastUtil.showCenterShortsingleToast("网络状态异常！");
                }
            }
        }
    }
}
