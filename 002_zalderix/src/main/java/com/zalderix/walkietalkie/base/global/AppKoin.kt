package com.zalderix.walkietalkie.base.global

import android.app.Application
import com.zalderix.police.walletpage.di.LibWalletPageManager
import com.zalderix.posthouse.di.LibScanPageManager
import com.zalderix.walkietalkie.mainpage.di.LibMainPageManager
import com.zalderix.walkietalkie.talkpage.di.LibTalkPageManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin with every module of the app. A new Application (each Robolectric test makes one)
 * replaces the container of the previous one.
 */
fun startAppKoin(app: Application) {
    stopKoin()
    startKoin {
        androidContext(app)
        modules(LibMainPageManager, LibTalkPageManager, LibScanPageManager, LibWalletPageManager)
    }
}
