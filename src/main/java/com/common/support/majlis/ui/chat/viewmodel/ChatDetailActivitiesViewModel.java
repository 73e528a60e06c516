/*
 * Delegates marking activity conversations read to the chat engine inherited from
 * ChatDetailBaseViewModel.
 */
package com.common.support.majlis.ui.chat.viewmodel;

public final class ChatDetailActivitiesViewModel extends ChatDetailBaseViewModel {

    // 更新所有动态的会话未读为已读
    public final void updateAllActivitiesConversionIsRead() {
        getChatEngine().updateAllActivitiesConversionIsRead();
    }
}
