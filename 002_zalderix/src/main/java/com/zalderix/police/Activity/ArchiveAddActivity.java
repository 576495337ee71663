package com.zalderix.police.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a person to the user's archive: name, phone and label posted to
 * Constant.HOST_ARCHIVE_LIST + "/add" with the user's id; the list shows it on its next load.
 */
public class ArchiveAddActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText sname;
    private EditText phone;
    private EditText type;
    private Button submit;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_add);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> finish());
        sname = findViewById(R.id.username);
        phone = findViewById(R.id.phone);
        type = findViewById(R.id.type);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.submit || Utils.isFastClick())
            return;
        String name = sname.getText().toString().trim();
        String number = phone.getText().toString().trim();
        if (name.isEmpty() || !CharaCheck.checkName(name)) {
            Xtoastutils.warning("请输入正确的姓名");
            return;
        }
        if (!CharaCheck.checkPhone(number)) {
            Xtoastutils.warning("请输入正确的手机号码");
            return;
        }
        submit.setEnabled(false);
        FormBody body = new FormBody.Builder()
                .add("id", MMKVUtil.get("userId", "-1"))
                .add("sname", name)
                .add("phone", number)
                .add("type", type.getText().toString().trim())
                .build();
        Request request = new Request.Builder().url(Constant.HOST_ARCHIVE_LIST + "/add").post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    submit.setEnabled(true);
                    Xtoastutils.info("请求失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                handler.post(() -> added(s));
            }
        });
    }

    /** An answer {code, msg}: 200 closes the form. */
    private void added(String s) {
        submit.setEnabled(true);
        try {
            JSONObject json = JSON.parseObject(s);
            if (json.getIntValue("code") == 200) {
                Xtoastutils.success("添加成功");
                finish();
            } else {
                Xtoastutils.info("" + json.getString("msg"));
            }
        } catch (Exception e) {
            Xtoastutils.info("添加失败，请稍后重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this);
    }
}
