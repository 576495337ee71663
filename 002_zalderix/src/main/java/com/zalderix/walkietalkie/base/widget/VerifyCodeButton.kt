/*
 * Button that runs a countdown when start() is called. It disables itself, shows the remaining
 * whole seconds once per second, and restores the default label and enabled state when the timer
 * finishes or cancel() runs. The click-listener override only wraps the given listener and
 * forwards each click to it.
 */
package com.zalderix.walkietalkie.base.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

// 自定义相关验证码Button
class VerifyCodeButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
    private var countDownTimer: CountDownTimer? = null // 倒计时对象
    private var defaultMessage = "获取验证码"
    private var defaultDuration: Long = 60000


    init {
        text = defaultMessage
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // 包装外部传入的点击监听
        super.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                l?.onClick(v)
            }
        })
    }

    fun start(duration: Long = defaultDuration) {
        isEnabled = false // 禁用按钮
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59400 ms remaining shows as 59s.
                val seconds = (millisUntilFinished / 1000).toInt()
                text = "${seconds}s" // 更新按钮文本显示剩余时间
            }

            override fun onFinish() {
                isEnabled = true // 启用按钮
                text = defaultMessage // 重置按钮文本
            }
        }
        countDownTimer?.start() // 启动倒计时
    }


    fun cancel() {
        countDownTimer?.cancel() // 取消倒计时
        isEnabled = true // 启用按钮
        text = defaultMessage
    }
}
