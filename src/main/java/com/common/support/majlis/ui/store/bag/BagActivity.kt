/*
 * Shows the user's owned goods on four pages: frame, bubble and profile card pages built by
 * BagFragment with a goods type, and a room-theme page built by BagThemeFragment with the room id
 * from the intent. A horizontal tab strip and the ViewPager2 follow each other both ways: a tab
 * click moves the pager, and a page change moves and highlights the tab. initView binds the
 * pager's pages before initData selects the starting page, so that order must stay.
 */
package com.common.support.majlis.ui.store.bag

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityBagBinding
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.widget.StoreTabAdapter
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.utils.widget.ViewBindingLazy

/**
 * The backpack: one page of owned goods a goods type (frame, bubble, profile card, room theme),
 * opened on the page of the type the intent names.
 */
class BagActivity : BaseActivity() {
    private val binding by ViewBindingLazy(MajlisActivityBagBinding::class, this)
    private lateinit var mTabAdapter: StoreTabAdapter

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The content view must be set before initView, which reaches into the binding's views.
        setContentView(binding.root)
        initView()
        initData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding.majlisPageHeader.showDefault {
            finish()
        }
        binding.majlisTabRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A tab click scrolls the strip to that tab and moves the pager; the pager's page callback
        // then marks the tab selected.
        mTabAdapter = StoreTabAdapter {
            binding.majlisTabRv.scrollToPosition(it)
            binding.majlisBagVp.setCurrentItem(it)
        }
        // The tab titles come from a string array, and its order has to match the four pages bound
        // below (indexes 0 to 3).
        mTabAdapter.setDataAndNotify(resources.getStringArray(R.array.majlis_store_tab).toMutableList())
        binding.majlisTabRv.adapter = mTabAdapter
        // A missing extra gives 0, which is passed on to the theme page.
        val roomId = intent.getLongExtra(RoomActivity.INTENT_KEY_TARGET_ROOM_ID, 0L)
        binding.majlisBagVp.bindAdapter(this, {
            BagFragment(StoreGoodsType.FRAME)
        }, {
            BagFragment(StoreGoodsType.BUBBLE)
        }, {
            BagFragment(StoreGoodsType.PROFILE)
        }, {
            BagThemeFragment(roomId)
        })
        // A limit of 4 keeps every other page of the four alive, so pages are not rebuilt when the
        // user switches back and forth.
        binding.majlisBagVp.offscreenPageLimit = 4
        binding.majlisBagVp.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                binding.majlisTabRv.scrollToPosition(position)
                mTabAdapter.index = position
                // The whole strip is redrawn so the old tab loses its highlight and the new one
                // gets it.
                mTabAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initData() {
        // Maps the goods type from the intent to a page index. For example, PROFILE's value gives
        // page 2, while a missing extra or any unmatched value gives page 0.
        val index = when (intent.getIntExtra(StoreActivity.STORE_TAB_INDEX_VALUE, 0)) {
            StoreGoodsType.BUBBLE.value -> 1
            StoreGoodsType.PROFILE.value -> 2
            StoreGoodsType.THEME.value -> 3
            else -> 0
        }
        // With false the pager jumps straight to the page without a scroll animation.
        binding.majlisBagVp.setCurrentItem(index, false)
    }
}
