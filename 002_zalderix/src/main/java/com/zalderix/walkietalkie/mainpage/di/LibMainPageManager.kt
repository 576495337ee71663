package com.zalderix.walkietalkie.mainpage.di

import com.zalderix.police.App
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.mainpage.net.MainPageService
import com.zalderix.walkietalkie.mainpage.repository.MainPageImpl
import com.zalderix.walkietalkie.mainpage.repository.MainPageInterface
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibMainPageManager = module {
    // The walkie-talkie server's base URL ends with "/", as Retrofit requires.
    single {
        KtRetrofit.initConfig(App.appDetailInfo.baseURL).getService(MainPageService::class.java)
    }

    single {
        MainPageImpl(get())
    } bind MainPageInterface::class

    viewModel {
        MainViewModel(get())
    }
}
