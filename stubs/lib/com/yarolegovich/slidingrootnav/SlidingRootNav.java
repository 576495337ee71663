// Stand-in for SlidingRootNav SlidingRootNav (not served): the handle to an injected side menu.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    SlidingRootNavLayout getLayout();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);
}
