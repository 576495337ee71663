// Stand-in for Huawei scan kit's scan screen (not served): no camera here. The code's text is the
// System property hms.scan.result when set; otherwise the user types it. RESULT_OK carries it as
// HmsScan extra "SCAN_RESULT"; leaving the screen cancels.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = System.getProperty("hms.scan.result");
        if (!TextUtils.isEmpty(result)) {
            answer(result);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                answer(input.getText().toString());
            }
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }

    private void answer(String text) {
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
        finish();
    }
}
