package com.common.support.majlis.ui.room

/**
 * 消息列表加载更多的状态
 */
enum class LoadMoreState {
    END
}
