// Stand-in for Banner's Transformer (1.4.x, not served): the page change animations a banner can use.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    /** The plain slide of the pager. */
    public static final ViewPager.PageTransformer Default = (page, position) -> { };

    private Transformer() {
    }
}
