package com.zalderix.walkietalkie.base.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Rows slide in from the right while fading in.
 */
object CustomAnimation : ItemAnimator {
    override fun animator(view: View): Animator {
        val width = view.resources.displayMetrics.widthPixels.toFloat()
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "translationX", width / 3, 0f),
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        )
        set.duration = 300
        set.interpolator = DecelerateInterpolator()
        return set
    }
}
