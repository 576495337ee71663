/*
 * Shows one common question and its answer. The caller passes the question as a JSON string extra
 * named "bean", and initview parses it into a QFBCBean and copies it into the title and the
 * scrollable answer text. onCreate sets the layout and status bar before it calls initview,
 * because initview looks up views that exist only after setContentView. onResume and onPause
 * forward the page to MobclickAgent for analytics.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class Questionfeedbackcommon extends Activity {
    private TitleBar titleBar;
    private String beanjson = "";
    private TextView title;
    private ImageView kefukode;
    private TextView contexttext;
    public static String CONTEXT = "";
    public static String TITLET = "";
    public BaseDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackcommon);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();

    }

    private void initview() {
        title=(TextView)findViewById(R.id.question);
        kefukode=(ImageView)findViewById(R.id.kefucode);
        // The two flags are checked one after the other, not with else, so when both App.isyjzs
        // and App.isPAY are true the pay image, set second, is the one shown.
        if(App.isyjzs){
            kefukode.setImageResource(com.zalderix.police.R.drawable.kefucode);
        }if(App.isPAY){
            kefukode.setImageResource(com.zalderix.police.R.drawable.kefucodepay);
        }
        contexttext=(TextView)findViewById(R.id.contents);
        // ScrollingMovementMethod lets the answer TextView scroll by itself when the text is
        // longer than the view.
        contexttext.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleBar=(TitleBar)findViewById(com.zalderix.police.R.id.title);

        titleBar.setTitle("常见问题");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        waitDialog = new WaitDialog.Builder(Questionfeedbackcommon.this)
                .setMessage(getString(R.string.common_loading))
                .create();
        // The key "bean" must match the extra that the launching screen puts in the intent.
        beanjson=this.getIntent().getStringExtra("bean");
        // An absent or empty extra leaves the layout's default texts in place, and JSON that
        // parses to null is also ignored.
        if(!StringUtils.isEmpty(beanjson)){
            QFBCBean bean =JSON.parseObject(beanjson,QFBCBean.class);
            if(bean!=null){
                title.setText(bean.getTitle());
                contexttext.setText(bean.getResult());
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
