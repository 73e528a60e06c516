package com.common.support.majlis.ui.hall.config;

import androidx.lifecycle.LifecycleOwner;

import com.common.support.majlis.core.data.request.CountryInfoModel;
import com.common.support.majlis.core.type.HallRoomType;
import com.common.support.majlis.core.type.RankingTimeInterval;

import org.jetbrains.annotations.NotNull;

/**
 * What the rows of a hall list ask of the list that holds them. Java, so that Kotlin may read
 * {@link #getLifecycleOwner()} both as a call and as a property.
 */
public interface HallPartitionCallback {

    @NotNull
    LifecycleOwner getLifecycleOwner();

    @NotNull
    HallRoomType hallRoomType();

    @NotNull
    HallPageType hallPageType();

    /**
     * The list's name in logs.
     */
    @NotNull
    String tag();

    void scrollToTop();

    void openRoom(long roomId);

    void openRoomForBanner(long roomId);

    void userClickBanner(int bannerId);

    void openCountryRoom(@NotNull CountryInfoModel model);

    void openCountryListTab();

    void openRankRoomGiftTab(@NotNull RankingTimeInterval interval);

    void openRankRoomMemberTab(@NotNull RankingTimeInterval interval);

    void openRankUserSendGiftTab(@NotNull RankingTimeInterval interval);

    void openRankUserReceiveGiftTab(@NotNull RankingTimeInterval interval);

    void openRankUserRechargeTab(@NotNull RankingTimeInterval interval);
}
