/*
 * A screen for system chat messages, run by a BaseActivity through IChatRoom lifecycle callbacks.
 * On creation it selects the system conversation, shows the layout and title, then observes the
 * view model's message stream and passes each emission to the adapter. On resume it selects the
 * conversation again, and on pause it marks system conversations as read.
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
import com.common.support.majlis.ui.chat.adapter.ActivitiesSystemMessageAdapter
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailSystemViewModel
import com.common.support.majlis.ui.databinding.MajlisChatActivitySystemBinding
import com.common.support.utils.widget.ViewBindingLazy
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ChatDetailSystem(
    private val activity: BaseActivity
) : IChatRoom {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by ViewBindingLazy(MajlisChatActivitySystemBinding::class, activity)

    private val messageAdapter by lazy {
        // The adapter passes in a callback, and requestRoomId later invokes it with a room id.
        ActivitiesSystemMessageAdapter(activity, true) {
            requestRoomId(it)
        }
    }

    private val viewModel: ChatDetailSystemViewModel by activity.viewModels()

    private fun initData() {
        chatEngine.setConvId(activity, ChatConvType.SYSTEM)
    }

    /**
     * initData runs before the layout is set, and the observer is attached before initView.
     */
    override fun onCreate(bundle: Bundle?) {
        initData()
        activity.setContentView(binding.root)
        activity.initDefaultTitle(R.string.majlis_chat_msg_system)
        initObserve()
        initView()
    }

    override val adapter: ActivitiesSystemMessageAdapter
        get() = messageAdapter

    override fun hideKeyboard() {

    }

    override fun onStart() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
        initData()
    }

    override fun onStop() {
    }

    override fun onPause() {
        // Running this on pause means messages shown while the screen was visible count as read
        // once it is left.
        viewModel.updateAllSystemConversionIsRead()
    }

    private fun initObserve() {
        viewModel.queryAllMessages().observe(activity) {
            // When not connected the emission is dropped, so the adapter keeps whatever it last
            // showed.
            if (MajlisUIInternal.isConnected()){
                // Launched in the activity's lifecycleScope, so the submission is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    adapter.submitData(it)
                }
            }
        }
    }

    private fun initView() {

    }

    /**
     * The callback gets 0L when the response has no data, and it is never called if the activity
     * is destroyed before the request completes.
     */
    internal fun requestRoomId(callback: (Long) -> Unit) {
        activity.lifecycleScope.launch {
            val response = MajlisCoreEngine.manageRoomEngine.requestMyRoom()
            val data = response.data
            callback(data?.roomId ?: 0L)
        }
    }

}
