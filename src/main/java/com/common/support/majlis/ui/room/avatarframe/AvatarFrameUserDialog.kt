/*
 * Shows a bottom-sheet list of users and reports the one tapped. The host passes the activity, the
 * list and a callback through the secondary constructor. onViewCreated then sets up a vertical
 * RecyclerView backed by a CommonAdapter holding that list. A tap on a row passes that user to the
 * callback and dismisses the sheet. Tapping the root view itself also dismisses it, and the window
 * is shown without dimming the screen behind.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogSendAvatarFrameChangeUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.widget.unifiedClick

class AvatarFrameUserDialog() : BaseBottomDialogFragment<MajlisDialogSendAvatarFrameChangeUserBinding>() {

    private lateinit var hostActivity: FragmentActivity
    private lateinit var userList: List<BottomUserModel>
    private lateinit var onSelectUser: (BottomUserModel) -> Unit

    /**
     * This is the only path that fills the lateinit fields; the no-arg constructor leaves them
     * unset, and isInitialized reports that.
     */
    constructor(
        hostActivity: FragmentActivity,
        userList: List<BottomUserModel>,
        onSelectUser: (BottomUserModel) -> Unit,
    ) : this() {
        this.hostActivity = hostActivity
        this.userList = userList
        this.onSelectUser = onSelectUser
    }

    /**
     * Built before the secondary constructor body assigns the fields; the lambdas read
     * hostActivity and onSelectUser only when rows are inflated or tapped, so by then they are
     * set.
     */
    private val userAdapter = CommonAdapter<BottomUserModel, MajlisRecyclerItemSendGiftUserBinding>(
        { parent, _ ->
            MajlisRecyclerItemSendGiftUserBinding.inflate(
                LayoutInflater.from(hostActivity),
                parent,
                false
            )
        },
        { holder, item, _ ->
            val itemBinding = holder.itemBinding
            item.showAvatar(itemBinding.ivAvatar)
            itemBinding.tvName.text = item.nickname
        },
        onItemClick = { _, item, _ ->
            onSelectUser.invoke(item)
            dismiss()
        })

    /**
     * False when the instance came from the no-arg constructor, such as when the system re-creates
     * the fragment, because hostActivity was never assigned.
     */
    override fun isInitialized(): Boolean = ::hostActivity.isInitialized

    private fun initEvent() {
        // onlySelf limits this to clicks on the root view itself, so taps on list rows do not
        // close the dialog through this handler.
        binding.root.unifiedClick(onlySelf = true) {
            dismiss()
        }
    }

    private fun initView() {
        val binding = binding
        binding.rvUser.layoutManager = LinearLayoutManager(hostActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvUser.adapter = userAdapter
        // Data is pushed only after the layout manager and adapter are attached to the
        // RecyclerView.
        userAdapter.setDataAndNotify(userList)
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed; nothing happens if
        // the dialog or its window is null.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): MajlisDialogSendAvatarFrameChangeUserBinding {
        return MajlisDialogSendAvatarFrameChangeUserBinding.inflate(
            inflater,
            parent,
            false
        )
    }
}
