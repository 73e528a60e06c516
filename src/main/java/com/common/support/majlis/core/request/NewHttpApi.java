package com.common.support.majlis.core.request;

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse;
import com.common.support.majlis.core.protobuf.HttpApiWebProto;
import com.common.support.majlis.core.protobuf.HttpRoomProto;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 语音房 HTTP 接口
 */
public interface NewHttpApi {

    /**
     * 设置和移除黑名单
     */
    @POST("/router/router.Room/SetBlackList")
    @Nullable
    Object block(@Body @NotNull HttpRoomProto.SetBlackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.SetBlackListResp>> continuation);

    /**
     * 获取区域数据列表
     */
    @POST("/router/router.Room/CountryView")
    @Nullable
    Object getCountryView(@Body @NotNull HttpRoomProto.CountryViewReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.CountryViewRes>> continuation);

    /**
     * 获取礼物榜单
     */
    @POST("/router/router.Room/GetGiftRankList")
    @Nullable
    Object getGiftRankList(@Body @NotNull HttpRoomProto.GetGiftRankListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetGiftRankListResp>> continuation);

    /**
     * 查看用户 战令入口 状态
     */
    @POST("/router/router.Room/GetPassportEntrance")
    @Nullable
    Object getPassportEntrance(@Body @NotNull HttpRoomProto.GetPassportEntranceReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetPassportEntranceResp>> continuation);

    /**
     * 获取充值榜单
     */
    @POST("/router/router.Room/GetRechargeRankList")
    @Nullable
    Object getRechargeRankList(@Body @NotNull HttpRoomProto.GetRechargeRankListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRechargeRankListResp>> continuation);

    /**
     * 获取举报理由列表
     */
    @POST("/router/router.Room/GetReportReasonList")
    @Nullable
    Object getReportReasonList(@Body @NotNull HttpRoomProto.GetReportReasonListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetReportReasonListResp>> continuation);

    /**
     * 加载房间礼物榜单
     */
    @POST("/router/router.Room/GetRoomGiftRankList")
    @Nullable
    Object getRoomGiftRankList(@Body @NotNull HttpRoomProto.GetRoomGiftRankListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRoomGiftRankListResp>> continuation);

    /**
     * 成员分组根据匹配得分排行榜
     */
    @POST("/router/router.Room/GetRoomMemberGroupScoreRankList")
    @Nullable
    Object getRoomMemberGroupScoreRankList(@Body @NotNull HttpRoomProto.GetRoomMemberGroupScoreRankListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRoomMemberGroupScoreRankListResp>> continuation);

    /**
     * 获取轮播图列表
     */
    @POST("/router/router.Room/GetUserBannerList")
    @Nullable
    Object getUserBannerList(@Body @NotNull HttpRoomProto.GetUserBannerListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserBannerListResp>> continuation);

    /**
     * 获取欢迎语
     */
    @POST("/router/router.Room/GetWelcomeMsg")
    @Nullable
    Object getWelcomeMsg(@Body @NotNull HttpRoomProto.GetWelcomeMsgReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetWelcomeMsgRes>> continuation);

    /**
     * 模拟用户注册或登录
     */
    @POST("/mock/api.Room/MockUserRegisterOrLogin")
    @Nullable
    Object mockRegisterOrLogin(@Body @NotNull HttpApiWebProto.MockUserRegisterOrLoginReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.MockUserRegisterOrLoginResp>> continuation);

    /**
     * 修改用户信息
     */
    @POST("/router/router.Room/ModifyUserProfile")
    @Nullable
    Object modifyUserInfo(@Body @NotNull HttpRoomProto.ModifyUserProfileReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.ModifyUserProfileResp>> continuation);

    /**
     * 查询用户隐私数据
     */
    @POST("/router/router.Room/FindPrivacy")
    @Nullable
    Object queryUserPrivacyInfo(@Body @NotNull HttpRoomProto.FindPrivacyReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.FindPrivacyResp>> continuation);

    /**
     * 刷新用户战令赛季状态
     */
    @POST("/router/router.Room/RefreshPassportSeasonState")
    @Nullable
    Object refreshPassportSeasonState(@Body @NotNull HttpRoomProto.RefreshPassportSeasonStateReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.RefreshPassportSeasonStateResp>> continuation);

    /**
     * 请求头像框背包列表
     */
    @POST("/router/router.Room/GetAvatarFramePackList")
    @Nullable
    Object requestAvatarFramePackList(@Body @NotNull HttpRoomProto.GetAvatarFramePackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetAvatarFramePackListResp>> continuation);

    /**
     * 获取背景包信息
     */
    @POST("/router/router.Room/GetBackgroundPackList")
    @Nullable
    Object requestBackgroundPackList(@Body @NotNull HttpRoomProto.GetBackgroundPackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetBackgroundPackListResp>> continuation);

    /**
     * 获取用户背包头像框列表
     */
    @POST("/router/router.Room/GetAvatarFramePackList")
    @Nullable
    Object requestBackpackAvatarFrameList(@Body @NotNull HttpRoomProto.GetAvatarFramePackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetAvatarFramePackListResp>> continuation);

    /**
     * 获取气泡
     */
    @POST("/router/router.Room/GetBubblePackList")
    @Nullable
    Object requestBackpackBubbleList(@Body @NotNull HttpRoomProto.GetBubblePackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetBubblePackListResp>> continuation);

    /**
     * 获取用户背包礼物道具
     */
    @POST("/router/router.Room/GetUserGiftProp")
    @Nullable
    Object requestBackpackGiftList(@Body @NotNull HttpRoomProto.GetUserGiftPropReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserGiftPropResp>> continuation);

    /**
     * 获取背包总红点
     */
    @POST("/router/router.Room/GetPackRedDot")
    @Nullable
    Object requestBackpackRedPoint(@Body @NotNull HttpRoomProto.GetPackRedDotReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetPackRedDotResp>> continuation);

    /**
     * 获取背包Tab的红点
     */
    @POST("/router/router.Room/GetPackTabRedDot")
    @Nullable
    Object requestBackpackTabRedPoint(@Body @NotNull HttpRoomProto.GetPackTabRedDotReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetPackTabRedDotResp>> continuation);

    /**
     * 请求余额历史记录
     */
    @POST("/router/router.Room/GetBalanceHistory")
    @Nullable
    Object requestBalanceHistory(@Body @NotNull HttpRoomProto.GetBalanceHistoryReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetBalanceHistoryResp>> continuation);

    /**
     * 加载黑名单用户列表
     */
    @POST("/router/router.Room/GetUserBlackList")
    @Nullable
    Object requestBlockList(@Body @NotNull HttpRoomProto.GetUserBlackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserBlackListResp>> continuation);

    /**
     * 获取气泡框信息
     */
    @POST("/router/router.Room/GetBubblePackList")
    @Nullable
    Object requestBubblePackList(@Body @NotNull HttpRoomProto.GetBubblePackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetBubblePackListResp>> continuation);

    /**
     * 兑换
     */
    @POST("/router/router.Room/Exchange")
    @Nullable
    Object requestExchange(@Body @NotNull HttpRoomProto.ExchangeReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.ExchangeResp>> continuation);

    /**
     * 获取汇率
     */
    @POST("/router/router.Room/GetExchangeRatio")
    @Nullable
    Object requestExchangeRatio(@Body @NotNull HttpRoomProto.GetExchangeRatioReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetExchangeRatioResp>> continuation);

    /**
     * 获取客服 token
     */
    @POST("/router/router.Room/GetCustomerToken")
    @Nullable
    Object requestGetCustomerToken(@Body @NotNull HttpRoomProto.GetCustomerTokenReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetCustomerTokenResp>> continuation);

    /**
     * 获取用户隐私政策信息
     */
    @POST("/router/router.Room/GetUserPrivacyPolicyInfo")
    @Nullable
    Object requestGetUserPrivacyPolicyInfo(@Body @NotNull HttpRoomProto.GetUserPrivacyPolicyInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserPrivacyPolicyInfoResp>> continuation);

    /**
     * 获取礼物背包总红点
     */
    @POST("/router/router.Room/GetGiftPackRedDot")
    @Nullable
    Object requestGiftBackpackRedPoint(@Body @NotNull HttpRoomProto.GetGiftPackRedDotReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetGiftPackRedDotResp>> continuation);

    /**
     * 获取H5地址
     */
    @POST("/router/router.Room/GetH5PageUrl")
    @Nullable
    Object requestH5UrlConfig(@Body @NotNull HttpRoomProto.GetH5PageUrlReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetH5PageUrlResp>> continuation);

    /**
     * 获取排行榜前列
     */
    @POST("/router/router.Room/GetRankTopList")
    @Nullable
    Object requestMemberGift(@Body @NotNull HttpRoomProto.GetRankTopListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRankTopListResp>> continuation);

    /**
     * 获取用户 VIP 等级信息
     */
    @POST("/router/router.Room/GetUserVipLevelInfo")
    @Nullable
    Object requestMyVipInfo(@Body @NotNull HttpRoomProto.GetUserVipLevelInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserVipLevelInfoResp>> continuation);

    /**
     * 获取 Profile 背包列表
     */
    @POST("/router/router.Room/GetProfilePackList")
    @Nullable
    Object requestProfilePackList(@Body @NotNull HttpRoomProto.GetProfilePackListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetProfilePackListResp>> continuation);

    /**
     * 购买商品
     */
    @POST("/router/router.Room/Purchase")
    @Nullable
    Object requestPurchase(@Body @NotNull HttpRoomProto.PurchaseReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.PurchaseResp>> continuation);

    /**
     * 可赠送的头像框列表
     */
    @POST("/router/router.Room/GetGiveAwayAvatarFrameList")
    @Nullable
    Object requestRoomAvatarFrameList(@Body @NotNull HttpRoomProto.GetGiveAwayAvatarFrameListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetGiveAwayAvatarFrameListResp>> continuation);

    /**
     * 特殊资源网络地址配置
     */
    @POST("/router/router.Room/GetSpecialResourceConfig")
    @Nullable
    Object requestSpecialResourceConfig(@Body @NotNull HttpRoomProto.GetSpecialResourceConfigReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetSpecialResourceConfigResp>> continuation);

    /**
     * 加载商店商品列表
     */
    @POST("/router/router.Room/GetStoreList")
    @Nullable
    Object requestStoreList(@Body @NotNull HttpRoomProto.GetStoreListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetStoreListResp>> continuation);

    /**
     * 请求用户账户状态
     */
    @POST("/router/router.Room/GetAccountStatus")
    @Nullable
    Object requestUserAccountStatus(@Body @NotNull HttpRoomProto.GetAccountStatusReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetAccountStatusResp>> continuation);

    /**
     * 用户余额信息
     */
    @POST("/router/router.Room/GetUserBalance")
    @Nullable
    Object requestUserBalance(@Body @NotNull HttpRoomProto.GetUserBalanceReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserBalanceResp>> continuation);

    /**
     * 用户点击红点
     */
    @POST("/router/router.Room/UserClickRedDot")
    @Nullable
    Object requestUserClickRedDot(@Body @NotNull HttpRoomProto.UserClickRedDotReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UserClickRedDotResp>> continuation);

    /**
     * 用户当前负债情况
     */
    @POST("/router/router.Room/GetUserDebtInfo")
    @Nullable
    Object requestUserDebtInfo(@Body @NotNull HttpRoomProto.GetUserDebtInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserDebtInfoResp>> continuation);

    /**
     * 查看用户信息
     */
    @POST("/router/router.Room/GetUserProfile")
    @Nullable
    Object requestUserInfo(@Body @NotNull HttpRoomProto.GetUserProfileReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserProfileResp>> continuation);

    /**
     * 用户查看隐私政策
     */
    @POST("/router/router.Room/UserLookPrivacyPolicyInfo")
    @Nullable
    Object requestUserLookPrivacyPolicyInfo(@Body @NotNull HttpRoomProto.UserLookPrivacyPolicyInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UserLookPrivacyPolicyInfoResp>> continuation);

    /**
     * 获取用户在线情况
     */
    @POST("/router/router.Room/GetUserOnlineStatus")
    @Nullable
    Object requestUserOnlineStatus(@Body @NotNull HttpRoomProto.GetUserOnlineStatusReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserOnlineStatusResp>> continuation);

    /**
     * 请求对应入口的所有红点状态
     */
    @POST("/router/router.Room/GetUserInfoRedDot")
    @Nullable
    Object requestUserRedDotInfo(@Body @NotNull HttpRoomProto.GetUserInfoRedDotReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserInfoRedDotResp>> continuation);

    /**
     * 拉取 Vip 返点信息
     */
    @POST("/router/router.Room/GetVipLevelInfo")
    @Nullable
    Object requestVipRebateInfo(@Body @NotNull HttpRoomProto.GetRoyalInfoReq req,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRoyalInfoResp>> continuation);

    /**
     * 获取用户穿戴信息
     */
    @POST("/router/router.Room/GetUserWearInfo")
    @Nullable
    Object requestWearingProp(@Body @NotNull HttpRoomProto.GetUserWearInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetUserWearInfoResp>> continuation);

    /**
     * 房间信息
     */
    @POST("/router/router.Room/GetRoomInfo")
    @Nullable
    Object roomInfo(@Body @NotNull HttpRoomProto.GetRoomInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.GetRoomInfoResp>> continuation);

    /**
     * 房间内发送 复读、成语接龙等的表情消息
     */
    @POST("/router/router.Room/SendGameExpression")
    @Nullable
    Object sendEmojiMsg(@Body @NotNull HttpRoomProto.SendGameExpressionReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.SendGameExpressionResp>> continuation);

    /**
     * 发送用户进入日志
     */
    @POST("/router/router.Room/SendUserEnterLog")
    @Nullable
    Object sendUserEnterLog(@Body @NotNull HttpRoomProto.UserEnterLogReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UserEnterLogResp>> continuation);

    /**
     * 更新用户国家码
     */
    @POST("/router/router.Room/UpdateUserCountryCode")
    @Nullable
    Object updateUserCountryCode(@Body @NotNull HttpRoomProto.UpdateUserCountryCodeReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UpdateUserCountryCodeResp>> continuation);

    /**
     * 修改用户隐私设置
     */
    @POST("/router/router.Room/UpdatePrivacy")
    @Nullable
    Object updateUserPrivacy(@Body @NotNull HttpRoomProto.UpdatePrivacyReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UpdatePrivacyResp>> continuation);

    /**
     * 用户点击 Banner
     */
    @POST("/router/router.Room/UserClickBanner")
    @Nullable
    Object userClickBanner(@Body @NotNull HttpRoomProto.UserClickBannerReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UserClickBannerResp>> continuation);

    /**
     * 用户穿戴
     */
    @POST("/router/router.Room/UserWear")
    @Nullable
    Object wearProp(@Body @NotNull HttpRoomProto.UserWearReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpRoomProto.UserWearResp>> continuation);
}
