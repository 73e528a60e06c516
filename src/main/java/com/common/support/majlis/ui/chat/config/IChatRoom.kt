/*
 * Contract for chat room screens: they expose their message adapter and keyboard hiding, and take
 * lifecycle calls that each implementation has to forward itself. Default getters reach the chat,
 * friend, track and user engines through MajlisCoreEngine, with chat and friend taken from the
 * user engine.
 */
package com.common.support.majlis.ui.chat.config

import android.os.Bundle

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.ui.chat.adapter.BaseMessageAdapter

/**
 * 所有 ChatRoom 类需要实现的基类
 */
interface IChatRoom {
    /**
     * 获取当前房间的消息适配器
     * @return 如果获取失败 或 未加载，可以返回null。
     */
    val adapter: BaseMessageAdapter<*>?
    fun hideKeyboard()
    /**
     *  生命周期执行，各个继承类需要主动调用
     */
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onPause()
    fun onResume()
    fun onStop()
    fun onDestroy()

    /**
     * Read again on every access rather than cached, so each use reflects the current userEngine.
     */
    val chatEngine: ChatEngine get() = userEngine.childChatEngine
    val friendEngine: FriendEngine get() = userEngine.childFriendEngine
    val trackEventEngine: TrackEventEngine get() = MajlisCoreEngine.trackEventEngine
    val userEngine: UserEngine get() = MajlisCoreEngine.userEngine
}
