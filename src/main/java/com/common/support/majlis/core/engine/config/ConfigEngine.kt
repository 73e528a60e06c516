package com.common.support.majlis.core.engine.config

import com.common.support.majlis.core.data.request.H5UrlConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.data.request.ResourceConfigRespModel
import com.common.support.majlis.core.data.request.SpecialResourceConfigItemModel
import com.common.support.majlis.core.data.request.SpecialResourceConfigModel
import com.common.support.majlis.core.engine.room.HTTP_SUCCESS
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.config.ConfigStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What the server configures for the SDK: the H5 page addresses, the resource files (gift effects,
 * rewards …) and the special resources (VIP, emoji and banner effects). The H5 addresses and the
 * resource list are kept in the user's store (db.config) so that the next session has them at once;
 * the special resources are held for the session.
 */
class ConfigEngine {

    /** Work of the session in the background; a failure there is logged and ends only that work. */
    @get:JvmName("engineScopeProperty")
    val engineScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> logE(TAG, { e.toString() }, e) }
    )

    fun getEngineScope(): CoroutineScope = engineScope

    private val gson = Gson()

    @Volatile
    private var h5UrlConfig: H5UrlConfigModel? = null

    @Volatile
    private var resources: List<ResourceConfigModel>? = null
    private val resourceLock = Mutex()

    private val specialResources = ConcurrentHashMap<String, SpecialResourceConfigItemModel>()

    /** The user's store; null while no user's store is open. */
    private val storage: ConfigStorage?
        get() = if (MajlisDB.isInitialized) catchDB { MajlisDB.createConfigDao() } else null

    // ---- H5 pages

    /** The H5 addresses: the ones held, else the server's; the defaults (empty) when it fails. */
    suspend fun getH5UrlConfig(): H5UrlConfigModel {
        heldH5UrlConfig()?.let { return it }
        return requestH5UrlConfig().data ?: H5UrlConfigModel.createDefault()
    }

    /**
     * The H5 addresses held now, without waiting (the defaults when none are held yet). With
     * [refresh], or when none are held, the server's are fetched in the background for the next call.
     */
    fun getH5UrlConfigDirectly(refresh: Boolean = false): H5UrlConfigModel {
        val held = heldH5UrlConfig()
        if (refresh || held == null) {
            engineScope.launch { requestH5UrlConfig() }
        }
        return held ?: H5UrlConfigModel.createDefault()
    }

    /** Fetches the H5 addresses and keeps them. */
    suspend fun requestH5UrlConfig(): Response<H5UrlConfigModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestH5UrlConfig(HttpRoomProto.GetH5PageUrlReq.getDefaultInstance())!!
        }
        val response = Response.createFrom(resp, resp.data?.let { H5UrlConfigModel(it) })
        if (response.isSuccess) {
            response.data?.let { config ->
                h5UrlConfig = config
                storage?.let { store -> catchDB { store.updateH5UrlConfigData(gson.toJson(config)) } }
            }
        }
        return response
    }

    private fun heldH5UrlConfig(): H5UrlConfigModel? {
        h5UrlConfig?.let { return it }
        val json = storage?.let { catchDB { it.queryH5UrlConfigData() } }
        if (json.isNullOrEmpty()) return null
        // the store may hold something else under the same key: take only a whole config
        val config = runCatching { gson.fromJson(json, H5UrlConfigModel::class.java) }.getOrNull()
            ?.takeIf { isWhole(it) } ?: return null
        h5UrlConfig = config
        return config
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun isWhole(config: H5UrlConfigModel): Boolean = with(config) {
        listOf(levelUrl, customerUrl, medalUrl, weeklyStarUrl, roomLevelUrl, memberGroupRuleUrl,
            firstRechargeRewardUrl, roomSalaryRewardUrl, roomTypeUpgradeUrl, userAgreementUrl,
            privacyPolicyUrl, passportUrl, roomMemberGroupExplainUrl).none { it == null }
    }

    // ---- resource files

    /**
     * Fetches what changed in the resource list since the last time (all of it the first time),
     * keeps the whole list and answers it.
     */
    suspend fun requestNewResourceConfig(): Response<List<ResourceConfigModel>> = resourceLock.withLock {
        requestResourceChanges()
    }

    private suspend fun requestResourceChanges(): Response<List<ResourceConfigModel>> {
        val held = heldResources()
        // the timestamp counts only together with the list it belongs to
        val since = if (held.isEmpty()) 0L else storage?.let { catchDB { it.queryResourceTimestamp(0L) } } ?: 0L
        val resp = runCatchingException {
            MajlisCoreNetService.chatHttpApi.requestResourceConfig(
                HttpApiWebExtraProto.GetResourceConfigReq.newBuilder().setLastUpdateTs(since).build()
            )!!
        }
        val model = resp.data?.takeIf { resp.code == HTTP_SUCCESS }?.let { ResourceConfigRespModel(it) }
            ?: return Response.createFrom(resp, null)
        val changed = model.configList.associateBy { it.resourceId }
        val all = held.filter { it.resourceId !in changed } + model.configList
        resources = all
        storage?.let { store ->
            catchDB {
                store.updateResourceData(gson.toJson(all))
                store.updateResourceTimestamp(model.lastUpdateTimeStamp)
            }
        }
        return Response.createFrom(resp, all)
    }

    /** The address of the resource file [name] (its resource id), or "" when it is not known. */
    fun getResourceUrl(name: String): String =
        heldResources().lastOrNull { it.resourceId == name }?.resourcePath ?: ""

    private fun heldResources(): List<ResourceConfigModel> {
        resources?.let { return it }
        val json = storage?.let { catchDB { it.queryResourceData() } }
        if (json.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<ResourceConfigModel>>() {}.type
        val list = runCatching { gson.fromJson<List<ResourceConfigModel>>(json, type) }.getOrNull()
            ?.filter { it.resourceId != null && it.resourcePath != null } ?: return emptyList()
        resources = list
        return list
    }

    // ---- special resources

    /** Fetches the special resources and holds them by key. */
    suspend fun requestSpecialResourceConfig(): Response<List<SpecialResourceConfigItemModel>> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestSpecialResourceConfig(
                HttpRoomProto.GetSpecialResourceConfigReq.getDefaultInstance()
            )!!
        }
        val list = resp.data?.let { SpecialResourceConfigModel(it).specialResourceList }
        val response = Response.createFrom(resp, list)
        if (response.isSuccess && list != null) {
            specialResources.clear()
            list.forEach { specialResources[it.key] = it }
        }
        return response
    }

    /** The key of the special resource of [category] that every user gets. */
    fun getNormalSpecialResourceKey(category: Long, type: SpecialResourceType): String =
        "normal_${category}_${type.name.lowercase()}"

    /** The key of the special resource of [category] for the VIP level [vipLevel]. */
    fun getVipSpecialResourceKey(vipLevel: Long, category: Long, type: SpecialResourceType): String =
        "vip${vipLevel}_${category}_${type.name.lowercase()}"

    /** The key of the animation of the emoji [emojiId]. */
    fun getEmojiSpecialResourceKey(emojiId: Long): String = "emoji_$emojiId"

    /** The address of the special resource [key], "" when unknown; fetched first when none are held. */
    suspend fun getSpecialResourceUrl(key: String): String =
        heldOrRequested(key)?.resourceUrl ?: ""

    /**
     * The address of the special resource [key] held now, "" when unknown; then, if [requestIfMissing],
     * the special resources are fetched in the background.
     */
    fun getSpecialResourceUrlDirectly(key: String, requestIfMissing: Boolean = true): String =
        heldOrLater(key, requestIfMissing)?.resourceUrl ?: ""

    /** The extra description (JSON) of the special resource [key]; fetched first when none are held. */
    suspend fun getSpecialResourceMoreInfo(key: String): String = heldOrRequested(key)?.moreInfo ?: ""

    fun getSpecialResourceMoreInfoDirectly(key: String): String = heldOrLater(key, true)?.moreInfo ?: ""

    private suspend fun heldOrRequested(key: String): SpecialResourceConfigItemModel? {
        if (specialResources.isEmpty()) requestSpecialResourceConfig()
        return specialResources[key]
    }

    private fun heldOrLater(key: String, request: Boolean): SpecialResourceConfigItemModel? {
        val item = specialResources[key]
        if (item == null && request && specialResources.isEmpty()) {
            engineScope.launch { requestSpecialResourceConfig() }
        }
        return item
    }

    private companion object {
        const val TAG = "config"
    }
}
