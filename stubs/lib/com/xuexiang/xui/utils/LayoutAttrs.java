// Helper of the XUI stand-ins (no XUI class of this name): reads a layout attribute by its name, whatever its namespace.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.util.AttributeSet;

public class LayoutAttrs {

    /** The text (or string resource) of the named attribute, or null when the layout has none. */
    public static CharSequence text(Context context, AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? context.getText(res) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
