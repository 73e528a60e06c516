/*
 * Declares the room service's HTTP endpoints for Retrofit, each one a Kotlin suspend function as
 * Java sees it, which posts one request message as the body and resumes with a response wrapper
 * typed to that call's reply. Every method takes its request first and a Continuation last. From
 * Kotlin it reads as a plain suspend call. From Java the caller must supply the Continuation and
 * handle the returned Object, which is either the result or the coroutine-suspended marker. The
 * interface keeps no state: the Retrofit instance that implements it supplies the base URL, the
 * HTTP client and the converter that turns both message containers into bytes and back. The nested
 * interface only holds string constants, and they are computed when it is first initialized.
 */
package com.common.support.majlis.core.request;

import com.common.support.longlinkbasedhttppbconverter.LBProtoResponse;
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto;
import com.common.support.majlis.core.protobuf.HttpApiWebProto;

import ijiami_SDK_Auth.s.s.s;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. In every method the request and response types come
 * from the same message container, and the converter is asked to produce the response type
 * parameter. Retrofit rejects a null body argument with an IllegalArgumentException before any
 * request is sent. A non-2xx status is thrown as an HttpException at the suspension point instead
 * of being delivered as a wrapper.
 */
public interface HttpApi {

    /**
     * The Object return type is the compiled shape of a suspend function. Retrofit spots the
     * trailing Continuation, enqueues the call asynchronously and cancels the underlying HTTP call
     * if the calling coroutine is cancelled first.
     */
    @POST("/api/api.Room/CreateRoom")
    @Nullable Object createRoom(
            @Body @NotNull HttpApiWebExtraProto.CreateRoomReq body,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.CreateRoomResp>> continuation);

    /**
     * The server method is GetUserFriendOnlineRoomId, and it differs from the Java name. To trace
     * this call by its server name, search the annotation string, not the method name.
     */
    @POST("/api/api.Room/GetUserFriendOnlineRoomId")
    @Nullable Object getFriendInRoomInfo(@Body @NotNull HttpApiWebProto.GetUserFriendOnlineRoomIdReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetUserFriendOnlineRoomIdResp>> continuation);

    /**
     * Gift sending and plain message sending go to separate endpoints with separate request types.
     * A caller that wants both effects must make both calls.
     */
    @POST("/api/api.Room/SendGiftMsg")
    @Nullable Object sendGift(
            @Body @NotNull HttpApiWebExtraProto.SendGiftMsgReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.SendGiftMsgResp>> continuation);

    @POST("/api/api.Room/SendMsg")
    @Nullable Object sendMsg(
            @Body @NotNull HttpApiWebExtraProto.SendMsgReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.SendMsgResp>> continuation);

    /**
     * Member search has its own endpoint, separate from the full member list fetched through
     * GetRoomMembers and from the user search through SearchUser.
     */
    @POST("/api/api.Room/RoomMemberSearch")
    @Nullable Object roomMemberSearch(@Body @NotNull HttpApiWebProto.RoomMemberSearchReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.RoomMemberSearchResp>> continuation);

    /**
     * The server method is GetRoomBackendList. The Java name does not match the path.
     */
    @POST("/api/api.Room/GetRoomBackendList")
    @Nullable Object getRoomBgList(
            @Body @NotNull HttpApiWebExtraProto.GetRoomBackendListReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRoomBackendListResp>> continuation);

    /**
     * mock注册和创建账号
     */
    @POST("/mock/api.Room/MockUserRegisterOrLogin")
    @Nullable Object mockRegisterOrLogin(@Body @NotNull HttpApiWebProto.MockUserRegisterOrLoginReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.MockUserRegisterOrLoginResp>> continuation);

    /**
     * The request and reply are taken as given by the type parameters. Retrofit adds no checks on
     * their fields.
     */
    @POST("/api/api.Room/GetGuideRoomId")
    @Nullable Object getGuideRoomId(@Body @NotNull HttpApiWebExtraProto.GetGuideRoomIdReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetGuideRoomIdResp>> continuation);

    /**
     * The path and the response type carry V2 but the request type does not. Changing any of the
     * three means checking that the other two still agree.
     */
    @POST("/api/api.Room/GetS3UploadInfoV2")
    @Nullable Object s3UploadInfo(@Body @NotNull HttpApiWebProto.GetS3UploadInfoReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetS3UploadInfoV2Resp>> continuation);

    /** 上报错误信息 */
    @POST("/api/api.Room/UserClientErrReport")
    @Nullable Object reportClientError(@Body @NotNull HttpApiWebProto.UserClientErrReportReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.UserClientErrReportResp>> continuation);

    /**
     * Member group info for the current user, a separate endpoint from the room-wide group ranking
     * below.
     */
    @POST("/api/api.Room/GetMyMemberGroupInfo")
    @Nullable Object getMyMemberGroupInfo(
            @Body @NotNull HttpApiWebExtraProto.GetMyMemberGroupInfoReq request,
            @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetMyMemberGroupInfoResp>> continuation);

    /**
     * Resource configuration is fetched on each call. Retrofit itself adds no caching, so repeated
     * calls reach the server unless the HTTP client caches.
     */
    @POST("/api/api.Room/GetResourceConfig")
    @Nullable Object requestResourceConfig(@Body @NotNull HttpApiWebExtraProto.GetResourceConfigReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetResourceConfigResp>> continuation);

    /**
     * This Report endpoint is distinct from UserClientErrReport above, and its request and reply
     * come from the other message container.
     */
    @POST("/api/api.Room/Report")
    @Nullable Object report(@Body @NotNull HttpApiWebExtraProto.ReportReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.ReportResp>> continuation);

    /**
     * Relation lookup, separate from the friend list and apply list endpoints further down.
     */
    @POST("/api/api.Room/FindRelation")
    @Nullable Object findRelation(@Body @NotNull HttpApiWebExtraProto.FindRelationReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.FindRelationResp>> continuation);

    /**
     * The server method is GetRoomMemberGroupRankList. The Java name does not match the path.
     */
    @POST("/api/api.Room/GetRoomMemberGroupRankList")
    @Nullable Object getMemberGroupRankingList(@Body @NotNull HttpApiWebExtraProto.GetRoomMemberGroupRankListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberGroupRankListResp>> continuation);

    /**
     * The path names no period, so nothing in this declaration limits it to weekly data. Any
     * period the server applies would come from the request body or from the server.
     */
    @POST("/api/api.Room/GetRoomMemberRankList")
    @Nullable Object getRoomMemberWeekRankList(@Body @NotNull HttpApiWebExtraProto.GetRoomMemberRankListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberRankListResp>> continuation);

    /**
     * History ranking uses its own path and types, separate from the ranking call just above.
     */
    @POST("/api/api.Room/GetRoomMemberHistoryRankList")
    @Nullable Object getRoomMemberHistoryRankList(@Body @NotNull HttpApiWebExtraProto.GetRoomMemberHistoryRankListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRoomMemberHistoryRankListResp>> continuation);

    /**
     * The server method is GetWeekStarRank. The Java name does not match the path.
     */
    @POST("/api/api.Room/GetWeekStarRank")
    @Nullable Object weeklyGiftRank(@Body @NotNull HttpApiWebExtraProto.GetWeekStarRankReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetWeekStarRankResp>> continuation);

    @POST("/api/api.Room/PropList")
    @Nullable Object propList(@Body @NotNull HttpApiWebExtraProto.PropListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.PropListResp>> continuation);

    /**
     * Creating feedback and reading it back (GetMyFeedBack) are two independent calls. Nothing
     * here orders them.
     */
    @POST("/api/api.Room/CreateFeedBack")
    @Nullable Object createFeedback(@Body @NotNull HttpApiWebExtraProto.CreateFeedBackReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.CreateFeedBackResp>> continuation);

    @POST("/api/api.Room/GetMyFeedBack")
    @Nullable Object getMyFeedback(@Body @NotNull HttpApiWebExtraProto.GetMyFeedBackReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetMyFeedBackResp>> continuation);

    /**
     * The gift wall detail uses the extra container, while the gift wall list further down uses
     * the other container.
     */
    @POST("/api/api.Room/GetUserGiftWallDetail")
    @Nullable Object giftWallDetail(@Body @NotNull HttpApiWebExtraProto.GetUserGiftWallDetailReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetUserGiftWallDetailResp>> continuation);

    /**
     * Room search and user search use different containers for their request and reply types.
     */
    @POST("/api/api.Room/SearchRoom")
    @Nullable Object searchRoom(@Body @NotNull HttpApiWebProto.SearchRoomReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.SearchRoomResp>> continuation);

    @POST("/api/api.Room/SearchUser")
    @Nullable Object searchUser(@Body @NotNull HttpApiWebExtraProto.SearchUserReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.SearchUserResp>> continuation);

    /**
     * This V2 update posts to UpdateRoomSettingV2. The older RoomSetting endpoint below is a
     * separate method with types from the other container.
     */
    @POST("/api/api.Room/UpdateRoomSettingV2")
    @Nullable Object updateRoomSettingV2(@Body @NotNull HttpApiWebExtraProto.UpdateRoomSettingV2Req request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.UpdateRoomSettingV2Resp>> continuation);

    /**
     * The friend list, apply list, apply handling and friend deletion all share the extra
     * container. Creating an apply further down uses the other one.
     */
    @POST("/api/api.Room/FindFriendList")
    @Nullable Object findFriendList(@Body @NotNull HttpApiWebExtraProto.FindFriendListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.FindFriendListResp>> continuation);

    @POST("/api/api.Room/FindApplyList")
    @Nullable Object findApplyList(@Body @NotNull HttpApiWebExtraProto.FindApplyListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.FindApplyListResp>> continuation);

    /**
     * The server method is DealApply. The Java name does not match the path.
     */
    @POST("/api/api.Room/DealApply")
    @Nullable Object handleApply(@Body @NotNull HttpApiWebExtraProto.DealApplyReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.DealApplyResp>> continuation);

    /**
     * The server method is DeleteFriendRelation. The Java name does not match the path.
     */
    @POST("/api/api.Room/DeleteFriendRelation")
    @Nullable Object deleteFriend(@Body @NotNull HttpApiWebExtraProto.DeleteFriendRelationReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.DeleteFriendRelationResp>> continuation);

    /**
     * Wage info is read here, and receiving the wage is the separate POST that follows.
     */
    @POST("/api/api.Room/GetUserWageInfo")
    @Nullable Object userSalaryInfo(@Body @NotNull HttpApiWebExtraProto.GetUserWageInfoReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetUserWageInfoResp>> continuation);

    @POST("/api/api.Room/UserReceiveWage")
    @Nullable Object userReceiveSalary(@Body @NotNull HttpApiWebExtraProto.UserReceiveWageReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.UserReceiveWageResp>> continuation);

    /**
     * This call's request and reply come from the non-extra container, unlike the other apply
     * calls above.
     */
    @POST("/api/api.Room/CreateApply")
    @Nullable Object createApply(@Body @NotNull HttpApiWebProto.CreateApplyReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.CreateApplyResp>> continuation);

    /**
     * Reading the recreation entry page and updating its setting are separate calls.
     */
    @POST("/api/api.Room/GetRecreationEnterPage")
    @Nullable Object getRecreationList(@Body @NotNull HttpApiWebExtraProto.GetRecreationEnterPageReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRecreationEnterPageResp>> continuation);

    @POST("/api/api.Room/UpdateRecreationSet")
    @Nullable Object updateRecreationStatus(@Body @NotNull HttpApiWebExtraProto.UpdateRecreationSetReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.UpdateRecreationSetResp>> continuation);

    /**
     * GetRoomSettingIsModify only queries the server and sends no setting change.
     */
    @POST("/api/api.Room/GetRoomSettingIsModify")
    @Nullable Object isRoomSettingModifiable(@Body @NotNull HttpApiWebExtraProto.GetRoomSettingIsModifyReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetRoomSettingIsModifyResp>> continuation);

    /**
     * The server method is GetConsumeList. The Java name does not match the path.
     */
    @POST("/api/api.Room/GetConsumeList")
    @Nullable Object consumeList(@Body @NotNull HttpApiWebExtraProto.GetConsumeListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetConsumeListResp>> continuation);

    /**
     * The goods list, order creation and order validation are three separate POSTs. This interface
     * enforces no order among them.
     */
    @POST("/api/api.Room/GetTradeGoodsList")
    @Nullable Object getTradeGoodsList(@Body @NotNull HttpApiWebExtraProto.GetTradeGoodsListReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetTradeGoodsListResp>> continuation);

    @POST("/api/api.Room/CreateTradeOrder")
    @Nullable Object createTradeOrder(@Body @NotNull HttpApiWebExtraProto.CreateTradeOrderReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.CreateTradeOrderResp>> continuation);

    @POST("/api/api.Room/ValidateTradeOrder")
    @Nullable Object validateTradeOrder(@Body @NotNull HttpApiWebExtraProto.ValidateTradeOrderReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.ValidateTradeOrderResp>> continuation);

    /**
     * Finding the user's rooms, batch room info and the user's online room each have their own
     * request type from the extra container.
     */
    @POST("/api/api.Room/FindMyRoom")
    @Nullable Object findMyRoom(@Body @NotNull HttpApiWebExtraProto.FindMyRoomReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.FindMyRoomResp>> continuation);

    @POST("/api/api.Room/BatchRoomInfo")
    @Nullable Object batchRoomInfo(@Body @NotNull HttpApiWebExtraProto.BatchRoomInfoReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.BatchRoomInfoResp>> continuation);

    @POST("/api/api.Room/GetUserRoomOnline")
    @Nullable Object getUserOnlineRoom(@Body @NotNull HttpApiWebExtraProto.GetUserRoomOnlineReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.GetUserRoomOnlineResp>> continuation);

    /**
     * Gift wall list, recommended, shared, new, type info, follow, joined and history calls use
     * the non-extra container. Only ListPopular below uses the extra one.
     */
    @POST("/api/api.Room/GetGiftWallList")
    @Nullable Object giftWallList(@Body @NotNull HttpApiWebProto.GetGiftWallListReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetGiftWallListResp>> continuation);

    /** 获取推荐房间列表 */
    @POST("/api/api.Room/ListRecommended")
    @Nullable Object recommendFollowRoomList(@Body @NotNull HttpApiWebProto.ListRecommendedReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ListRecommendedResp>> continuation);

    @POST("/api/api.Room/SendSharedRoom")
    @Nullable Object shareRoom(@Body @NotNull HttpApiWebProto.SendSharedRoomReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.SendSharedRoomResp>> continuation);

    /**
     * Popular rooms are the only list call here that uses the extra container.
     */
    @POST("/api/api.Room/ListPopular")
    @Nullable Object popularRoomList(@Body @NotNull HttpApiWebExtraProto.ListPopularReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebExtraProto.ListPopularResp>> continuation);

    @POST("/api/api.Room/ListNew")
    @Nullable Object newRoomList(@Body @NotNull HttpApiWebProto.ListNewReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ListNewResp>> continuation);

    @POST("/api/api.Room/GetRoomTypeInfo")
    @Nullable Object roomTypeInfo(@Body @NotNull HttpApiWebProto.GetRoomTypeInfoReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetRoomTypeInfoResp>> continuation);

    @POST("/api/api.Room/ListFollow")
    @Nullable Object followRoomList(@Body @NotNull HttpApiWebProto.ListFollowReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ListFollowResp>> continuation);

    @POST("/api/api.Room/ListJoined")
    @Nullable Object joinedRoomList(@Body @NotNull HttpApiWebProto.ListJoinedReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ListJoinedResp>> continuation);

    @POST("/api/api.Room/ListHistory")
    @Nullable Object historyRoomList(@Body @NotNull HttpApiWebProto.ListHistoryReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ListHistoryResp>> continuation);

    /**
     * The contribution sum and the contribution ranking are separate endpoints with their own
     * request types.
     */
    @POST("/api/api.Room/ContribSum")
    @Nullable Object roomContribSum(@Body @NotNull HttpApiWebProto.ContribSumReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ContribSumResp>> continuation);

    @POST("/api/api.Room/ContribRank")
    @Nullable Object roomContribRank(@Body @NotNull HttpApiWebProto.ContribRankReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.ContribRankResp>> continuation);

    /**
     * GetRoomMembers lists members. The member search endpoint near the top is a different call.
     */
    @POST("/api/api.Room/GetRoomMembers")
    @Nullable Object roomMemberList(@Body @NotNull HttpApiWebProto.GetRoomMembersReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetRoomMembersResp>> continuation);

    /**
     * Online count is its own small call, so refreshing the count needs no member list fetch.
     */
    @POST("/api/api.Room/GetOnlineCnt")
    @Nullable Object roomOnlineCnt(@Body @NotNull HttpApiWebProto.GetOnlineCntReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetOnlineCntResp>> continuation);

    @POST("/api/api.Room/GetRoomActivityList")
    @Nullable Object roomActivity(@Body @NotNull HttpApiWebProto.GetRoomActivityListReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetRoomActivityListResp>> continuation);

    /**
     * Each tracked event is one POST. Retrofit does no batching, so every call produces its own
     * request.
     */
    @POST("/api/api.Room/UserActionEvent")
    @Nullable Object trackEvent(@Body @NotNull HttpApiWebProto.UserActionEventReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.UserActionEventResp>> continuation);

    /**
     * The server method is RoomSetting. This is the non-V2 update and it is separate from
     * updateRoomSettingV2.
     */
    @POST("/api/api.Room/RoomSetting")
    @Nullable Object updateRoomSetting(@Body @NotNull HttpApiWebProto.RoomSettingReq request, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.RoomSettingResp>> continuation);

    /**
     * Upgrading and following a room are independent POSTs with their own request types.
     */
    @POST("/api/api.Room/UpgradeRoom")
    @Nullable Object upgradeRoom(@Body @NotNull HttpApiWebProto.UpgradeRoomReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.UpgradeRoomResp>> continuation);

    @POST("/api/api.Room/FollowRoom")
    @Nullable Object followRoom(@Body @NotNull HttpApiWebProto.FollowRoomReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.FollowRoomResp>> continuation);

    /**
     * The label list and the member task fetch both use the non-extra container.
     */
    @POST("/api/api.Room/GetLabelList")
    @Nullable Object labelList(@Body @NotNull HttpApiWebProto.GetLabelListReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetLabelListResp>> continuation);

    @POST("/api/api.Room/GetRoomMemberTask")
    @Nullable Object getRoomMemberTask(@Body @NotNull HttpApiWebProto.GetRoomMemberTaskReq body, @NotNull Continuation<? super LBProtoResponse<HttpApiWebProto.GetRoomMemberTaskResp>> continuation);

    /**
     * The interface declares no methods, only constants. Interface fields are implicitly public
     * static final, so each one is assigned once, when the interface is initialized.
     */
    interface CancelableHttpApi {
        /**
         * The value comes from a method call, so it is not a compile-time constant. It is not
         * inlined into callers, it cannot be used as an annotation argument or a switch case
         * label, and the first read of any such field triggers initialization.
         */
        @NotNull
        String ROOM_LIST_POPULAR = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_RECOMMEND = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_NEW = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_FOLLOW = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_JOINED = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_HISTORY = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_LIST_CONSUME = s.d(new byte[]{}, "");
        @NotNull
        String ROOM_MEMBERS = s.d(new byte[]{}, "");

        /**
         * INSTANCE reads Companion.$$INSTANCE, so initializing this interface also initializes
         * Companion. That runs Companion's eight string initializers too.
         */
        @NotNull
        public static final Companion INSTANCE = Companion.$$INSTANCE;

        /**
         * Companion holds a second set of eight same-named fields, and each one has its own
         * initializer. Nothing ties a Companion value to its interface counterpart, so editing one
         * initializer leaves the other unchanged.
         */
        final class Companion {
            /**
             * Static initializers run in textual order, so this instance exists before the string
             * fields below are set. That does no harm only because the constructor reads none of
             * them.
             */
            public static final Companion $$INSTANCE = new Companion();

            @NotNull
            public static final String ROOM_LIST_POPULAR = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_RECOMMEND = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_NEW = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_FOLLOW = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_JOINED = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_HISTORY = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_LIST_CONSUME = s.d(new byte[]{}, "");

            @NotNull
            public static final String ROOM_MEMBERS = s.d(new byte[]{}, "");

            /**
             * The private constructor leaves $$INSTANCE as the only instance.
             */
            private Companion() {
            }
        }
    }

}
