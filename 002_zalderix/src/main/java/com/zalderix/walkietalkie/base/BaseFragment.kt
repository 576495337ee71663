package com.zalderix.walkietalkie.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zalderix.walkietalkie.base.widget.BaseDialog
import com.zalderix.walkietalkie.base.widget.WaitDialog
import com.zalderix.walkietalkie.base.ktx.click as debouncedClick

/**
 * Base of the walkie-talkie and post-house pages: a loading dialog on the host screen, LiveData
 * observed for the page's life, and clicks that ignore a second tap within 500 ms.
 */
open class BaseFragment : Fragment() {

    private var mWaitDialog: BaseDialog? = null

    /**
     * The loading dialog; null while the page is not attached.
     */
    val waitDialog: BaseDialog?
        get() {
            if (mWaitDialog == null) {
                val context = activity ?: return null
                mWaitDialog = WaitDialog.Builder(context).setMessage("加载中...").create()
            }
            return mWaitDialog
        }

    fun <T> observeKt(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observe(this, Observer { block(it) })
    }

    @JvmName("observeOn")
    fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        observe(this@BaseFragment, Observer { block(it) })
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
