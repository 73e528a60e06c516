/*
 * Lets the hall-file deletion be passed wherever a () -> Unit is expected.
 */
package com.common.support.majlis.ui.utils.crash

/**
 * 删除语音房日志文件
 */
internal object DeleteHallFileAction : (() -> Unit) {

    override fun invoke() = deleteHallFile()

    fun deleteHallFile() { CrashHallUtils.deleteHallFileAndSetWritable() }
}
