// Stand-in for SlidingRootNav SlideGravity (not served): which side the menu lies on.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT, RIGHT
}
