/*
 * Warms local caches with special-resource assets fetched from remote configuration. `preload`
 * launches a coroutine in the config engine's scope, requests the special-resource config and
 * turns a successful response into (url, suffix) pairs. Each pair comes either from the
 * category-specific `moreInfo` bundle or from the item's own `resourceUrl`. Each pair then goes to
 * `download`, which picks a Glide or SVGA preloader by suffix. The H5 URL config is requested only
 * after every download call has been issued.
 */
package com.common.support.majlis.ui.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.support.majlis.core.data.bean.GiftNotificationResourceBean
import com.common.support.majlis.core.data.request.SpecialResourceConfigItemModel
import com.common.support.majlis.core.data.request.WelcomeRunwayResourceBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.ResourceSuffixType

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.launch

object MajlisSpecialResourceUtils {

    private val logTag = MajlisSpecialResourceUtils::class.java.simpleName

    /**
     * Chooses a loader by suffix. Image suffixes go through Glide, using a GIF request when
     * `isGif` also holds. SVGA suffixes go to `ImageUtil`. Any other suffix fetches nothing and
     * only reports a DOWNLOAD custom exception that includes the URL.
     */
    private fun download(context: Context, url: String, suffixType: String) {
        if (ResourceSuffixType.isImage(suffixType)) {
            val glide: RequestBuilder<*> = if (ResourceSuffixType.isGif(suffixType)) {
                Glide.with(context).asGif()
            } else {
                Glide.with(context).asDrawable()
            }
            // `DiskCacheStrategy.ALL` keeps both the source and the decoded data on disk, and
            // `preload` loads without a view target.
            glide.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
        } else if (ResourceSuffixType.isSvga(suffixType)) {
            ImageUtil.preloadSVGAUrl(
                context, url, true
            )
        } else {
            MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                CustomExceptionType.DOWNLOAD, s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + url
            )
        }
    }

    /**
     * A null or unsuccessful response yields an empty list. Per item, a non-empty `moreInfo` takes
     * precedence over `resourceUrl`, so the item's own URL is skipped whenever a bundle is
     * present.
     */
    private fun getDownloadUrls(response: Response<List<SpecialResourceConfigItemModel>>?): List<Pair<String, String>> {
        val results = mutableListOf<Pair<String, String>>()
        response.let { resp ->
            if (resp?.isSuccess == true) {
                resp.data?.forEach {
                    if (it.moreInfo.isNotEmpty()) {
                        parseMoreInfo(it).forEach { pair ->
                            if (pair.first.isNotEmpty()) {
                                results.add(pair)
                            }
                        }
                    } else if (it.resourceUrl.isNotEmpty()) {
                        results.add(Pair(it.resourceUrl, it.suffixType))
                    }
                }
            }
        }
        return results
    }

    /**
     * Category 5 gives two pairs (background, button) and category 3 gives four (background,
     * start, center, end decorations). Any other category, or a `moreInfo` that the helper fails
     * to parse into a bean, gives an empty list.
     */
    private fun parseMoreInfo(model: SpecialResourceConfigItemModel): List<Pair<String, String>> {
        val results = mutableListOf<Pair<String, String>>()
        when (model.categoryType) {
            // 礼物来了
            5L -> {
                val bean: GiftNotificationResourceBean =
                    MajlisSpecialResourceMoreInfoUtils.getGiftNotificationResourceBean(model.moreInfo)
                        ?: return results
                results.add(Pair(bean.bgRes.resourceUrl, bean.bgRes.getSuffixType().value))
                results.add(Pair(bean.btnRes.resourceUrl, bean.btnRes.getSuffixType().value))
            }

            // 欢迎来跑道
            3L -> {
                val bean: WelcomeRunwayResourceBean =
                    MajlisSpecialResourceMoreInfoUtils.getWelcomeRunwayResourceBean(model.moreInfo)
                        ?: return results
                results.add(Pair(bean.bgRes.resourceUrl, bean.bgRes.getSuffixType().value))
                results.add(
                    Pair(
                        bean.startDecorateRes.resourceUrl, bean.startDecorateRes.getSuffixType().value
                    )
                )
                results.add(
                    Pair(
                        bean.centerDecorateRes.resourceUrl, bean.centerDecorateRes.getSuffixType().value
                    )
                )
                results.add(
                    Pair(
                        bean.endDecorateRes.resourceUrl, bean.endDecorateRes.getSuffixType().value
                    )
                )
            }

            else -> {
                return results
            }
        }
        return results
    }

    /**
     * 内部会先请求接口，再去预加载特殊资源等
     */
    fun preload(context: Context) {
        // `run` puts `engineScope`, `requestSpecialResourceConfig` and `requestH5UrlConfig` in
        // scope from `configEngine`. `preload` returns as soon as the coroutine is launched.
        MajlisCoreEngine.configEngine.run {
            engineScope.launch {
                val response =
                    requestSpecialResourceConfig()
                val results: List<Pair<String, String>> =
                    getDownloadUrls(response)
                results.forEach {
                    download(context, it.first, it.second)
                }
                // Runs after the download loop in the same coroutine, so it is not reached if an
                // earlier step throws.
                requestH5UrlConfig()
            }
        }
    }

}
