package com.zalderix.walkietalkie.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalderix.police.R

/**
 * The talk room's bottom bar: four buttons (0 back to the main screen, 1 sound on/off,
 * 2 location sharing, 3 leave the room) around the centre talk button. Buttons 1 and 2 flip
 * their state on each click and report the new state as flag.
 */
class BottomNavigationBarRoom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface onBottomNavClickListener {
        fun onLayoutClick(viewId: Int, index: Int, flag: Boolean)
    }

    interface onBottomCenterOnTouchListener {
        fun onTouch(viewId: Int, event: MotionEvent?, flag: Boolean)
    }

    interface onBottomCenterOnLongClickListener {
        fun onLongClick(viewId: Int)
    }

    private var navClickListener: onBottomNavClickListener? = null
    private var centerTouchListener: onBottomCenterOnTouchListener? = null
    private var centerLongClickListener: onBottomCenterOnLongClickListener? = null

    // Icons per button: state true first, state false second.
    private val icons = arrayOf(
        intArrayOf(R.mipmap.bnv_room_home, R.mipmap.bnv_room_home),
        intArrayOf(R.mipmap.bnv_room_voice_on, R.mipmap.bnv_room_voice_off),
        intArrayOf(R.mipmap.bnv_room_location_on, R.mipmap.bnv_room_location_off),
        intArrayOf(R.mipmap.bnv_room_exit, R.mipmap.bnv_room_exit)
    )
    private val ids = intArrayOf(R.id.bnv_room_home, R.id.bnv_room_voice, R.id.bnv_room_location, R.id.bnv_room_exit)
    private val flags = booleanArrayOf(true, true, true, true)
    private val buttons = ArrayList<ImageView>()

    /** The centre talk button. */
    val imgCenter: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val padding = (10 * density).toInt()
        imgCenter = ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.mipmap.bnv_room_talk)
        }
        for (index in icons.indices) {
            if (index == 2) {
                addView(imgCenter, LayoutParams(0, (64 * density).toInt(), 1.4f))
            }
            val button = ImageView(context).apply {
                id = ids[index]
                setPadding(padding, padding, padding, padding)
                setImageResource(icons[index][0])
                setOnClickListener { view ->
                    if (index == 1 || index == 2) {
                        flags[index] = !flags[index]
                        setImageResource(icons[index][if (flags[index]) 0 else 1])
                    }
                    navClickListener?.onLayoutClick(view.id, index, flags[index])
                }
            }
            buttons.add(button)
            addView(button, LayoutParams(0, (48 * density).toInt(), 1f))
        }
        setupCenter()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCenter() {
        imgCenter.setOnLongClickListener { view ->
            centerLongClickListener?.onLongClick(view.id)
            true
        }
        // Returns false so the long press is still detected from the same touches.
        imgCenter.setOnTouchListener { view, event ->
            centerTouchListener?.onTouch(view.id, event, flags[1])
            false
        }
    }

    fun setOnListener(
        navClickListener: onBottomNavClickListener?,
        centerTouchListener: onBottomCenterOnTouchListener?,
        centerLongClickListener: onBottomCenterOnLongClickListener?
    ) {
        this.navClickListener = navClickListener
        this.centerTouchListener = centerTouchListener
        this.centerLongClickListener = centerLongClickListener
    }

    /**
     * true shows the idle talk button, false the one for speaking.
     */
    fun setCenterImg(idle: Boolean) {
        imgCenter.setImageResource(if (idle) R.mipmap.bnv_room_talk else R.mipmap.bnv_room_talking)
    }
}
