/*
 * Integer constants are grouped in nested interfaces: empty-list tip types in the 3000 range,
 * network-error tip types in the 1000 range, and size values for the tip view. The two ranges
 * share no value, so a single int can carry either kind of tip type without ambiguity.
 */
package com.common.support.majlis.ui.widget.empty.config;

public interface ITipViewConfig {

    /**
     * Each code names the screen whose empty list the tip describes, as the trailing comments
     * state.
     */
    interface INoDataConfig {

        int COMMON = 3000;// 通用
        int BALANCE_DETAIL = 3001;// 钱包中的收支明细
        int ROOM_ONLINE = 3002;// 大厅的在线列表
        int ROOM_ONLINE_HAS_BUTTON = 3003;// 大厅的在线列表(有按钮的)
        int ROOM_HISTORY = 3004;// 大厅的历史列表
        int ROOM_JOINED = 3005;// 大厅的已加入列表
        int ROOM_FOLLOWED = 3006;// 大厅的关注列表
        int MUSIC_NONE = 3007;// 点歌列表
        int MUSIC_SEARCH = 3008;// 歌曲搜索页面
        int MUSIC_FOUND = 3009;// 点歌搜歌
        int ROOM_RECENTLY = 3011;// 最近进入的房间
        int ROOM_FRIENDS = 3012;// 好友在房间
        int MEMBER_GROUP_MEMBER_RANK_HISTORY = 3014;// 圈组成员历史周星榜
        int MEMBER_GROUP_MEMBER_RANK_WEEK = 3015;// 圈组成员本周星榜
        int MEMBER_GROUP_WEEK_RANK = 3016;// 圈组周星榜
        int FRIEND_LIST_EMPTY = 3017;// 好友列表为空
        int FRIEND_LIST_SEARCH_EMPTY = 3018;// 未找到相关的好友
        int FRIEND_LIST_EMPTY_NON_CUSTOMIZED = 3019;// 好友列表为空(非定制)
        int FRIEND_APPLY_LIST_EMPTY = 3020;// 好友申请列表为空
        int BAG_FARM_DETAIL = 3021;// 背包
        int BAG_BUBBLE_DETAIL = 3022;// 背包气泡
        int BAG_PROFILE_DETAIL = 3023;// 背包装扮
        int BAG_THEME_DETAIL = 3024;// 背包主题
        int CHAT_MESSAGE = 3025;// 暂无聊天记录
        int SEARCH_MESSAGE = 3026;// 未搜索出对应结果
        int CHAT_MESSAGE_ACTIVITIES = 3027;// 活动通知的暂无记录
        int CHAT_MESSAGE_SYSTEM = 3028;// 系统通知的暂无记录
        int COUNTRY_LIST_SEARCH_EMPTY = 3029;// 未找到相应国家
        int CONVERSATION_EMPTY = 3030;// 收件箱为空
        int CONVERSATION_EMPTY_NON_CUSTOMIZED = 3031;// 收件箱为空(非定制)
    }

    /**
     * The NON_CUSTOMIZED codes mark the room and VIP variants that are set apart from the default
     * NET_ERROR_CONFIG.
     */
    interface INetErrorConfig {

        int NET_ERROR_CONFIG = 1001;
        int NET_ERROR_CONFIG_ROOM_NON_CUSTOMIZED = 1002; // 非定制
        int NET_ERROR_CONFIG_VIP_NON_CUSTOMIZED = 1003; // 非定制
    }

    /**
     * TIP_VIEW_TOP_* values are top offsets for the tip view, and IMG_*_SIZE values are image
     * sizes.
     */
    interface IImgSizeConfig {
        /**
         * A value of 0 means no top offset is set, so it can be checked apart from the real
         * offsets 30 and 165.
         */
        int TIP_VIEW_TOP_NULL = 0;// 不设置
        int TIP_VIEW_TOP_SMALL = 30;
        int TIP_VIEW_TOP_LAGER = 165;
        int IMG_SMALL_SIZE = 90;
        int IMG_MIDDLE_SIZE = 144;
        int IMG_BIG_SIZE = 180;
    }
}
