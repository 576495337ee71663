package com.zalderix.walkietalkie.mainpage.fragment

import com.zalderix.walkietalkie.base.global.GlobalViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Loads the paged room list into the page's adapter; loading ends with the first page.
 */
internal suspend fun loadPageData(fragment: JoinRoomFragment, index: Int) {
    try {
        fragment.mainViewModel.finAdllByFlow(index)
            .onStart { GlobalViewModel.setLoading(true) }
            .collectLatest {
                GlobalViewModel.setLoading(false)
                fragment.adapter.submitData(it)
            }
    } catch (e: CancellationException) {
        GlobalViewModel.setLoading(false)
        throw e
    } catch (e: Exception) {
        GlobalViewModel.setLoading(false)
        if (fragment.currentPage > 0) {
            fragment.currentPage--
        }
    }
}
