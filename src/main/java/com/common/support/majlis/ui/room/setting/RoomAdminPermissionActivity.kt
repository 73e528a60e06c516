/*
 * Shows three toggles that control whether room admins may set lucky numbers, run lucky draws and
 * lock mics, with each toggle's starting state read from the room engine's room info. A tap
 * disables its toggle and sends the opposite of its selected state through a Request on
 * lifecycleScope. The toggle is clickable again once the call ends, and its selection changes only
 * on success. If no room engine is available, the screen finishes before any views are set up.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.ActivityRoomAdminPermissionBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick

class RoomAdminPermissionActivity : BaseActivity() {

    companion object {
        private val logTag = RoomAdminPermissionActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityRoomAdminPermissionBinding

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityRoomAdminPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_room_settings_admin_permission)

        // The return is needed after finish(), because otherwise initView and initEvent would run
        // without an engine.
        val roomEngine = MajlisCoreEngine.getRoomEngine() ?: run {
            finish()
            return
        }

        initView(roomEngine)
        initEvent(roomEngine)
    }

    private fun initEvent(engine: RoomEngine) {
        binding.ivLuckyNumberToggle.unifiedClick {
            // Blocking further clicks stops a second tap from sending an overlapping request
            // before the first one answers.
            it.isClickable = false
            // isSelected is not changed yet, so it still shows the last confirmed value and its
            // negation is the value being requested.
            updateCanSetLuckyNumber(engine, !it.isSelected)
        }

        binding.ivLuckyDrawToggle.unifiedClick {
            it.isClickable = false
            updateCanSetLuckyDraw(engine, !it.isSelected)
        }

        binding.ivLockMicToggle.unifiedClick {
            it.isClickable = false
            updateCanLockMic(engine, !it.isSelected)
        }
    }

    private fun initView(engine: RoomEngine) {
        val roomInfo = engine.getRoomInfo()

        // Room info is read only once here and is not refreshed later on this screen.
        binding.ivLuckyNumberToggle.isSelected = roomInfo.canAdminSetLuckyNumber
        binding.ivLuckyDrawToggle.isSelected = roomInfo.canAdminSetLuckyDraw
        binding.ivLockMicToggle.isSelected = roomInfo.canAdminLockMic
    }

    private fun updateCanSetLuckyNumber(engine: RoomEngine, isSelected: Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                // Worked case: the toggle is unselected, a tap sends true, and success marks it
                // selected. On failure only clickability comes back, and the old state stays.
                binding.ivLuckyNumberToggle.isClickable = true
                binding.ivLuckyNumberToggle.isSelected = isSelected
            }
            .onFailure { _, _ ->
                binding.ivLuckyNumberToggle.isClickable = true
            }
            .send {
                engine.updateAdminPermissionSetLuckyNumber(isSelected)
            }
    }

    private fun updateCanSetLuckyDraw(engine: RoomEngine, isSelected: Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivLuckyDrawToggle.isClickable = true
                binding.ivLuckyDrawToggle.isSelected = isSelected
            }
            .onFailure { _, _ ->
                binding.ivLuckyDrawToggle.isClickable = true
            }
            .send {
                engine.updateAdminPermissionSetLuckyDraw(isSelected)
            }
    }

    /**
     * Follows the same disable, send and restore pattern as the other two update methods.
     */
    private fun updateCanLockMic(engine: RoomEngine, isSelected: Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivLockMicToggle.isClickable = true
                binding.ivLockMicToggle.isSelected = isSelected
            }
            .onFailure { _, _ ->
                binding.ivLockMicToggle.isClickable = true
            }
            .send {
                engine.updateAdminPermissionLockMic(isSelected)
            }
    }
}
