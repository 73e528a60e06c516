/*
 * Describes one queued video: its address, loop count, priority and alpha flag.
 */
package com.common.support.alphavideoplayer

data class VideoSource(
    val videoUrl: String, // 视频资源地址
    val loopCount: Int = 0,  // 循环播放次数
    var isPriority: Boolean = false, // 是否是优先播放的视频
    var isAlphaVideo: Boolean = true
)
