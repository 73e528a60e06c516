package com.common.support.majlis.ui.chat.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Invalid
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState

import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.ui.utils.logD

import ijiami_SDK_Auth.s.s.s

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PagingSource that loads pages by limit and offset, caching the total item count after the first load.
 */
abstract class BasePagingSource<T : Any> constructor(
    private val chatEngine: ChatEngine
) : PagingSource<Int, T>() {

    companion object {
        private const val INITIAL_ITEM_COUNT = -1
        private const val START_INDEX = 0
    }

    val logTag = this::class.java.simpleName
    internal val itemCount = AtomicInteger(INITIAL_ITEM_COUNT)

    override val jumpingSupported: Boolean get() = true

    abstract suspend fun getDataSourceTotalCount(): Int

    abstract suspend fun loadDataSource(limit: Int, offset: Int, isInitialLoad: Boolean): List<T>

    private fun getLimit(params: LoadParams<Int>, key: Int): Int {
        return if (params is LoadParams.Prepend) {
            /*
            * If the key is 20 and the requested load
            * size is 30, then the LIMIT for the query would be 20 in order
            * to avoid loading repeating data on PREPEND.
            */
            Math.min(key, params.loadSize)
        } else {
            params.loadSize
        }
    }

    private fun getOffset(params: LoadParams<Int>, key: Int, itemCount: Int): Int {
        return if (params is LoadParams.Prepend) {
            /*
            * Prepend: the key may be less than the load size near the start of the data,
            * so the offset is clamped at the start index instead of going negative.
            */
            if (key < params.loadSize) {
                START_INDEX
            } else {
                key - params.loadSize
            }
        } else if (params is LoadParams.Append) {
            key
        } else if (params is LoadParams.Refresh) {
            if (key >= itemCount) {
                /*
                * If the key is past the end of the data, load the
                * last page instead to avoid out of bounds reads.
                */
                Math.max(START_INDEX, itemCount - params.loadSize)
            } else {
                key
            }
        } else {
             throw NoWhenBranchMatchedException()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        /*
        * Start the refresh half an initial load before the anchor position
        * so the anchor ends up in the middle of the reloaded data.
        */
        return state.anchorPosition?.let { anchorPosition ->
            Math.max(START_INDEX, (anchorPosition - (state.config.initialLoadSize / 2)))
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return withContext(Dispatchers.IO) {
            val itemCount = this@BasePagingSource.itemCount.get()

            if (itemCount == INITIAL_ITEM_COUNT) {
                initialLoad(params)
            } else {
                nonInitialLoad(params, itemCount)
            }
        }
    }

    suspend fun initialLoad(params: LoadParams<Int>): LoadResult<Int, T> {
        val dataSourceTotalCount = getDataSourceTotalCount()
        logD(logTag) { s.d(byteArrayOf(), "") + dataSourceTotalCount }
        itemCount.set(dataSourceTotalCount)

        return queryDatabase(params, dataSourceTotalCount, true)
    }

    suspend fun nonInitialLoad(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, T> {
        val result = queryDatabase(params, itemCount, false)
        return if (invalid) Invalid() else result
    }

    private suspend fun queryDatabase(params: LoadParams<Int>, itemCount: Int, isInitialLoad: Boolean): LoadResult<Int, T> {
        // Set default key to 0 for the first load.
        // params.key will be null for the first load.
        val key = params.key ?: START_INDEX

        val limit = getLimit(params, key)
        val offset = getOffset(params, key, itemCount)

        val list = loadDataSource(limit, offset, isInitialLoad)

        val nextPosToLoad = offset + list.size
        val nextKey = if (list.isNotEmpty() && list.size >= limit && nextPosToLoad < itemCount)
            nextPosToLoad
        else
            null

        val prevPosToLoad = if (offset > 0 && list.isNotEmpty()) offset else null
        val itemsAfter = Math.max(START_INDEX, itemCount - nextPosToLoad)
        logD(logTag) {
            s.d(byteArrayOf(), "") + prevPosToLoad +
                s.d(byteArrayOf(), "") + nextKey +
                s.d(byteArrayOf(), "") + offset +
                s.d(byteArrayOf(), "") + itemsAfter
        }
        return Page(list, prevPosToLoad, nextKey, offset, itemsAfter)
    }
}
