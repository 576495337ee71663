package com.zalderix.police.Webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.zalderix.police.Utils.Xtoastutils;

public class SaveImage {

    private Activity context;

    public SaveImage(Activity context) {
        this.context = context;
    }

    /**
     * 保存图片: saves a base64 picture (with or without its "data:...;base64," head) to the album.
     */
    @JavascriptInterface
    public void saveImage(String base64) {
        try {
            String data = base64.substring(base64.indexOf(',') + 1);
            Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data));
            boolean saved = bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null;
            context.runOnUiThread(() -> {
                if (saved) {
                    Xtoastutils.success("图片保存成功，请相册内查看分享");
                } else {
                    Xtoastutils.error("图片保存失败");
                }
            });
        } catch (Exception e) {
            context.runOnUiThread(() -> Xtoastutils.error("图片保存失败"));
        }
    }

}
