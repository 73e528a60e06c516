/*
 * Shows the room's music playlist as rows the user can play, pause, search and send to edit or add
 * screens. On start, the playlist is fetched from the child music engine on an IO coroutine. Each
 * track is wrapped in a MusicBean whose playType is derived from the engine's current track and
 * play state, and the rows are then handed to loadData on the main thread. Row clicks drive the
 * engine and rewrite every row's playType, while the engine's current-music flow re-derives those
 * states later. Edit and add screens exchange the list through the companion's static
 * currentMusicList: it is filled before startActivityForResult with request code 0 and read back
 * on RESULT_OK.
 */
package com.common.support.majlis.ui.room.music

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.core.type.MusicPlayType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ActivityMyMusicBinding
import com.common.support.majlis.ui.databinding.ListItemMusicBinding
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.color
import com.common.support.utils.DP
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyMusicActivity : BaseActivity() {

    /**
     * Looked up on first use rather than at construction, so the room engine is only required once
     * the screen starts loading data.
     */
    private val musicEngine by lazy {
        MajlisCoreEngine.requireRoomEngine().getChildMusicEngine()
    }


    private lateinit var binding: ActivityMyMusicBinding
    /**
     * Kept as a separate Lazy so onDestroySafely can test isInitialized and avoid building a tip
     * view only to destroy it. It must not be read before binding is assigned.
     */
    private val searchTipViewManagerDelegate = lazy {
        TipViewManager(binding.flSearchEmpty).apply {
            setImageSize(90)
            setRootGravity(Gravity.CENTER)
            build()
        }
    }
    private val searchTipViewManager by searchTipViewManagerDelegate
    private val listTipViewManagerDelegate = lazy {
        TipViewManager(binding.flListEmpty).apply {
            setImageSize(90)
            setRootGravity(Gravity.CENTER)
            build()
        }
    }
    private val listTipViewManager by listTipViewManagerDelegate
    /**
     * Full playlist as MusicBean rows. Click handling, initData and the flow observer all write
     * playType on these objects.
     */
    private val musicList = mutableListOf<MusicBean>()
    private val adapter = CommonAdapter<MusicBean, ListItemMusicBinding>(
        onCreateViewBinding = {
            parent, viewType ->
            ListItemMusicBinding.inflate(LayoutInflater.from(this), parent, false).apply {
                ivPlay.rotationYRtlIf180Else0()
            }
        },
        onBindViewHolder = {
            holder, item, pos ->
            val itemBinding = holder.itemBinding
            when (item.playType) {
                MusicPlayType.PLAY_NO -> {
                    itemBinding.ivPlay.setImageResource(R.drawable.majlis_ic_music_start)
                    itemBinding.viewBg.setBackgroundResource(R.drawable.majlis_ic_music_noplay_bg)
                    itemBinding.tvName.setTextColor(color(R.color.majlis_FF2E6480))
                    itemBinding.tvArtist.setTextColor(color(R.color.majlis_room_music_artist))
                }
                MusicPlayType.PLAY_PAUSE -> {
                    itemBinding.ivPlay.setImageResource(R.drawable.majlis_ic_music_start)
                    itemBinding.viewBg.setBackgroundResource(R.drawable.majlis_ic_music_playing_bg)
                    itemBinding.tvName.setTextColor(color(R.color.majlis_FFFFFFFF))
                    itemBinding.tvArtist.setTextColor(color(R.color.majlis_99FFFFFF))
                }
                MusicPlayType.PLAY_ING -> {
                    itemBinding.ivPlay.setImageResource(R.drawable.majlis_ic_music_stop)
                    itemBinding.viewBg.setBackgroundResource(R.drawable.majlis_ic_music_playing_bg)
                    itemBinding.tvName.setTextColor(color(R.color.majlis_FFFFFFFF))
                    itemBinding.tvArtist.setTextColor(color(R.color.majlis_99FFFFFF))
                }
            }
            itemBinding.tvName.text = item.origin.title
            itemBinding.tvArtist.text = item.origin.artist
        },
        onItemClick = { view, item, pos ->
            PermissionRequestUtil.requestMusicStoragePermission(this@MyMusicActivity) {
                // After any click at most one row is not PLAY_NO, because every row is reset
                // before the clicked row is set. For example, if row A is playing and row B
                // (PLAY_NO) is clicked, A becomes PLAY_NO, B becomes PLAY_ING, and the engine
                // stops and then plays B.
                when (item.playType) {
                    MusicPlayType.PLAY_NO -> {
                        musicList.forEach {
                            it.playType = MusicPlayType.PLAY_NO
                        }
                        item.playType = MusicPlayType.PLAY_ING
                        musicEngine.stopPlay()
                        musicEngine.play(item.origin)
                    }
                    MusicPlayType.PLAY_PAUSE -> {
                        musicList.forEach {
                            it.playType = MusicPlayType.PLAY_NO
                        }
                        item.playType = MusicPlayType.PLAY_ING
                        // The engine is resumed only while its state is neither PLAY_ENDED nor
                        // NO_PLAY. In those two states the track is started again with stopPlay
                        // then play.
                        if (musicEngine.playState != MusicPlayStateType.PLAY_ENDED && musicEngine.playState != MusicPlayStateType.NO_PLAY) {
                            musicEngine.resumePlay()
                        } else {
                            musicEngine.stopPlay()
                            musicEngine.play(item.origin)
                        }
                    }
                    MusicPlayType.PLAY_ING -> {
                        musicList.forEach {
                            it.playType = MusicPlayType.PLAY_NO
                        }
                        // A playing row drops to PLAY_PAUSE, not PLAY_NO, so it stays highlighted
                        // as the current track with a start icon.
                        item.playType = MusicPlayType.PLAY_PAUSE
                        musicEngine.pausePlay()
                    }
                }
                // A full rebind is used because a click can change several rows at once.
                notifyDataSetChange()
            }
        })

    private fun initData() {
        // Empties the shared companion list when the screen loads; it is refilled just before the
        // edit or add screen is opened.
        currentMusicList.clear()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            val playList = musicEngine.getPlayList()
            musicList.clear()
            musicList.addAll(playList.map { MusicBean(it) })
            // A negative index means the current track is not in the list. In that case no row is
            // marked and loadData skips scrolling.
            val index = UniMusicDataUtils.findIndexInMusicList(musicEngine.getCurrentPlayMusic(), musicList)
            if (index >= 0) {
                // Any state other than PLAYING marks the current track PLAY_PAUSE, so it keeps the
                // playing background but shows the start icon.
                when (musicEngine.playState) {
                    MusicPlayStateType.PLAYING -> {
                        musicList[index].playType = MusicPlayType.PLAY_ING
                    }
                    else -> {
                        musicList[index].playType = MusicPlayType.PLAY_PAUSE
                    }
                }
            }
            // The adapter and views are updated only on the main thread.
            withContext(Dispatchers.Main) {
                loadData(index)
            }
        }
    }

    private fun initEvent() {
        binding.ivSearchIc.unifiedClick { search() }
        binding.ivSearchClear.unifiedClick {
            // Clearing the text already triggers afterTextChanged, which runs search(false). The
            // extra search() call also hides the keyboard.
            binding.etSearch.setText("")
            search()
        }
        binding.ivEdit.unifiedClick {
            val intent = Intent(this, EditMusicActivity::class.java)
            // The target screen receives the list through the companion rather than Intent extras.
            // Request code 0 is matched in onActivityResult.
            updateCurrentMusicList(musicList)
            startActivityForResult(intent, 0)
        }
        binding.tvAdd.unifiedClick {
            // The add screen opens only inside the permission callback.
            PermissionRequestUtil.requestMusicStoragePermission(this) {
                val intent = Intent(this, AddMusicActivity::class.java)
                updateCurrentMusicList(musicList)
                startActivityForResult(intent, 0)
            }
        }
    }

    private fun initView() {
        with(binding) {
            rvMusic.addItemDecoration(
                BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
                    .top(0)
                    .bottom(23.DP)
                    .topBottom(5.DP)
                    .build()
            )
            rvMusic.layoutManager = LinearLayoutManager(this@MyMusicActivity)
            rvMusic.adapter = adapter
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit reruns the search but keeps the keyboard open. While the text is
                // empty, the field is dimmed, the clear icon is hidden and the edit button is
                // shown; while filtered, the edit button is hidden.
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    search(false)
                    if (s.isEmpty()) {
                        etSearch.alpha = 0.6f
                        ivSearchClear.gone()
                        ivEdit.visible()
                    } else {
                        etSearch.alpha = 1f
                        ivSearchClear.visible()
                        ivEdit.gone()
                    }
                }
            })
            etSearch.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    // Returning true consumes the editor action. Other action ids are left to the
                    // default handling.
                    3, 0 -> {
                        search()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * A currentPlayIndex of -1 or less leaves the scroll position unchanged. The count always
     * shows the full playlist size, not a search result.
     */
    private fun loadData(currentPlayIndex: Int) {
        adapter.setDataAndNotify(musicList)
        if (musicList.isEmpty()) {
            binding.groupEmpty.gone()
            listTipViewManager.showTipView(3007)
        } else {
            binding.groupEmpty.visible()
            listTipViewManager.hideTipView()
        }
        if (currentPlayIndex > -1) {
            binding.rvMusic.scrollToPosition(currentPlayIndex)
        }
        binding.tvCount.text = getString(R.string.majlis_music_search_total, musicList.size.toString())
    }

    /**
     * Results replace only the adapter's data; musicList is left as is, and tvCount shows the
     * match count. Text changes pass keyBoard = false so typing keeps the keyboard open.
     */
    private fun search(keyBoard: Boolean = true) {
        if (keyBoard) {
            KeyboardUtils.hideSystemKeyBoard(binding.etSearch)
        }
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            val keyWord = binding.etSearch.text.toString().trim()
            val match = UniMusicDataUtils.getSearchList(keyWord, musicEngine, musicList)
            withContext(Dispatchers.Main) {
                if (match.isEmpty()) {
                    searchTipViewManager.showTipView(3008)
                } else {
                    searchTipViewManager.hideTipView()
                }
                adapter.setDataAndNotify(match)
                binding.tvCount.text = getString(R.string.majlis_music_search_total, match.size.toString())
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK) {
            /**
             * 如果返回的列表中有标记为当前歌曲的条目，且与正在播放的不同，则更新当前歌曲
             */
            val currentMusicList = getCurrentMusicList()
            // Only a row in PLAY_PAUSE is matched here; a row still in PLAY_ING is not found by
            // this lookup.
            val currentMusicBean = currentMusicList.find { it.playType == MusicPlayType.PLAY_PAUSE }
            if (currentMusicBean != null) {
                // When the engine has no current track, the safe call yields null, which never
                // equals the id, so the marked track is set.
                if (musicEngine.getCurrentPlayMusic()?.id != currentMusicBean.origin.id) {
                    musicEngine.updateCurrentMusic(currentMusicBean.origin)
                }
            }
            musicList.clear()
            musicList.addAll(currentMusicList)
            // The returned list replaces the playlist, and the scroll target comes from
            // getNoPlayMusicIndex.
            loadData(UniMusicDataUtils.getNoPlayMusicIndex(musicList))
        }
    }

    /**
     * binding must be inflated and set before initView, initEvent and the lazy tip managers read
     * it. initData runs before initObserve so the rows exist before flow updates arrive.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityMyMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_music_my_music)
        initView()
        initEvent()
        initData()
        initObserve()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Only managers that were actually built are destroyed, so showing no tip view never
        // creates one at teardown.
        if (searchTipViewManagerDelegate.isInitialized()) {
            searchTipViewManager.onDestroy()
        }

        if (listTipViewManagerDelegate.isInitialized()) {
            listTipViewManager.onDestroy()
        }
    }

    private fun initObserve() {
        // drop(1) ignores the first value collected, because initData derives the starting row
        // states itself.
        observe(musicEngine.currentMusicFlow().drop(1)) { model ->
            logD(logTag) { s.d(byteArrayOf(), "") + model }
            musicList.forEach {
                if (model != null && it.origin.id == model.id) {
                    // The row whose id matches the new track takes its state from the engine:
                    // PLAYING gives PLAY_ING, while PAUSING, NO_PLAY or PLAY_ENDED give
                    // PLAY_PAUSE. Every other row, and all rows when the model is null, become
                    // PLAY_NO.
                    it.playType = when (musicEngine.playState) {
                        MusicPlayStateType.PLAYING -> {
                            MusicPlayType.PLAY_ING
                        }
                        MusicPlayStateType.PAUSING, MusicPlayStateType.NO_PLAY, MusicPlayStateType.PLAY_ENDED -> {
                            MusicPlayType.PLAY_PAUSE
                        }
                    }
                } else {
                    it.playType = MusicPlayType.PLAY_NO
                }
            }
            notifyDataSetChange()
        }
    }


    /**
     * The lint warning is suppressed on purpose, since the whole list may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChange() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        private val logTag = MyMusicActivity::class.java.simpleName
        /**
         * Static, so it outlives this activity and is shared with the edit and add screens.
         * getCurrentMusicList returns a copy of the list, but the MusicBean elements in it are the
         * same objects.
         */
        private val currentMusicList = mutableListOf<MusicBean>()
        fun updateCurrentMusicList(list: List<MusicBean>) {
            currentMusicList.clear()
            currentMusicList.addAll(list)
        }

        fun getCurrentMusicList(): List<MusicBean> {
            return currentMusicList.toList()
        }
    }
}
