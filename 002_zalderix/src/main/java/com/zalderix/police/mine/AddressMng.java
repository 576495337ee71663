package com.zalderix.police.mine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.walkietalkie.base.global.GlobalFun;

/**
 * 地址管理: shows the delivery address last fetched (SpConstant.addressInfo); editing opens the web
 * address editor with it.
 */
public class AddressMng extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_mng);
        MyTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setTitle("地址管理");
        titlebar.setLeftClickListener(v -> finish());
        String address = Sputils.get(SpConstant.addressInfo, "");
        ((TextView) findViewById(R.id.address)).setText(address);
        Button edit = findViewById(R.id.editAddress);
        edit.setOnClickListener(v -> {
            String weburl = Sputils.get("integralLoadUrl", "");
            if (!TextUtils.isEmpty(weburl)) {
                String url = weburl.replace("#/index", "#/order/address") + "&from=app&addr=" + Uri.encode(address);
                HeartBeatLog.e("weburl", url);
                Utils.goWeb(this, url, "地址管理");
            } else {
                GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
            }
        });
    }
}
