package com.zalderix.walkietalkie.talkpage.di

import com.zalderix.police.App
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.talkpage.net.TalkService
import com.zalderix.walkietalkie.talkpage.repository.TalkImpl
import com.zalderix.walkietalkie.talkpage.repository.TalkInterface
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

var LibTalkPageManager = module {
    // The walkie-talkie server's base URL ends with "/", as Retrofit requires.
    single {
        KtRetrofit.initConfig(App.appDetailInfo.baseURL).getService(TalkService::class.java)
    }

    single {
        TalkImpl(get())
    } bind TalkInterface::class

    viewModel {
        TalkViewModel(get())
    }
}
