// Stand-in for SlidingRootNav DragListener (not served): told how far the menu is open (0..1).
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
