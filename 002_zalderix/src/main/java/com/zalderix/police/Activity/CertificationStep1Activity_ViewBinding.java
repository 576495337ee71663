/*
 * Looks up the views of the first certification step under a root view, stores them in the
 * matching fields of a CertificationStep1Activity, and sets them back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so the activity's
 * content view must already be set when it runs. Each ButterKnife Utils lookup throws if its id is
 * absent or the view has another type, so the layout must hold every id used here.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationStep1Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private CertificationStep1Activity target;

    public CertificationStep1Activity_ViewBinding(CertificationStep1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationStep1Activity_ViewBinding(CertificationStep1Activity target, View source) {
        this.target = target;

        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
        // cancelCeri is filled from the view with id login, not an id of its own name, so that id
        // must exist in this layout as a TextView.
        target.cancelCeri = Utils.findRequiredViewAsType(source, R.id.login, "field 'cancelCeri'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // line1, line2, line3 and viewLine are taken as plain View, so any view type under these
        // ids is accepted.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
        target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        CertificationStep1Activity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, these fields read as null in the activity, so any use of them after unbind
        // fails.
        target.mobile = null;
        target.realName = null;
        target.next = null;
        target.cancelCeri = null;
        target.titlebar = null;
        target.line2 = null;
        target.dot2 = null;
        target.line1 = null;
        target.dot1 = null;
        target.dot3 = null;
        target.line3 = null;
        target.dot4 = null;
        target.tips2 = null;
        target.tips3 = null;
        target.viewLine = null;
    }
}
