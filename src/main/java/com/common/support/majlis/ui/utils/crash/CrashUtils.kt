/*
 * Writes text into small files under a fixed directory in the app's files dir and caches one File
 * per name. Each write makes sure the directory exists, puts a user-id prefix line into an empty
 * file, then writes the content.
 */
package com.common.support.majlis.ui.utils.crash

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.utils.FileUtils
import ijiami_SDK_Auth.s.s.s
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * crash 相关工具类
 */
internal object CrashUtils {

    /**
     * A plain HashMap with no locking. Entries stay until clear.
     */
    private val fileMap = HashMap<String, File>()

    private val rootDir by lazy(LazyThreadSafetyMode.NONE) {
        File(MajlisUIInternal.application.filesDir.absolutePath, s.d(byteArrayOf(), ""))
    }


    private fun createDir(): Pair<File, Boolean> {
        val dir = rootDir
        // True when the directory already existed or mkdir made it. mkdir makes only this last
        // level.
        return dir to (dir.exists() || dir.mkdir())
    }

    private fun writePrefixContentIfCould(file: File) {
        // Zero length covers both a missing file and an empty file, so the prefix goes in once per
        // file.
        if (file.length() == 0L) {
            FileUtils.writeSmallFileContent(file, s.d(byteArrayOf(), "") + MajlisConfig.userId + "\n", true)
        }
    }

    fun clear() {
        fileMap.clear()
        CrashHallUtils.deleteHallFileAndSetWritable()
    }

    fun getOrCreateFile(fileName: String):File{
        var cacheFile = fileMap[fileName]
        if (cacheFile != null) {
            return cacheFile
        }
        val file = File(rootDir, fileName)
        fileMap[fileName] = file
        return file
    }


    /**
     * 文件追加写
     * @param fileName 写入文件
     * @param content
     * @param maxSize 文件长度 > maxSize 时, 先删除文件
     */
    fun writeFileContent(
        fileName: String,
        content: String,
        maxSize: Long
    ): Boolean {
        if (!createDir().second) {
            return false
        }
        val file = getOrCreateFile(fileName)

        writePrefixContentIfCould(file)

        // 3.校验文件长度 超过 maxSize 删除文件
        if (file.length() > maxSize && !FileUtils.deleteFile(file)) {
            return false
        }

        // 4. 写入文件
        return FileUtils.writeSmallFileContent(file, content, true)
    }

    /**
     * 从指定位置写入内容
     * @param fileName 文件名
     * @param content 内容
     * @param fromPosition 写入开始位置
     */
    fun writeFileContentFromSpecifiedPosition(fileName: String, content: String, fromPosition: Long): Boolean {
        if (!createDir().second) {
            return false
        }
        val file = getOrCreateFile(fileName)
        writePrefixContentIfCould(file)
        return FileUtils.writeSmallFileContent(file, content, fromPosition)
    }

    /**
     * 设置crash上报信息提供类
     */
    fun setListener(listener: () -> Any) {
        // The listener is wrapped in a lambda, so CrashHandler holds a new function that calls it.
        CrashHandler.getInstance().setListener { listener() }
    }

}
