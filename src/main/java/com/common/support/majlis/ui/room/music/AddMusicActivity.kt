/*
 * Lets the user pick tracks stored on the device and add them to the room's music list. On create
 * it copies MyMusicActivity's current list into musicList with every entry marked selected. It
 * then scans device music on the IO dispatcher and shows the tracks returned by
 * UniMusicDataUtils.getAddMusicList. Tapping a row that is not selected adds the track through the
 * room's music engine, puts it at the front of musicList, then marks it selected on the main
 * thread. Leaving through the header or the back button hands musicList back to MyMusicActivity
 * and returns RESULT_OK.
 */
package com.common.support.majlis.ui.room.music

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityAddMusicBinding
import com.common.support.majlis.ui.databinding.ListItemAddMusicBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddMusicActivity : BaseActivity() {

    /**
     * Assigned in onCreateSafely before initView or the scan's main-thread block reads it.
     */
    internal lateinit var binding: ActivityAddMusicBinding
    private val tipViewManager: TipViewManager by lazy {
        TipViewManager(this@AddMusicActivity)
            .apply {
                setImageSize(90)
                setRootGravity(Gravity.CENTER)
                buildHsionBar()
            }
    }
    internal val musicEngine: MusicEngine by lazy {
        MajlisCoreEngine.requireRoomEngine().childMusicEngine
    }
    /**
     * Holds the tracks already in the room plus those added here, newest first, and is handed back
     * on exit.
     */
    internal val musicList: ArrayList<MusicBean> = ArrayList()
    internal val adapter = CommonAdapter<MusicBean, ListItemAddMusicBinding>(
        onCreateViewBinding = { parent, _ ->
            ListItemAddMusicBinding.inflate(LayoutInflater.from(this@AddMusicActivity), parent, false)
        },
        onBindViewHolder = { holder, item, _ ->
            val tvName = holder.itemBinding.tvName
            tvName.text = item.origin.title

            val tvArtist = holder.itemBinding.tvArtist
            tvArtist.text = item.origin.artist

            val tvAdd = holder.itemBinding.tvAdd
            if (item.isSelected) {
                tvAdd.invisible()
            } else {
                tvAdd.visible()
            }
        },
        onItemClick = { _, item, _ ->
            if (item.isSelected) {
                return@CommonAdapter
            }

            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                musicEngine.addMusic(item.origin)
                // Index 0 puts the newest addition at the head of the list returned to
                // MyMusicActivity.
                musicList.add(0, item)
                // The flag change and the adapter refresh run on the main thread, because views
                // may only be touched there.
                withContext(Dispatchers.Main) {
                    item.isSelected = true
                    notifyDataSetChange()
                }
            }
        }
    )

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityAddMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_music_local_music)
        // The scan starts before the adapter is attached. Its main-thread part is posted to the
        // main looper, so it only runs after onCreate, and therefore initView, has returned.
        initData()
        initView()
    }

    private fun initView() {
        binding.majlisPageHeader.showDefault {
            MyMusicActivity.updateCurrentMusicList(musicList)
            // 通知原界面更新数据
            setResult(RESULT_OK)
            finish()
        }
        binding.rvMusic.addItemDecoration(
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
                .top(0)
                .bottom(0)
                .topBottom(getDP(5))
                .build()
        )
        binding.rvMusic.layoutManager = LinearLayoutManager(this@AddMusicActivity)
        binding.rvMusic.adapter = adapter

        // Looks up the scan animation by the key built from 12L and DYNAMIC. The animation plays
        // until the scan finishes.
        val specialResourceHelper = MajlisCoreEngine.getConfigEngine()
        val normalSpecialResourceKey = specialResourceHelper.getNormalSpecialResourceKey(
            12L, SpecialResourceType.DYNAMIC
        )
        val svgaUrl = specialResourceHelper.getSpecialResourceUrlDirectly(normalSpecialResourceKey)
        binding.layoutMusicScan.ivMusicScan.setAnimation(svgaUrl)
    }

    private fun initData() {
        startScanMusic()
    }

    private fun startScanMusic() {
        // The current list is read on the main thread before the background work starts.
        val currentMusicList = MyMusicActivity.getCurrentMusicList()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            musicList.clear()
            // Copies get isSelected set to true, so tracks already in the room show without an add
            // control.
            musicList.addAll(currentMusicList.map { MusicBean(it.origin, true, it.playType) })
            val phoneMusicList = musicEngine.searchLocalMusic(this@AddMusicActivity)
            val addMusicList = UniMusicDataUtils.getAddMusicList(phoneMusicList, musicList)
            withContext(Dispatchers.Main) {
                // An empty result shows tip 3009 in place of the list. Otherwise any tip is
                // hidden.
                if (addMusicList.isEmpty()) {
                    tipViewManager.showTipView(3009)
                } else {
                    tipViewManager.hideTipView()
                }
                // Whether or not anything was found, the animation is cleared and the scan layout
                // removed before the data is shown.
                binding.layoutMusicScan.ivMusicScan.clear()
                binding.layoutMusicScan.root.gone()
                adapter.setDataAndNotify(addMusicList)
            }
        }
    }


    /**
     * Does the same as the header's back action, so both exits return the updated list.
     */
    override fun onBackPressed() {
        MyMusicActivity.updateCurrentMusicList(musicList)
        // 通知原界面更新数据
        setResult(RESULT_OK)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun notifyDataSetChange() {
        // Refreshes every row because the click callback passes no position to this method.
        adapter.notifyDataSetChanged()
    }

}
