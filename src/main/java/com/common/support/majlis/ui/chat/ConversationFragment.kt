/*
 * Shows the user's conversations in a paged RecyclerView, either inside a dialog or as a
 * standalone page, and opens the matching chat screen when an entry is tapped. Setup starts the
 * first time the fragment becomes visible to the user. The mode is read from the arguments, the
 * adapter is built with it, then click handlers are attached and the paged query is collected
 * while the view is resumed. That order matters because initView needs fromDialog, and initEvent
 * needs the adapter that initView creates.
 */
package com.common.support.majlis.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.chat.adapter.ConversationAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.chat.viewmodel.ConversationViewModel
import com.common.support.majlis.ui.databinding.MajlisChatFragmentConversationBinding
import com.common.support.majlis.ui.friend.FriendApplyActivity
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.setHorizontalMargin
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ConversationFragment : BaseFragment() {
    private lateinit var binding: MajlisChatFragmentConversationBinding

    private val viewModel by viewModels<ConversationViewModel>()

    /**
     * The lazy delegate is kept as its own field so that onDestroySafely can check isInitialized.
     * It reads binding, so it must not be first accessed before onCreateView.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(binding.flEmpty).apply {
            setImageSize(90)
            setRootGravity(Gravity.CENTER_HORIZONTAL)
            setImageTopMargin(91)
            build()
        }
    }
    private val tipViewManager by tipViewManagerDelegate

    private lateinit var adapter: ConversationAdapter
    /**
     * Stays false when the fragment has no arguments, because initData returns early in that case.
     */
    private var fromDialog: Boolean = false
    /**
     * Non-null only while a delete dialog is open. This stops a second long press from opening
     * another dialog on top of it.
     */
    private var deleteDialog: ConversationDeleteInDialog? = null

    companion object {
        /**
         * The same Bundle key is used when newInstance writes the argument and when initData reads
         * it.
         */
        private val KEY_FROM_DIALOG = s.d(byteArrayOf(), "")

        /**
         * Note：In [fromDialog] mode, there are some differences in presentation.
         */
        fun newInstance(fromDialog: Boolean) = ConversationFragment().apply {
            val args = Bundle()
            args.putBoolean(KEY_FROM_DIALOG, fromDialog)
            arguments = args
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MajlisChatFragmentConversationBinding.inflate(layoutInflater, container, false)


        return binding.root
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Skips cleanup if the tip view was never shown, so that no TipViewManager is created just
        // to be destroyed.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    private fun initData() {
        val arguments = arguments ?: return
        fromDialog = arguments.getBoolean(KEY_FROM_DIALOG)
        // Dialog mode clears the list background and side margins. Standalone mode uses the list
        // background drawable with a 12dp horizontal margin.
        if (fromDialog) {
            binding.vBg.setBackgroundResource(0)
            binding.vBg.setHorizontalMargin(0)
        } else {
            binding.vBg.setBackgroundResource(R.drawable.majlis_ic_bg_list_message)
            binding.vBg.setHorizontalMargin(getDP(12))
        }
    }

    private fun initEvent() {

        // The activities and system entries mark every conversation of their type as read before
        // opening the detail screen, then record a click event.
        adapter.setClActivitiesOnClickListener {
            viewModel.updateAllActivitiesConversionIsRead()
            ChatDetailActivity.start(requireActivity(), ChatConvType.ACTIVITIES.value)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_ACTIVITY)
        }
        adapter.setClSystemOnClickListener {
            viewModel.updateAllSystemConversionIsRead()
            ChatDetailActivity.start(requireActivity(), ChatConvType.SYSTEM.value)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_SYSTEM)
        }
        adapter.setClFriendRequestOnClickListener {
            startActivity(Intent(activity, FriendApplyActivity::class.java))
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_FRIEND_REQUEST)
        }
        adapter.setOnItemOnClickListener {
            val friendInfo = it.friendInfo
            // Items without friendInfo are ignored. Otherwise that friend's conversation is marked
            // read by id before the single-chat screen opens.
            friendInfo?.let { info ->
                viewModel.updateSingleConversationIsRead(info.id)
                ChatDetailActivity.start(
                    requireActivity(),
                    ChatConvType.SINGLE.value,
                    friendInfo
                )
            }
        }
        adapter.setOnItemLongClickListener { view, msg ->
            if (deleteDialog != null) return@setOnItemLongClickListener
            deleteDialog = ConversationDeleteInDialog(view, fromDialog) {
                // Deletes all messages of this conversation
                viewModel.deleteAllMessages(msg.conversation.convId)
            }
            // Clearing the reference on dismiss lets the next long press open a new dialog.
            deleteDialog?.setDismissListener { deleteDialog = null }
            deleteDialog?.show(requireActivity())
        }
    }

    private fun initView() {

        adapter = ConversationAdapter(this, viewModel.chatEngineImpl, fromDialog)
        // This runs after each page update. The loading view is hidden, and the tip view is shown
        // only when the snapshot holds exactly one item, with a different code per mode. For
        // example, a snapshot of 5 items hides the tip.
        adapter.addOnPagesUpdatedListener {
            dismissLoading(binding.root)
            if (adapter.snapshot().size == 1) {
                if (fromDialog) {
                    tipViewManager.showTipView(3031)
                } else {
                    tipViewManager.showTipView(3030)
                }
            } else {
                tipViewManager.hideTipView()
            }
        }
        binding.rvUserMessage.disableAllAnimation()
        binding.rvUserMessage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUserMessage.adapter = adapter
    }

    private fun initObserve() {
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below that state, so the query is re-run on every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryAllFriendsConversations().collect {
                    // Data that arrives while disconnected is dropped, and the adapter keeps
                    // showing its previous pages.
                    if (!MajlisUIInternal.isConnected()) return@collect
                    adapter.submitData(it)
                }
            }
        }
    }

    private fun registerNewMessage() {
        // Hands this fragment to the chat engine's registerConversationLifecycle.
        viewModel.chatEngineImpl.registerConversationLifecycle(this)
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {

        catchException {
            // Loading is shown first, and the page-update listener added in initView dismisses it.
            showLoading(binding.root)
            registerNewMessage()
            initData()
            initView()
            initEvent()
            initObserve()
        }
    }
}
