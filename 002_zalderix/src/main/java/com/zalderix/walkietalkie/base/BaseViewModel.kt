package com.zalderix.walkietalkie.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the view models.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Runs a server request in the view model's scope; a failure is logged, not thrown.
     */
    fun serverAwait(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                LogUtils.e("serverAwait", e.message)
            }
        }
    }
}
