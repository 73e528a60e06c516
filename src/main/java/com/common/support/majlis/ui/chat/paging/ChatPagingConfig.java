/*
 * Holds one shared PagingConfig for chat lists. In order, its arguments give pageSize 15 and
 * prefetchDistance 15, turn placeholders off and give initialLoadSize 45, so the first load
 * fetches three pages and later loads fetch one.
 */
package com.common.support.majlis.ui.chat.paging;

import androidx.paging.PagingConfig;

import org.jetbrains.annotations.NotNull;

// 分页相关加载默认配置，通用
public final class ChatPagingConfig {
    @NotNull
    public static final ChatPagingConfig INSTANCE = new ChatPagingConfig();
    private ChatPagingConfig() {}

    // 加载一页默认大小
    public static final int PAGE_SIZE = 15;
    // 初始化加载默认大小
    public static final int INITIAL_PAGE_SIZE = 45;
    // prefetchDistance：默认等于“ pageSize ”
    @NotNull
    private static final PagingConfig defaultPagingConfig = new PagingConfig(
            PAGE_SIZE,
            PAGE_SIZE,
            false,
            INITIAL_PAGE_SIZE
    );
    @NotNull
    public final PagingConfig getDefaultPagingConfig() { return defaultPagingConfig; }
}
