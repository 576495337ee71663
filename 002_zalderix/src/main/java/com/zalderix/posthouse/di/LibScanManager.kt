/*
 * Registers scan dependencies in Koin: a single Retrofit ScanService feeds a single ScanImpl, and
 * ScanViewModel receives its constructor dependency through get().
 */
package com.zalderix.posthouse.di

import com.zalderix.police.okhttp.Constant
import com.zalderix.posthouse.ScanViewModel
import com.zalderix.posthouse.net.ScanImpl
import com.zalderix.posthouse.net.ScanInterface
import com.zalderix.posthouse.net.ScanService
import com.zalderix.walkietalkie.base.net.KtRetrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibScanPageManager= module {
    // KtRetrofit使用
    single {
        KtRetrofit.initConfig(Constant.SIGNHOST + "/pinganyi/").getService(ScanService::class.java)
    }

    // 仓储层使用
    single{
        ScanImpl(get())
    }.also {
        // Also registers the same ScanImpl singleton under ScanInterface, so a get() asking for
        // that type resolves to it.
        it.bind<ScanInterface>()
    }


    // ViewModel使用
    viewModel{
        ScanViewModel(get())
    }
}
