package com.common.support.majlis.ui.download.exoplayer.cache

import java.io.File

/**
 * 下载缓存
 */
interface ICache {

    /**
     * 把 url 已缓存的内容写到 dest
     */
    fun copyFile(url: String, dest: File)
}
