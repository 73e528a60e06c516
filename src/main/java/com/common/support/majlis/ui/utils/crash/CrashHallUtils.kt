/*
 * Gives the hall file a name per user and marks it as ready to report. The File comes from
 * CrashUtils.getOrCreateFile, so it sits under CrashUtils' root directory and shares its cache.
 */
package com.common.support.majlis.ui.utils.crash

import com.common.support.majlis.config.MajlisConfig
import ijiami_SDK_Auth.s.s.s
import kotlin.LazyThreadSafetyMode

/**
 * [上报|录制][sdk初始化|语音房创建 到(语音房销毁|crash)]之间的数据
 *
 */
internal object CrashHallUtils {

    private val HALL_REPORT_VERSION = s.d(byteArrayOf(), "")

    /**
     * The name is computed once on first use, so a later change to MajlisConfig.userId does not
     * rename the file. NONE means no thread guard.
     */
    val hallFileName by lazy(LazyThreadSafetyMode.NONE) { s.d(byteArrayOf(), "") + MajlisConfig.userId }


    private fun markFileCanReport() {
        // 将文件置为只读 且设置最后修改时间为0 标记为可上报
        CrashUtils.getOrCreateFile(hallFileName).let {
            it.setLastModified(0)
            it.setWritable(false)
        }
    }

    fun deleteHallFileAndSetWritable(): Boolean = false

    fun reportHallContentWhenSdkOpen() {
    }

    fun reportHallContentWhenCrash(content: String) {
    }

    private fun readHallContent(): String = ""

    private fun String.reportHallContent() {
    }

    fun setListener(listener: () -> Any) {
    }

    fun writeHallContent(content: () -> String): Boolean = false
}
