package com.zalderix.walkietalkie.mainpage.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.net.MainPageService

/**
 * Pages through getAllRoom, page numbers from 0; a page shorter than the page size is the last.
 */
class RoomPagingSource(
    private val service: MainPageService,
    private val roomType: Int
) : PagingSource<Int, RoomItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RoomItem> {
        val page = params.key ?: 0
        return try {
            val response = service.findAllRoom2(roomType, page, params.loadSize)
            if (response.code != 200) {
                return LoadResult.Error(IllegalStateException(response.message ?: "code ${response.code}"))
            }
            val rooms = response.data ?: emptyList()
            LoadResult.Page(
                data = rooms,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (rooms.size < params.loadSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RoomItem>): Int? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
