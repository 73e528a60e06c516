package com.common.support.majlis.core.engine.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.common.support.majlis.core.data.request.SearchRoomResultModel
import com.common.support.majlis.core.data.request.SearchUserResultModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.search.entity.DBSearchEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search of rooms and users by what was typed (a name, or an id), and the user's own history of
 * searched words, kept on the device (db.search) and worked on while the screen ([lifecycle]) lives.
 */
class SearchEngine(private val lifecycle: Lifecycle) {

    /** The history's work, one piece at a time in the order asked. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val storeDispatcher = Dispatchers.IO.limitedParallelism(1)

    suspend fun searchRoom(keyword: String, page: Int, pageSize: Int): Response<SearchRoomResultModel> {
        val req = HttpApiWebProto.SearchRoomReq.newBuilder().setKeyword(keyword).setPage(page).setPageSize(pageSize).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.searchRoom(req)!! }
        return Response.createFrom(resp, resp.data?.let { SearchRoomResultModel(it) })
    }

    suspend fun searchUser(keyword: String, page: Int, pageSize: Int): Response<SearchUserResultModel> {
        val req = HttpApiWebExtraProto.SearchUserReq.newBuilder().setKeyword(keyword).setPage(page).setPageSize(pageSize).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.searchUser(req)!! }
        return Response.createFrom(resp, resp.data?.let { SearchUserResultModel(it) })
    }

    /** Keeps [text] as the latest searched word (a word searched again moves to the top). */
    fun addHistory(text: String) {
        if (text.isBlank()) return
        onStore { catchDB { MajlisDB.createSearchDao().insert(DBSearchEntity(0, text)) } }
    }

    fun clearHistory(onDone: () -> Unit) {
        onStore {
            catchDB { MajlisDB.createSearchDao().deleteAll() }
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Gives [callback] the latest [max] searched words, the latest first. */
    fun queryLatestHistory(max: Int, callback: (List<String>) -> Unit) {
        onStore {
            val words = catchDB { MajlisDB.createSearchDao().queryLatest(max).map { it.keyword } } ?: emptyList()
            withContext(Dispatchers.Main) { callback(words) }
        }
    }

    private fun onStore(block: suspend () -> Unit) {
        lifecycle.coroutineScope.launch(storeDispatcher) { block() }
    }
}
