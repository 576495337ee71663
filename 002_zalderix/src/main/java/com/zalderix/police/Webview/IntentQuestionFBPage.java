package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;

public class IntentQuestionFBPage {

    private Activity context;

    public IntentQuestionFBPage(Activity context) {
        this.context = context;
    }

    /**
     * 问答反馈页面: opens the question-feedback home.
     */
    @JavascriptInterface
    public void intentQuestionFBPage() {
        context.startActivity(new Intent(context, QuestionfeedbackHome.class));
    }

}
