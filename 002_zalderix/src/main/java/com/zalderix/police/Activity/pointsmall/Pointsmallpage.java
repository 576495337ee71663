package com.zalderix.police.Activity.pointsmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderix.police.Fragment.FragmentPointmall;
import com.zalderix.police.R;

/**
 * 积分商城 (SpConstant.JUMP_MALL): the points mall page on a screen of its own. Back goes back in
 * the mall's pages first.
 */
public class Pointsmallpage extends AppCompatActivity {

    private FragmentPointmall mall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointsmallpage);
        if (savedInstanceState == null) {
            mall = new FragmentPointmall();
            getSupportFragmentManager().beginTransaction().add(R.id.pointsmall_content, mall).commit();
        } else {
            mall = (FragmentPointmall) getSupportFragmentManager().findFragmentById(R.id.pointsmall_content);
        }
    }

    @Override
    public void onBackPressed() {
        if (mall != null && mall.mWebView != null && mall.mWebView.canGoBack()) {
            mall.onKeyDownChild();
        } else {
            super.onBackPressed();
        }
    }
}
