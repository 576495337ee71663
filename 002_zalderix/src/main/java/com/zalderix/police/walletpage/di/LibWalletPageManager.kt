/*
 * Declares the Koin module that wires the wallet page's Retrofit service, repository and view
 * model. The service is built from Constant.HOST plus "manage/", then passed to WalletPageImpl,
 * which then supplies the WalletViewModel.
 */
package com.zalderix.police.walletpage.di

import com.zalderix.police.okhttp.Constant
import com.zalderix.police.walletpage.repository.WalletPageImpl
import com.zalderix.police.walletpage.repository.WalletPageInterface
import com.zalderix.police.walletpage.repository.WalletPageService
import com.zalderix.police.walletpage.viewmodel.WalletViewModel
import com.zalderix.walkietalkie.base.net.KtRetrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibWalletPageManager = module {
            //配置service
            factory {
                //创建retrofit
                KtRetrofit.initConfig(Constant.HOST + "manage/")
                .getService(WalletPageService::class.java)
            }
    //配置接口impl
    single {
        // Registered once and shared; the bind lets requests for WalletPageInterface resolve to
        // this same instance.
        WalletPageImpl(get<WalletPageService>())
    } bind WalletPageInterface::class

    // get() resolves the constructor argument by its declared type from the definitions above.
    viewModel { WalletViewModel(get()) }

}
