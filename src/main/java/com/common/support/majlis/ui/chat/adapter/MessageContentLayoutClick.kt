/*
 * Opens the room salary reward web page when the message content layout is clicked. The click only
 * hands a lambda to adapter.callback. Only when that lambda is invoked with an id does a coroutine
 * on the main dispatcher start, build the page URL and launch the web activity.
 */
package com.common.support.majlis.ui.chat.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.web.MajlisWebActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class MessageContentLayoutClick(
    private val adapter: ActivitiesSystemMessageAdapter
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(layout: ConstraintLayout) {
        // The adapter's callback supplies the id used to build the salary reward page URL
        adapter.callback.invoke { id ->
            MainScope().launch {
                // The URL joins the H5 config's roomSalaryRewardUrl with the id supplied by the
                // callback, and the activity is started through its Builder.
                MajlisWebActivity.Builder(
                    adapter.activity,
                    MajlisUIGlobalWebData.roomSalaryRewardUrl(
                        MajlisCoreEngine.configEngine.getH5UrlConfig().roomSalaryRewardUrl,
                        id
                    )
                ).start()
            }
        }
    }
}
