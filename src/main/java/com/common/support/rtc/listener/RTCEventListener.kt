package com.common.support.rtc.listener

import com.common.support.rtc.route.RTCRouteType

/**
 * 控制事件监听器接口
 */
interface RTCEventListener {
    /**
     * 远端视频流加入
     */
    fun onRemoteStreamAdded(userIds: List<Int>){

    }

    /**
     * 远端视频流退出
     */
    fun onRemoteStreamRemoved(userIds: List<Int>){

    }

    /**
     * 远端声音流变化（与远端视频流无关）
     */
    fun onSoundStreamChanged(userIds: List<Int>){

    }

    /**
     * 耳机与扬声器切换
     */
    fun onRouteChanged(routeType: RTCRouteType){

    }

    /**
     * 操作错误回调
     */
    fun onError(errorMsg: String){

    }

    /**
     * 音频播放开始
     */
    fun onMusicPlayStart(){

    }

    /**
     * 音频播放完成
     */
    fun onMusicPlayComplete(){

    }

    /**
     * 音频播放错误
     */
    fun onMusicPlayError(){

    }

    /**
     * 播放进度变化
     */
    fun onMusicPlayProgressChange(progress: Int){

    }

    /**
     * 鉴权 Token 过期
     */
    fun onTokenExpire(){

    }
}
