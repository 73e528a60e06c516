/*
 * Keeps an in-memory list of country models and answers lookups against it, such as flag Uri and
 * bitmap, display name, the supported subset and a region label. The list is replaced wholesale by
 * refreshRemoteData, requestRemoteData or updateCountryList. Lookups read a snapshot from
 * queryCountryList or filter the list directly. Ids absent from the current list resolve to 0
 * before a flag path is built, so flag lookups made before any list is loaded use the id 0 asset.
 */
package com.common.support.majlis.ui.utils.country

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.country.requestCountryList
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logD
import com.common.support.utils.readImageFromAssets
import com.common.support.utils.string

import ijiami_SDK_Auth.s.s.s

import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * 国家信息工具类
 * */
object CountryInfoUtil {
    private val logTag = CountryInfoUtil::class.java.simpleName
    /**
     * Template with one slot that getNationalFlag fills with the resolved id as a string.
     */
    private val ASSET_FORMAT = s.d(byteArrayOf(), "")


    /**
     * 获取所有本地存在的国家 Id
     * */
    private fun getLocalCountryIdFromAssetFiles(context: Context): List<Int> {
        // A null listing is treated as an empty folder, giving an empty result.
        val assetFiles = context.assets.list(s.d(byteArrayOf(), "")) ?: arrayOf()
        val localCountryIds = mutableListOf<Int>()
        val pattern = Pattern.compile(s.d(byteArrayOf(), ""))
        for (fileName in assetFiles) {
            val matcher = pattern.matcher(fileName)
            // Only the first match per file name counts, and digits too long for an Int are
            // skipped by toIntOrNull instead of throwing.
            if (matcher.find()) {
                val matchedDigits = matcher.group()
                matchedDigits.toIntOrNull()?.let {
                    localCountryIds.add(it)
                }
            }
        }
        return localCountryIds
    }

    /**
     * 根据国家Id 获取到当前的国旗
     * */
    fun getNationalFlag(countryId: Int): Uri {
        // For example, id 12 absent from the list resolves to 0, so the Uri is built for 0.
        val realCountryId = getCountryId(countryId)
        val realRes = String.format(ASSET_FORMAT, realCountryId.toString())
        return Uri.parse(realRes)
    }

    /**
     * 根据国家Id 获取到当前的国旗
     * */
    fun getNationalFlagBitmap(countryId: Int): Bitmap? {
        logD(logTag) { s.d(byteArrayOf(), "") + countryId }
        val app = MajlisUIInternal.application
        val realCountryId = getCountryId(countryId)
        // The path is a fixed prefix, the resolved id and a fixed suffix, so unknown ids load the
        // id 0 image.
        return readImageFromAssets(app, s.d(byteArrayOf(), "") + realCountryId + s.d(byteArrayOf(), ""))
    }

    /**
     * 获取区域展示名称
     * */
    fun getRegionTypeShowName(regionType: RegionType): String {
        return when (regionType) {
            RegionType.ENGLISH -> string(R.string.majlis_common_english)
            // Every other region type gets an empty label.
            RegionType.ARABIC -> string(R.string.majlis_common_arabic)
            else -> ""
        }
    }

    /**
     * 获取支持的国家列表
     * */
    fun querySupportedCountryList(): List<CountryInfoModel> {
        return countryInfo.filter { it.isSupported }
    }

    /**
     * 刷新网络数据
     * */
    fun refreshRemoteData() {
        val config = MajlisCoreEngine.configEngine
        val api = MajlisCoreNetService.chatNewHttpApi
        // Runs asynchronously in the engine scope, and the list is replaced only in the success
        // callback, so a failed request keeps the current data.
        Request<List<CountryInfoModel>>(config.engineScope)
            .onSuccess { remoteList ->
                countryInfo.clear()
                countryInfo.addAll(remoteList)
            }.send {
                api.requestCountryList()
            }
    }

    /**
     * 核心使用网络数据
     * */
    suspend fun requestRemoteData(): Response<List<CountryInfoModel>> {
        val response = MajlisCoreNetService.chatNewHttpApi.requestCountryList()
        // A failed response or null payload leaves the list untouched, and the response is
        // returned either way so callers can inspect errors.
        if (response.isSuccess) {
            response.data?.let {
                countryInfo.clear()
                countryInfo.addAll(it)
            }
        }
        return response
    }

    /**
     * 更新配置信息
     * */
    fun updateCountryList(data: List<CountryInfoModel>) {
        // Replaces rather than merges, so an empty list clears all countries.
        countryInfo.clear()
        countryInfo.addAll(data)
    }

    // Returns the id only if it is in the known country list, otherwise 0
    fun getCountryId(countryId: Int): Int {
        // find takes the first model with that id, so with duplicates the first one wins.
        return queryCountryList().find { it.countryId == countryId }?.countryId ?: 0
    }

    fun getCountryNameElseUnknown(countryId: Int): String {
        // Missing ids give the localized unknown label instead of null.
        return queryCountryList().find { it.countryId == countryId }?.getShowName()
            ?: string(R.string.majlis_common_unknown)
    }

    /**
     * 获取国家列表
     * */
    fun queryCountryList(): List<CountryInfoModel> = countryInfo.toList()

    /**
     * Copy-on-write lets snapshots and filters iterate without locking while another thread
     * replaces the contents.
     */
    private val countryInfo = CopyOnWriteArrayList<CountryInfoModel>()
}
