package com.zalderix.police.Webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

public class ShowSelectPop {

    private Activity context;

    public ShowSelectPop(Activity context) {
        this.context = context;
    }

    /**
     * 下拉菜单: shows the page's choices, a JSON array of {name, url}; the picked one opens its page.
     */
    @JavascriptInterface
    public void showSelectPop(String json) {
        JSONArray items;
        try {
            items = JSON.parseArray(json);
        } catch (Exception e) {
            items = null;
        }
        if (items == null || items.isEmpty()) {
            Xtoastutils.info("参数异常，请稍后重试");
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.getJSONObject(i).getString("name");
        }
        JSONArray choices = items;
        context.runOnUiThread(() -> new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> {
                    JSONObject item = choices.getJSONObject(which);
                    Utils.goWeb(context, item.getString("url"), item.getString("name"));
                })
                .show());
    }

}
