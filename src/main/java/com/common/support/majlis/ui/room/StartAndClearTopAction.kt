/*
 * Opens the room screen with caller-supplied extras plus a true boolean extra, using new-task and
 * clear-top flags and the room slide-up animation.
 */
package com.common.support.majlis.ui.room

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import ijiami_SDK_Auth.s.s.s

internal class StartAndClearTopAction(
    private val activity: FragmentActivity,
    private val extras: (Intent) -> Unit,
) {

    fun start() {
        Intent(activity, RoomActivity::class.java).run {
            this@StartAndClearTopAction.extras.invoke(this)
            // This extra is set after the caller's extras, so it overrides any value they put
            // under the same key.
            putExtra(s.d(byteArrayOf(), ""), true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(this)
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }
    }
}
