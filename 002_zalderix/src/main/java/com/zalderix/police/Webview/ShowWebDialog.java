/*
 * Builds and shows a full-screen custom dialog when page script asks for it. The dialog displays a
 * title, a message, a clickable customer service phone line and a button that calls
 * Utils.gotoCenter. Tapping the phone link, the button, the close icon or anywhere outside ends
 * the dialog. The dialog is kept in a field so the click handlers can dismiss it.
 */
package com.zalderix.police.Webview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.just.agentweb.core.AgentWeb;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;

public class ShowWebDialog {

    private Dialog dialog;
    private AgentWeb agent;
    private Context context;


    public ShowWebDialog(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    public ShowWebDialog(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showNoDialog(String title, String content, String phone) {
        LogUtils.iTag("ceshiyoushi",title+"888888888"+content+"-----------"+phone+"8888888888");
        dialog = new Dialog(context, R.style.CustomDialog);
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the window size is set further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_no_dialog, null, false);
        TextView mContent = view.findViewById(R.id.promptContent);
        TextView mTitle = view.findViewById(R.id.title);
        TextView mContract = view.findViewById(R.id.contract);
        Button mContact = view.findViewById(R.id.contact);
        ImageView mIvClose = view.findViewById(R.id.iv_alert_ad_close);
        mTitle.setText(title);
        mContent.setText(content);
        // 如果拨打电话为空则默认值
        if (phone == null || phone.equals("")){
            phone = "400-555-0100";
        }
        // Lambdas need an effectively final variable, and phone may be reassigned above, so a
        // final copy is taken.
        String finalPhone = phone;
        // The contract line is built as black prefix text followed by the number as a blue,
        // non-underlined clickable span. Tapping the span opens the dialer with that number and
        // dismisses the dialog.
        SpanUtils.with(mContract)
                .append("客服电话：")
                .setForegroundColor(Color.BLACK)
                .append(phone)
                .setClickSpan(Color.BLUE, false, v -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + finalPhone);
                    intent.setData(data);
                    context.startActivity(intent);
                    dialog.dismiss();
                }).create();
        // The button text is set in code, replacing whatever the layout holds.
        mContact.setText("积分商城兑换");
        mContact.setOnClickListener(v -> {
            Utils.gotoCenter(context);
            dialog.dismiss();
        });
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // The window is read after setContentView; MATCH_PARENT width and height stretch it across
        // the screen, with the content centered.
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        // Touches outside the content and the back key both cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);//可点击其余地方返回
        dialog.show();
    }


}
