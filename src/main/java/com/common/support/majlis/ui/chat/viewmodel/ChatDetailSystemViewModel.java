/*
 * Delegates marking system conversations read to the chat engine inherited from
 * ChatDetailBaseViewModel.
 */
package com.common.support.majlis.ui.chat.viewmodel;

public final class ChatDetailSystemViewModel extends ChatDetailBaseViewModel {

    // 更新所有系统会话未读为已读
    public final void updateAllSystemConversionIsRead() {
        getChatEngine().updateAllSystemConversionIsRead();
    }
}
