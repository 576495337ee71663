/*
 * Finds the views of the CertificationStep2Activity layout under a root view, writes them into
 * that activity's fields, and nulls them again in unbind. The one-argument constructor takes the
 * window's decor view as the root, so the content view must already be set when it runs. The
 * ButterKnife Utils lookups throw if an id is missing or its view has another type, which makes
 * every id below required in the layout.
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

public class CertificationStep2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks that the bindings are gone.
     */
    private CertificationStep2Activity target;

    public CertificationStep2Activity_ViewBinding(CertificationStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationStep2Activity_ViewBinding(CertificationStep2Activity target, View source) {
        this.target = target;

        target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        // Field names differ from ids here: dot34 takes dot4 and, below, department takes address.
        target.dot34 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot34'", ImageView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        target.department = Utils.findRequiredViewAsType(source, R.id.address, "field 'department'", EditText.class);
        target.policeType = Utils.findRequiredViewAsType(source, R.id.policeType, "field 'policeType'", EditText.class);
        target.policeTypeT = Utils.findRequiredViewAsType(source, R.id.policeTypeT, "field 'policeTypeT'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", EditText.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CertificationStep2Activity target = this.target;
        // Calling unbind twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read as null, so any later use of them fails with
        // a NullPointerException.
        target.dot1 = null;
        target.line1 = null;
        target.dot2 = null;
        target.line2 = null;
        target.dot3 = null;
        target.line3 = null;
        target.dot34 = null;
        target.tips2 = null;
        target.department = null;
        target.policeType = null;
        target.policeTypeT = null;
        target.spinner = null;
        target.next = null;
        target.titlebar = null;
    }
}
