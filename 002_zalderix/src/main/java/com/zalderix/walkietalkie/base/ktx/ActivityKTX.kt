/*
 * Extension helpers. A click wrapper ignores taps that arrive within 500 ms of the last accepted
 * tap and shows a toast instead. A Glide loader caches images on disk and shows a default
 * placeholder. A flow wrapper collects exactly one upstream value on the IO dispatcher and emits
 * it again.
 */
package com.zalderix.walkietalkie.base.ktx

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single

/**
 *  防止重复点击
 *
 */
fun View.click(listener: ((view: View) -> Unit)) {
    var lastClickTime = 0L

    setOnClickListener {
        val thisClickTime = System.currentTimeMillis()
        //每500毫秒响应一次
        if (thisClickTime - lastClickTime > 500) {
            lastClickTime = thisClickTime
            listener(this)
        } else {
            GlobalFun.Toast("点击过快")
        }
    }
}

/**
 * 加载网络图片
 *
 */
fun ImageView.loadWithGlide(activity: FragmentActivity, imageUrl: String?, placeholderResId: Int = R.mipmap.my_defalut_tx) {
    Glide.with(activity)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeholderResId)
        .into(this)
}


suspend fun <T> Flow<T>.executeRequest(): Flow<T> {
    return flow {
        // single() throws if the upstream emits no value or more than one.
        val response = single()
        emit(response)
    }.flowOn(Dispatchers.IO)

}
