/*
 * Hosts two pages in a ViewPager2, conversations and friends, and keeps a header tab bar in step
 * with them. Tab clicks go to changeFragment, which moves the pager. Page changes go to
 * changeTabView, which updates the tab bar. Both record curSelectNavPosition, and
 * onSaveInstanceState hands it to the activity's save handle. The starting page comes from an
 * argument string read in initData, so initData must run before initView.
 */
package com.common.support.majlis.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisChatFragmentBinding
import com.common.support.majlis.ui.friend.FriendFragment
import com.common.support.majlis.ui.maintab.ChatTabListener
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.maintab.MainTabSaveInstanceHandle
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.mainHandler
import ijiami_SDK_Auth.s.s.s

class ChatFragment : BaseFragment(),
    ChatTabListener {
    private var curSelectNavPosition = 0
    /**
     * Kept when there are no arguments or the key is absent.
     */
    private var action: String = s.d(byteArrayOf(), "")

    private lateinit var binding: MajlisChatFragmentBinding

    /**
     * Null when the activity does not implement MainTabCallback; saving the position is then
     * skipped.
     */
    private val saveInstanceHandle: MainTabSaveInstanceHandle? by lazy {
        (activity as? MainTabCallback)?.getMainTabSaveInstanceHandle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MajlisChatFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceHandle?.setChatCurSelectNavPosition(curSelectNavPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        val arguments = arguments ?: return
        action = arguments.getString(s.d(byteArrayOf(), ""))
            ?: s.d(byteArrayOf(), "")
    }

    private fun initEvent() {
        binding.layoutHeaderTab.setOnTabChangeListener { position ->
            changeFragment(position)
        }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                // Force-hides the keyboard on each page change, before the tab bar is updated.
                KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.root)
                changeTabView(position)
            }
        })
    }

    private fun initView() {
        binding.majlisPageHeader.hideStartIcon()
        binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_main_exit_mirrored) {
            val mainTabCallback = activity as MainTabCallback? ?: return@showEndIcon1
            mainTabCallback.exit()
        }
        // With only two pages, a limit of 2 keeps both page fragments alive.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.bindAdapter(
            this,
            {
                ConversationFragment.newInstance(false)
            },
            {
                FriendFragment.newInstance(false)
            }
        )
        // Turns off overscroll on the pager's first inner child, if it has one yet.
        if (binding.viewpager.childCount > 0) {
            val child = binding.viewpager.getChildAt(0)
            child?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // An action equal to this key opens page 1, the friends page; any other value opens page
        // 0, the conversations page.
        val position = if (action == s.d(byteArrayOf(), "")) 1 else 0
        changeTabView(position)
        changeFragment(position)
    }

    override fun changeFragment(position: Int) {
        curSelectNavPosition = position
        // Posting delays the switch until after the current work. During setup, initEvent
        // therefore registers the page callback before the switch runs.
        mainHandler.post {
            binding.viewpager.currentItem = position
        }
    }

    /**
     * Both branches make the same call. Any position other than 0 or 1 is still recorded, but it
     * leaves the tab bar unchanged.
     */
    private fun changeTabView(position: Int) {
        curSelectNavPosition = position
        when (position) {
            0 -> {
                binding.layoutHeaderTab.notifyTabChanged(position)
            }
            1 -> {
                binding.layoutHeaderTab.notifyTabChanged(position)
            }
        }
    }

}
