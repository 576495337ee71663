package com.zalderix.jzcx.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import androidx.fragment.app.Fragment;
import butterknife.Unbinder;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.jzcx.JzApplication;
import com.zalderix.jzcx.R;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FragmentJzcjnr extends Fragment {
    private Unbinder unbinder;
    private TelephonyManager mTelephonyManager;
    private Map<Integer, TelephonyManager> telephonyForSubs;
    private Map<Integer, PhoneStateListener> telephonyListen;
    Handler handler = new Handler();
    /**
     * Reschedules itself every second, so it keeps running until onDestroy removes it from the
     * handler.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            updateCellOhterInfo();
            handler.postDelayed(this, 1000);// 间隔1秒
        }
    };
    private String time = "";
    /**
     * Maps a two-digit code to an operator name; unlisted codes give "未知", and a null code throws
     * NullPointerException.
     */
    public String getYYs(String s) {
        switch (s) {
            case "00":
            case "02":
            case "07":
            case "04":
                return "中国移动";
            case "15":
                return "中国广电";
            case "01":
            case "06":
            case "09":
                return "中国联通";
            case "11":
            case "03":
            case "05":
                return "中国电信";
            default:
                return "未知";
        }
    }
    private void speech(String add){
        // All spaces are removed before the text is broadcast.
        String addRemove = add.replaceAll(" ","");
        Intent mIntent = new Intent("HAO_PENG2");
        mIntent.putExtra("type","speech");
        mIntent.putExtra("str",addRemove);
        JzApplication.getInstance().sendBroadcast(mIntent);
    }
    /**
     * Only the low 32 bits are kept, so longer values wrap, e.g. "1A" gives "26". Non-hex input
     * throws NumberFormatException.
     */
    public static String decodeHEX(String hex) {
        BigInteger bi=new BigInteger(hex, 16);
        return Integer.toString(bi.intValue());
    }
   /**
    * Matched by substring in this order; returns null when no name matches or the drawable is
    * missing.
    */
   public Drawable getbitmap(Context context,String operatorName ){
        Resources res =null ;
       try {
           if(operatorName.contains("移动")){//中国移动
               res = context.getResources ();
               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_cmcc);
             return   drawable;
           }else if (operatorName.contains("联通")){//中国联通
               res = context.getResources ();

               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_unicom);
             return  drawable;
           }else if (operatorName.contains("电信")){//中国电信
               res = context.getResources ();

               Drawable drawable = res.getDrawable(R.mipmap.icon_operator_telec);

				 return  drawable;
           }else if (operatorName.contains("广电")){//中国广电
               res = context.getResources ();
             Drawable drawable =   res.getDrawable(R.mipmap.guangdian);
             return  drawable;
           }

       }catch (Resources.NotFoundException e){
           Log.e("asdafaef", e.getMessage());
       }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (JzQueryActivity1.getInstance().locService2 != null){
            JzQueryActivity1.getInstance().locService2.requestLocation();
        }
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
            mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            // Pushes the current data state at once, so the listener reflects it before the first
            // callback arrives.
            mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only data activity stops here; the connection listener stays registered until onDestroy.
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        }
        if (telephonyForSubs != null && telephonyForSubs.size() > 0) {
            for (int subId : telephonyForSubs.keySet()) {
                telephonyForSubs.get(subId).listen(telephonyListen.get(subId), PhoneStateListener.LISTEN_NONE);
            }
        }
        mConnectionStateListener = null;
        mDataActivityListener = null;
        handler.removeCallbacks(runnableteledata);
        handler.removeCallbacks(runnable);
        // Clears any remaining callbacks and messages on this handler, not only the two runnables
        // above.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Returns false only when time parses and is under 2 whole minutes old, e.g. 90 s gives 1
     * minute. A future time also gives false, and an unparseable one gives true.
     */
    private boolean compareTime() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date d1 = df.parse(time);
            long diff = now.getTime() - d1.getTime();// 差值为毫秒
            long minutes = diff / (1000 * 60);
            if (minutes < 2) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }
}
