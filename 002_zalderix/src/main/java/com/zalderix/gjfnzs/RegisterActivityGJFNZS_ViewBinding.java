/*
 * Connects RegisterActivityGJFNZS to its layout for ButterKnife. The constructor looks up each
 * required view in the given root and casts it into the matching activity field. It also routes
 * clicks on four views to the activity's onClick through DebouncingOnClickListener. Those four
 * views are kept here so that unbind can detach their listeners and clear the activity's fields,
 * and unbind may be called only once.
 */
package com.zalderix.gjfnzs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class RegisterActivityGJFNZS_ViewBinding implements Unbinder {
    private RegisterActivityGJFNZS target;

    private View viewGetCode;
    private View viewRegister;
    private View viewAllowInfo;
    private View viewIsAgree;

    public RegisterActivityGJFNZS_ViewBinding(RegisterActivityGJFNZS target) {
        // The one-argument form binds against the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivityGJFNZS_ViewBinding(final RegisterActivityGJFNZS target, View source) {
        this.target = target;

        View view;
        // If the id is missing or has another type, findRequiredViewAsType throws with this
        // description, so a layout mismatch shows up at bind time.
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener suppresses clicks that follow a previous one in quick
        // succession; this comes on top of the activity's own Utils.isFastClick checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allowInfo, "field 'allowInfo' and method 'onClick'");
        target.allowInfo = Utils.castView(view, R.id.allowInfo, "field 'allowInfo'", TextView.class);
        viewAllowInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.isAgree, "field 'isAgree' and method 'onClick'");
        target.isAgree = Utils.castView(view, R.id.isAgree, "field 'isAgree'", TextView.class);
        viewIsAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvUpper is bound as a field but gets no click listener.
        target.tvUpper = Utils.findRequiredViewAsType(source, R.id.tv_upper, "field 'tvUpper'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivityGJFNZS target = this.target;
        // A second unbind throws, and target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobile = null;
        target.code = null;
        target.getCode = null;
        target.register = null;
        target.allowInfo = null;
        target.isAgree = null;
        target.tvUpper = null;

        // Removing the listeners means the views no longer hold this binding and, through it, the
        // activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewAllowInfo.setOnClickListener(null);
        viewAllowInfo = null;
        viewIsAgree.setOnClickListener(null);
        viewIsAgree = null;
    }
}
