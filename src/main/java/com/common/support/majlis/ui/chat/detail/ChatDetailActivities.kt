/*
 * Runs the official-activities chat screen for a host BaseActivity, which passes its lifecycle
 * callbacks through the IChatRoom methods. onCreate must run first: it registers the ACTIVITIES
 * conversation, sets the layout, wires the header actions and starts feeding paged messages from
 * the view model into the adapter. Taps in the adapter ask for the user's room id. onPause marks
 * all activity messages as read, and onResume registers the conversation again.
 */
package com.common.support.majlis.ui.chat.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.adapter.ActivitiesSystemMessageAdapter
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailActivitiesViewModel
import com.common.support.majlis.ui.databinding.MajlisChatActivityActivitiesBinding
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.ViewBindingLazy
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ChatDetailActivities(private val activity: BaseActivity) : IChatRoom {
    private val binding by ViewBindingLazy(MajlisChatActivityActivitiesBinding::class, activity)

    private fun initData() {
        chatEngine.setConvId(activity, ChatConvType.ACTIVITIES)
    }

    override fun onCreate(bundle: Bundle?) {
        initData()
        activity.run {
            setContentView(binding.root)
            initDefaultTitle(R.string.majlis_chat_msg_official) {
                // The finish is posted 200 ms later instead of being called at once.
                mainHandler.postDelayed({ activity.finish() }, 200)
            }
            binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_navbar_delete) {
                // Messages are cleared only from the dialog's button callback, so tapping the
                // delete icon alone removes nothing.
                TipsDialog.Builder()
                    .setContent(activity.getString(R.string.majlis_chat_activities_delete_tip))
                    .setDeleteCancelBtn { chatEngine.clearActivitiesMessages() }
                    .buildAndShow(activity)
            }
        }
        initObserve()
        initView()
    }

    private val messageAdapter by lazy {
        ActivitiesSystemMessageAdapter(activity, false) {
            requestRoomId(it)
        }
    }

    override val adapter: ActivitiesSystemMessageAdapter
        get() = messageAdapter


    /**
     * Scoped to the host activity, so this object uses the same view model instance as that
     * activity.
     */
    private val viewModel: ChatDetailActivitiesViewModel by activity.viewModels()

    private fun initObserve() {
        viewModel.queryAllMessages().observe(activity) { pagingData ->
            if (!MajlisUIInternal.isConnected()) return@observe
            activity.lifecycleScope.launch {
                adapter.submitData(pagingData)
            }
        }
    }

    private fun initView() {}

    /**
     * The request runs in a coroutine on the activity's lifecycleScope, and the callback is called
     * only after the response returns.
     */
    internal fun requestRoomId(callback: (Long) -> Unit) {
        activity.lifecycleScope.launch {
            val response = MajlisCoreEngine.manageRoomEngine.requestMyRoom()
            // Falls back to 0 when the user has no room
            callback(response.data?.roomId ?: 0L)
        }
    }

    override fun hideKeyboard() {}

    override fun onDestroy() {}

    override fun onPause() {
        // Leaving the screen marks every activities conversation as read.
        viewModel.updateAllActivitiesConversionIsRead()
    }

    override fun onResume() {
        // Registers the conversation again each time the screen resumes, repeating the call made
        // in onCreate.
        initData()
    }

    override fun onStart() {}

    override fun onStop() {}
}
