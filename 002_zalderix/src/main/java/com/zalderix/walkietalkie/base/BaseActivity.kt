package com.zalderix.walkietalkie.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zalderix.walkietalkie.base.widget.BaseDialog
import com.zalderix.walkietalkie.base.widget.WaitDialog
import com.zalderix.walkietalkie.base.ktx.click as debouncedClick

/**
 * Base of the walkie-talkie and post-house screens: a loading dialog made on first use, and
 * clicks that ignore a second tap within 500 ms.
 */
open class BaseActivity : AppCompatActivity() {

    private var mWaitDialog: BaseDialog? = null

    /**
     * The loading dialog; null once the screen is finishing.
     */
    @get:JvmName("waitDialogOrNull")
    val waitDialog: BaseDialog?
        get() {
            if (mWaitDialog == null && !isFinishing) {
                mWaitDialog = WaitDialog.Builder(this).setMessage("加载中...").create()
            }
            return mWaitDialog
        }

    fun getWaitDialog(): BaseDialog? = waitDialog

    /**
     * Transparent status bar with dark text, as the police screens have.
     */
    fun initConfig() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    fun click(view: View?, listener: (view: View) -> Unit) {
        view?.debouncedClick(listener)
    }

    @JvmName("clickOn")
    fun View.click(listener: (view: View) -> Unit) {
        debouncedClick(listener)
    }

    override fun onDestroy() {
        mWaitDialog?.dismiss()
        mWaitDialog = null
        super.onDestroy()
    }
}
