/*
 * Shows a centered dialog that previews the current room's avatar, name and display id from the
 * room engine and lets the user type a share message. Tapping send records a tracking event,
 * dismisses the dialog and passes the trimmed text to the callback given to the secondary
 * constructor. While the dialog is open, a live counter follows the input length. The keyboard is
 * hidden when the room connection drops, and a network-error notification closes the dialog. Setup
 * runs once in onViewCreated: view first, then click handling, then observers.
 */
package com.common.support.majlis.ui.room.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.catchException
import com.common.support.utils.string
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_SDK_Auth.s.s.s

class RoomShareDialog() : BaseCenterDialogFragment<MajlisDialogRoomShareBinding>() {

    /**
     * Resolved lazily on first use in initView, so the room engine is only required once the view
     * is being built.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val trackEventEngine by lazy { MajlisCoreEngine.getTrackEventEngine() }
    /**
     * Set only through the secondary constructor; a dialog created with the no-argument
     * constructor leaves it unset, and isInitialized reports that.
     */
    private lateinit var shareRoomCallback: (content: String) -> Unit

    constructor(
        shareRoomCallback: (content: String) -> Unit
    ) : this(){
        this.shareRoomCallback = shareRoomCallback
    }

    private fun initEvent() {
        contentBinding.run {
            tvSharingSend.unifiedClick {
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_SHARE_CLICK_SEND)
                // Dismissal is requested before the callback runs. The callback receives the text
                // with surrounding whitespace trimmed, so whitespace-only input arrives as an
                // empty string.
                this@RoomShareDialog.dismissAllowingStateLossSafely()
                shareRoomCallback.invoke(etSharing.text.toString().trim())
            }
        }
    }

    private fun initObserve() {
        observe(MajlisCore.roomConnectionStateFlow()) {
            // Only the DISCONNECTED state hides the keyboard; every other connection state is
            // ignored.
            if (it == ConnectionStateType.DISCONNECTED) {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.etSharing)
            }
        }
        // The subscription is typed as Any and its value is not read, so any payload of this event
        // closes the dialog.
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) {
            dismissAllowingStateLossSafely()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        contentBinding.let { binding ->
            ImageUtil.setRoomAvatar(
                binding.ivSharingRoomImg,
                roomEngine.roomInfo.imageUrl
            )
            binding.tvSharingRoomName.text = roomEngine.roomInfo.name
            // In right-to-left layouts the id comes first, followed by the reversed label
            // resource; otherwise the label comes first. For showId 123 the text is 123 plus the
            // reversed label, or the plain label plus 123.
            if(isRtlLayout()){
                binding.tvSharingRoomId.text = roomEngine.roomInfo.showId +
                        string(R.string.majlis_common_id_reverse)
            } else {
                binding.tvSharingRoomId.text = string(R.string.majlis_common_id) +
                        roomEngine.roomInfo.showId
            }

            binding.etSharing.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only afterTextChanged does any work. The counter uses the length of the
                    // whole text, or 0 when the Editable is null, so typing five characters puts 5
                    // at the start of the counter.
                    val length = s?.length ?: 0
                    binding.tvSharingNumLimit.text = "$length" + ijiami_SDK_Auth.s.s.s.d(byteArrayOf(), "")
                }
            })
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ): MajlisDialogRoomShareBinding {
        return MajlisDialogRoomShareBinding.inflate(inflater, container, false)
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_share_this_room
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it fills in the room details and attaches the counter
        // listener. The whole block runs inside catchException, whose first argument dismisses the
        // dialog.
        catchException({
            dismissAllowingStateLossSafely()
        }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    /**
     * True only when the callback was supplied through the secondary constructor.
     */
    override fun isInitialized(): Boolean {
        return this::shareRoomCallback.isInitialized
    }

}
