/*
 * Connects RegisterActivity's fields to its layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. For the four views with click handling, it also
 * installs a DebouncingOnClickListener that forwards to target.onClick. Those four views are kept
 * in their own fields so unbind can detach the listeners after nulling the activity's references,
 * and unbind may run only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Each of these holds one clickable view so unbind can clear its listener.
     */
    private View view7f09010e;

    private View view7f090260;

    private View view7f09009e;

    private View view7f0902f2;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type, so a layout change surfaces at binding time.
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view7f090260 = view;
        // DebouncingOnClickListener drops repeated clicks delivered in quick succession before
        // calling doClick; RegisterActivity.onClick adds its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allowInfo, "field 'allowInfo' and method 'onClick'");
        target.allowInfo = Utils.castView(view, R.id.allowInfo, "field 'allowInfo'", TextView.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isAgree, "field 'isAgree' and method 'onClick'");
        target.isAgree = Utils.castView(view, R.id.isAgree, "field 'isAgree'", TextView.class);
        view7f0902f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_upper gets no listener; its checked state is only read inside onClick.
        target.tvUpper = Utils.findRequiredViewAsType(source, R.id.tv_upper, "field 'tvUpper'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobile = null;
        target.code = null;
        target.getCode = null;
        target.register = null;
        target.allowInfo = null;
        target.isAgree = null;
        target.tvUpper = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener objects.
        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f0902f2.setOnClickListener(null);
        view7f0902f2 = null;
    }
}
