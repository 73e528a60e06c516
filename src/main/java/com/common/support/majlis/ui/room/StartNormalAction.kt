/*
 * Opens the room screen without extra launch flags. The caller fills in the intent's extras, and
 * the activity starts with the room slide-up enter animation and no exit animation.
 */
package com.common.support.majlis.ui.room

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R

internal class StartNormalAction(
    private val activity: FragmentActivity,
    private val extras: (Intent) -> Unit,
) {

    fun start() {
        Intent(activity, RoomActivity::class.java).run {
            this@StartNormalAction.extras.invoke(this)
            activity.startActivity(this)
            activity.overridePendingTransition(R.anim.majlis_activity_room_up, 0)
        }
    }
}
