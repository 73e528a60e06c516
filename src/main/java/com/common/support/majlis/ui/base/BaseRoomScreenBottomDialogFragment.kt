package com.common.support.majlis.ui.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.ScreenUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * A bottom dialog of the room screen: it takes the lower two thirds of the screen, opens only
 * while a room exists and closes when the room page is cleared or all dialogs are dismissed.
 */
abstract class BaseRoomScreenBottomDialogFragment<T : ViewBinding> : BaseBottomAnimDialogFragment<T>() {

    override fun isInitialized(): Boolean = MajlisCoreEngine.isRoomExists()

    override fun screenTheme(): Pair<Boolean, Int> = true to ScreenUtils.getScreenHeight() / 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(NotificationPublisher.subscribe<Boolean>(NotificationEvent.CLEAR_ROOM_PAGE)) {
            if (it) dismissAllowingStateLossSafely()
        }
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.DISMISS_ALL_DIALOG)) {
            dismissAllowingStateLossSafely()
        }
    }
}
