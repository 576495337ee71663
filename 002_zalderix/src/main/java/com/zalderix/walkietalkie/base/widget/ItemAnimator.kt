package com.zalderix.walkietalkie.base.widget

import android.animation.Animator
import android.view.View

/**
 * Makes the entry animation of a list row.
 */
interface ItemAnimator {
    fun animator(view: View): Animator
}
