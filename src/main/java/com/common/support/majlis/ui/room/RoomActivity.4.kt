package com.common.support.majlis.ui.room

import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.mic.MicView
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomActivity : BaseActivity() {
    private lateinit var binding: MajlisActivityRoomBinding
    private lateinit var msgAdapter: MsgAdapter

    private fun initLoadingView(isFirst: Boolean) {
        binding.run {
            clBottomFunction.run {
                ivSilence.rotationYRtlIf180Else0()// 麦克风开关
            }
            ivBg.visible()
            ivMusicSvga.gone()
            ivGiftSvga.gone()
        }
    }

    private fun MicView.initMic() {
        // 麦位初始化
        init(this@RoomActivity)

        // 麦位点击
        takeMicHandler = ::handleTakeMic
        // 上下麦
        changeMicHandler = { myMic, toMic ->
            if (myMic) sendChangeMicRequest(toMic)
            else showChangeMicDialog(toMic)
        }
        downMicHandler = {
            request(
                { vm.downMic() },
                { vm.onMicDown() },
                { toast(it.message) }
            )
        }
        // 锁解麦
        lockMicHandler = ::handleLockMic
        unlockMicHandler = ::handleUnlockMic
        unlockAndOnMicHandler = ::requestUnlockAndOnMic

        // 用户信息
        showBusinessCardHandler = { bean: RoomUserBean -> BusinessCardDialog.buildAndShow(this@RoomActivity, bean.id) }
    }

    @MainThread
    private fun initMsgRvData() {
        (binding.rvMsg.layoutManager as LinearLayoutManager).stackFromEnd = false
        showMsgNew(false)
        msgAdapter.setDataAndNotify(msgEngine.dataList)
    }

}
