/*
 * Lets the user pick tracks from the current music list and delete them from the room's music
 * engine. initData copies the list shared through MyMusicActivity into musicList with every
 * selection cleared, and loadData hands it to the adapter and shows or hides the empty tip. Each
 * item click flips one track's selection and shows the delete button only while at least one track
 * is selected. Deleting runs on the IO dispatcher, stops playback when a removed track's play type
 * is not PLAY_NO, syncs musicList and reloads on the main thread. Leaving by the header or by back
 * writes musicList back to MyMusicActivity with RESULT_OK.
 */
package com.common.support.majlis.ui.room.music

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicPlayType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityEditMusicBinding
import com.common.support.majlis.ui.databinding.ListItemEditMusicBinding
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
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

class EditMusicActivity : BaseActivity() {
    private lateinit var binding: ActivityEditMusicBinding
    /**
     * Resolved on first use, which in this screen is only inside the delete coroutine, so
     * requireRoomEngine is not called when the activity is created.
     */
    private val musicEngine: MusicEngine by lazy { MajlisCoreEngine.requireRoomEngine().childMusicEngine }
    /**
     * Kept as a Lazy object rather than only a delegate, so onDestroySafely can check
     * isInitialized and avoid building a TipViewManager just to destroy it.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this@EditMusicActivity).apply {
            setImageSize(90)
            setRootGravity(android.view.Gravity.CENTER)
            buildHsionBar()
        }
    }
    private val tipViewManager by tipViewManagerDelegate
    /**
     * Shared by the click handler, the delete flow and both exit paths; its isSelected flags
     * decide what gets deleted.
     */
    internal val musicList: ArrayList<MusicBean> = ArrayList()

    private val adapter =
        CommonAdapter<MusicBean, ListItemEditMusicBinding>(onCreateViewBinding = { viewGroup, i ->
            ListItemEditMusicBinding.inflate(
                LayoutInflater.from(this@EditMusicActivity),
                viewGroup,
                false
            )
        }, onBindViewHolder = { holder, item, postion ->
            val itemBinding = holder.itemBinding
            itemBinding.tvName.text = item.origin.title
            itemBinding.tvArtist.text = item.origin.artist
            if (item.isSelected) {
                itemBinding.ivGou.visible()
            } else {
                itemBinding.ivGou.gone()
            }
        }, onItemClick = { vb, musicBean, postion ->
            musicBean.isSelected = !musicBean.isSelected
            run {
                // stays true only while no item is selected
                var allNoSelect = true
                // Example: with three tracks where only the second is selected, the first is
                // skipped, the second sets allNoSelect to false, and the button is shown.
                musicList.forEach {
                    if (allNoSelect && !it.isSelected) {
                        return@forEach
                    }
                    allNoSelect = false
                }
                if (allNoSelect) {
                    // Invisible rather than gone, so the button keeps its layout space while
                    // nothing is selected.
                    binding.tvDelete.invisible()
                } else {
                    binding.tvDelete.visible()
                }
            }
            notifyDataSetChanged()
        })

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The binding must exist before initData, because loadData writes to binding.tvDelete and
        // the adapter.
        binding = ActivityEditMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_music_delete_music)
        initData()
        initView()
        initEvent()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    private fun initData() {
        val dataList = MyMusicActivity.getCurrentMusicList()
        musicList.clear()
        // Each track becomes a fresh MusicBean with isSelected false, keeping origin and playType,
        // so selection always starts cleared.
        musicList.addAll(dataList.map { MusicBean(it.origin, false, it.playType) })
        loadData()
    }

    private fun initEvent() {
        binding.majlisPageHeader.showDefault {
            MyMusicActivity.updateCurrentMusicList(musicList)
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvDelete.unifiedClick {
            if (musicList.isEmpty()) return@unifiedClick
            // The selected tracks are captured before the coroutine starts, so clicks made during
            // the delete do not change what is removed.
            val deleteList = musicList.filter { it.isSelected }
            lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
            ) {
                musicEngine.deleteMusic(deleteList.map { it.origin })
                if (deleteList.any { it.playType != MusicPlayType.PLAY_NO }) {
                    musicEngine.stopPlay()
                }
                UniMusicDataUtils.syncMusicListAfterDelete(musicList, deleteList)
                // Views may only be touched on the main thread; loadData hides the delete button
                // and shows the empty tip if no tracks remain.
                withContext(Dispatchers.Main) {
                    loadData()
                }
            }
        }
    }

    private fun initView() {
        binding.rvMusic.addItemDecoration(
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
                .top(0)
                .bottom(getDP(23))
                .topBottom(getDP(5))
                .build()
        )
        binding.rvMusic.layoutManager = LinearLayoutManager(this)
        binding.rvMusic.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    internal fun loadData() {
        // Hidden on every reload; the next item click recomputes whether it should show.
        binding.tvDelete.gone()
        if (musicList.isEmpty()) {
            // empty music list tip
            tipViewManager.showTipView(3007)
        } else {
            tipViewManager.hideTipView()
        }
        adapter.setDataAndNotify(musicList)
    }

    /**
     * Mirrors the header's back action, so the edited list is handed back however the user leaves.
     */
    override fun onBackPressed() {
        MyMusicActivity.updateCurrentMusicList(musicList)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
