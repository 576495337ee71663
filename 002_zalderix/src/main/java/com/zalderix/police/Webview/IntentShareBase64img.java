package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.zalderix.police.Utils.FileProvider;
import com.zalderix.police.Utils.Xtoastutils;

import java.io.File;

public class IntentShareBase64img {

    private Activity context;

    public IntentShareBase64img(Activity context) {
        this.context = context;
    }

    /**
     * 分享Base64图片: writes the picture (with or without its "data:...;base64," head) to the cache
     * and shares it through the system chooser.
     */
    @JavascriptInterface
    public void intentShareBase64img(String base64) {
        File image = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        String data = base64 == null ? "" : base64.substring(base64.indexOf(',') + 1);
        if (!FileIOUtils.writeFileFromBytesByStream(image, EncodeUtils.base64Decode(data))) {
            context.runOnUiThread(() -> Xtoastutils.error("图片分享失败"));
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "分享"));
    }

}
