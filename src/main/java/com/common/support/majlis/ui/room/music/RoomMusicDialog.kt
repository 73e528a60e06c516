/*
 * Shows a bottom-sheet music controller for the current room, driven by the room engine's
 * MusicEngine. onViewCreated runs three setup steps in order: initView paints the loop-mode icon
 * and progress from a one-time snapshot, initEvent binds clicks that call the engine, and
 * initObserve subscribes to engine flows that keep the title, progress, play/pause icon and
 * next-track text current. The progress seek bar's tag is shared between the seek listener and the
 * progress flow so engine updates do not overwrite a drag in progress. The main body and the
 * volume panel take turns being visible.
 */
package com.common.support.majlis.ui.room.music

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.RoomDialogMusicBinding
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

class RoomMusicDialog : BaseBottomAnimDialogFragment<RoomDialogMusicBinding>() {

    /**
     * Resolved lazily on first use; that first use is in initView, which runs inside the
     * catchException block in onViewCreated.
     */
    private val musicEngine: MusicEngine by lazy { MajlisCoreEngine.requireRoomEngine().childMusicEngine }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): RoomDialogMusicBinding {
        return RoomDialogMusicBinding.inflate(inflater, container, false)
    }

    override fun getHeightInPx(): Int = getDP(198)
    override fun isInitialized(): Boolean = MajlisCoreEngine.isRoomExists()
    override fun openBlurEffect(): BlurModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first lambda is the failure branch: if any setup step throws, the dialog dismisses
        // itself instead of staying open partly wired.
        catchException(
            {
                dismissSafely()
            }
        ) {
            initView()
            initEvent()
            initObserve()
        }
    }

    /**
     * Snapshot only; later changes arrive through the flows subscribed in initObserve. With no
     * current track, the progress bar keeps its layout defaults.
     */
    private fun initView() {
        binding.ivMusicPlayMode.setImageResource(
            if (musicEngine.getCurrentLoopMode() == MusicLoopModeType.ALL) {
                R.drawable.majlis_ic_music_mode_loop
            } else {
                R.drawable.majlis_ic_music_mode_single
            }
        )
        musicEngine.getCurrentPlayMusic()?.let {
            binding.pbProgress.progress = musicEngine.getCurrentMusicProgress()
            binding.pbProgress.max = it.duration.toInt()
        }
    }

    /**
     * The back and voice buttons swap between two states: top icon and body shown with volume
     * hidden, or the reverse.
     */
    private fun initEvent() {
        binding.run {
            ivMusicBack.rotationYRtlIf180Else0()
            ivMusicBack.unifiedClick {
                ivMusicTopIcon.visible()
                clMusicBody.visible()
                clMusicVolume.gone()
            }

            ivMusicTopIcon.unifiedClick {
                dismiss()
            }

            ivMusicVoice.unifiedClick {
                ivMusicTopIcon.gone()
                clMusicBody.gone()
                clMusicVolume.visible()
            }

            // Stops playback before closing, so turning music off also dismisses the controller.
            ivMusicOff.unifiedClick {
                musicEngine.stopPlay()
                dismiss()
            }

            // Only ALL counts as list mode; any other current mode switches to ALL. The icon is
            // set here directly, because initView reads the mode only once.
            ivMusicPlayMode.unifiedClick {
                if (musicEngine.getCurrentLoopMode() == MusicLoopModeType.ALL) {
                    ToastUtils.safeShowToast(R.string.majlis_music_single_cycle.string())
                    musicEngine.setCurrentLoopMode(MusicLoopModeType.SINGLE)
                    ivMusicPlayMode.setImageResource(R.drawable.majlis_ic_music_mode_single)
                } else {
                    ToastUtils.safeShowToast(R.string.majlis_music_list_cycle.string())
                    musicEngine.setCurrentLoopMode(MusicLoopModeType.ALL)
                    ivMusicPlayMode.setImageResource(R.drawable.majlis_ic_music_mode_loop)
                }
            }

            ivMusicPlayList.unifiedClick {
                startActivity(Intent(activity, MyMusicActivity::class.java))
            }

            // Each playback action here is handed to requestMusicStoragePermission as a callback
            // instead of running directly.
            ivMusicPlayPause.unifiedClick {
                requireActivity().let { activity ->
                    PermissionRequestUtil.requestMusicStoragePermission(activity) {
                        when (musicEngine.getPlayState()) {
                            MusicPlayStateType.PLAYING -> {
                                // The icon is set before the engine call; the playStateFlow
                                // observer in initObserve sets it again from the state the engine
                                // reports.
                                ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_stop)
                                musicEngine.pausePlay()
                            }
                            MusicPlayStateType.PAUSING -> {
                                ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_start)
                                musicEngine.resumePlay()
                            }
                            MusicPlayStateType.NO_PLAY -> {
                                ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_start)
                                // Playback starts from the seek bar's current position, so
                                // dragging while nothing plays chooses the start point.
                                musicEngine.play(progress = pbProgress.progress)
                            }
                            else -> {}
                        }
                    }
                }
            }

            ivMusicPlayPre.rotationYRtlIf180Else0()
            ivMusicPlayPre.unifiedClick {
                requireActivity().let { activity ->
                    PermissionRequestUtil.requestMusicStoragePermission(activity) {
                        musicEngine.playPrevious()
                    }
                }
            }

            ivMusicPlayNext.rotationYRtlIf180Else0()
            ivMusicPlayNext.unifiedClick {
                requireActivity().let { activity ->
                    PermissionRequestUtil.requestMusicStoragePermission(activity) {
                        musicEngine.playNext()
                    }
                }
            }

            tvMusicAdd.unifiedClick {
                requireActivity().let { activity ->
                    PermissionRequestUtil.requestMusicStoragePermission(activity) {
                        // The activity is read again inside the callback and the step is skipped
                        // if it is null, since the fragment may be detached by the time the
                        // callback runs.
                        val currentActivity = this@RoomMusicDialog.activity ?: return@requestMusicStoragePermission
                        startActivity(Intent(currentActivity, MyMusicActivity::class.java))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Flows are observed through the fragment's observe helper; the listeners set here only change
     * the engine once a drag ends.
     */
    private fun initObserve() {
        observe(musicEngine.currentMusicPlayProgressFlow()) {
            logD(logTag) { s.d(byteArrayOf(), "") + it }
            // The tag is true while the user drags the seek bar; skip flow updates then
            if (binding.pbProgress.getTag() == null || binding.pbProgress.getTag() == false) {
                binding.tvProgress.text = formatProgressStr(it.toLong())
                binding.pbProgress.progress = it
            }
        }

        // A null tag, as before the first drag, counts as not dragging, so flow updates apply
        // until the user first touches the bar.
        binding.pbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Updates the time label on every change, engine-driven or user-driven, so it
                // follows the thumb during a drag even while flow updates are skipped.
                binding.tvProgress.text = formatProgressStr(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.pbProgress.setTag(true)
            }

            // The tag is cleared first so flow updates resume, and the seek is sent to the engine
            // once, on release; a null seekBar seeks to 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.pbProgress.setTag(false)
                musicEngine.setCurrentMusicProgress(seekBar?.progress ?: 0)
            }
        })

        // Seeded from the engine once; intermediate moves are ignored and only the released value
        // is sent to updateVolume.
        binding.pbProgressVolume.progress = musicEngine.requestVolume()
        binding.pbProgressVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                musicEngine.updateVolume(seekBar?.progress ?: 0, true)
            }
        })

        // The next-track line is refreshed whenever the playlist changes, because the following
        // track can change even while the current one does not.
        observe(musicEngine.getPlayListFlow()) {
            binding.tvNextMusicTitle.text = String.format(
                R.string.majlis_music_next.string(),
                musicEngine.getNextPlayMusic()?.displayName
            )
        }

        observe(musicEngine.currentMusicFlow()) { music ->
            logD(logTag) { s.d(byteArrayOf(), "") + music }
            // No current track: the empty-state view replaces the body and the top icon.
            if (null == music) {
                binding.llMusicEmpty.visible()
                binding.clMusicBody.gone()
                binding.ivMusicTopIcon.gone()
            } else {
                binding.llMusicEmpty.gone()
                // The body is shown again only if the user has not opened the volume panel, so a
                // track change does not hide that panel.
                binding.clMusicBody.visibility =
                    if (!binding.clMusicVolume.isVisible()) View.VISIBLE else View.GONE
                binding.ivMusicTopIcon.visible()
                binding.tvMusicTitle.text = music.displayName
                music.duration.let {
                    // Max is taken from the track's duration, the same unit as the progress flow
                    // and formatProgressStr, which treats it as milliseconds.
                    binding.pbProgress.max = it.toInt()
                    binding.tvDuration.text = formatProgressStr(it)
                }

                binding.tvNextMusicTitle.text = String.format(
                    R.string.majlis_music_next.string(),
                    musicEngine.getNextPlayMusic()?.displayName
                )
            }
        }

        observe(musicEngine.playStateFlow()) { state ->
            logD(logTag) { s.d(byteArrayOf(), "") + state }
            // States not listed leave the icon unchanged.
            when (state) {
                MusicPlayStateType.PLAYING -> {
                    binding.ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_stop)
                }
                MusicPlayStateType.PAUSING, MusicPlayStateType.NO_PLAY, MusicPlayStateType.PLAY_ENDED -> {
                    binding.ivMusicPlayPause.setImageResource(R.drawable.majlis_ic_music_dialog_start)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Splits milliseconds into whole minutes and seconds, each padded to two digits; minutes are
     * not wrapped at 60. Example: 65000 gives 65 s, so minute "01" and second "05"; 3725000 gives
     * 3725 s, so minute "62" and second "05". Zero or negative input takes the first branch and
     * skips the arithmetic.
     */
    private fun formatProgressStr(
        milliseconds: Long,
    ): String = if (milliseconds <= 0L) {
        s.d(byteArrayOf(), "")
    } else {
        // Integer division drops the leftover milliseconds, so 1999 shows as one second.
        val seconds: Long = milliseconds / 1000
        val minutes: Long = seconds / 60
        val second = (seconds % 60).toString().padStart(2, '0')
        val minute = (minutes).toString().padStart(2, '0')
        minute + "" + second
    }
}
