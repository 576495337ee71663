/*
 * Connects SettingWalletPwdPage's annotated fields and click handler to its views. The
 * one-argument constructor binds against the activity's decor view. The two-argument constructor
 * looks up each required view by id and casts it to the field's type. For the four clickable views
 * it also attaches a debouncing listener that forwards to onViewClicked. unbind reverses all of
 * this exactly once: it nulls the fields, detaches the listeners, and throws if called a second
 * time.
 */
package com.zalderix.police.mine.boxhelper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.MyTitleBar;

public class SettingWalletPwdPage_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private SettingWalletPwdPage target;

    /**
     * These four fields keep the clickable views so that unbind can remove their listeners later.
     */
    private View view7f0903e0;
    private View view7f0903e1;
    private View view7f09013d;
    private View view7f09012b;

    public SettingWalletPwdPage_ViewBinding(SettingWalletPwdPage target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingWalletPwdPage_ViewBinding(final SettingWalletPwdPage target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or has the wrong type. The description
        // string names the field in that error.
        target.mAccountView = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mAccountView'", EditText.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mClearAccountView' and method 'onViewClicked'");
        target.mClearAccountView = Utils.castView(view, R.id.iv_clear_account, "field 'mClearAccountView'", ImageView.class);
        view7f0903e0 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // one tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAccountView1 = Utils.findRequiredViewAsType(source, R.id.et_input_account1, "field 'mAccountView1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_account1, "field 'mClearAccountView1' and method 'onViewClicked'");
        target.mClearAccountView1 = Utils.castView(view, R.id.iv_clear_account1, "field 'mClearAccountView1'", ImageView.class);
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The code input gets a field binding only; it has no click handler.
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mPasswordView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.btn_login, "field 'next'", Button.class);
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_countdown1, "field 'getyzm' and method 'onViewClicked'");
        target.getyzm = Utils.castView(view, R.id.bt_countdown1, "field 'getyzm'", TextView.class);
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar id comes from the xui library's R class, not from the app's own R.
        target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    }

    @Override
    public void unbind() {
        SettingWalletPwdPage target = this.target;
        // A second unbind fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.mAccountView = null;
        target.mClearAccountView = null;
        target.mAccountView1 = null;
        target.mClearAccountView1 = null;
        target.mPasswordView = null;
        target.next = null;
        target.getyzm = null;
        target.titlebar = null;

        // Each stored view's listener is removed, so the views no longer reference the activity
        // through it.
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
    }
}
