/*
 * Receives scanned code fields from page script and decides where they go. Complete data is packed
 * into a Parcelable JzQBean and handed to JzQueryActivity1, while incomplete data is broadcast
 * over EventBus under HJZQUERYE. The checks run in a fixed order (operator, format, range,
 * coordinates), so the first missing field picks the toast shown. The host activity is finished on
 * every path, including when an exception is thrown.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Xtoastutils;

import org.greenrobot.eventbus.EventBus;

public class IntentJz {

    private Activity context;

    public IntentJz(Activity context) {
        this.context = context;
    }

    /**
     * Every exit finishes this activity. Incomplete codes post the bean over EventBus instead of
     * opening JzQueryActivity1.
     */
    @JavascriptInterface
    public void IntentJzQuery(String operator,String format,String range,String address,double lng,double lat){
        try {
            // The bean is built before validation, so each early exit posts exactly the data it
            // received.
            JzQBean jzBean =  new JzQBean(operator,format,range,address,lng,lat);
            // 判断二维码信息是否完整，不完整则发送基础信息并关闭页面
            if (TextUtils.isEmpty(operator) || operator.equals("undefined")) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,jzBean));
                Xtoastutils.info("二维码运营商信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            if (TextUtils.isEmpty(format) || format.equals("undefined")) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,jzBean));
                Xtoastutils.info("二维码制式信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            if (TextUtils.isEmpty(range) || range.equals("undefined")) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,jzBean));
                Xtoastutils.info("二维码周边范围信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            // A coordinate of exactly 0.0 counts as missing; for example lng 116.4 with lat 0.0
            // takes this branch.
            if (lng == 0.0 || lat == 0.0 || lng == 0.0 || lat == 0.0) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,jzBean));
                Xtoastutils.info("二维码经纬度信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            // Address is optional: a null or "undefined" value is blanked instead of stopping the
            // query, and an empty string passes through unchanged.
            if (address == null || address.equals("undefined")){
                jzBean.setAddress("");
            }
            Intent intent = new Intent(context, JzQueryActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("JzBean",jzBean);
            intent.putExtras(bundle);
            intent.putExtra("jumpType", "H5Query");
            context.startActivity(intent);
            // Finishing after startActivity closes this page once the query screen has been
            // launched.
            context.finish();
        } catch (Exception e) {
            Xtoastutils.info("二维码无法识别,请更换后重试");
            context.finish();
        }

    }

}
