package com.common.support.rtc

//rtc的背景音乐
data class MusicModel(
    val filePath: String,//本地文件路径
    val localOnly: Boolean,
    val musicOnly: Boolean,
    val playTimes: Int,
    var isPlaying: Boolean = true
)
