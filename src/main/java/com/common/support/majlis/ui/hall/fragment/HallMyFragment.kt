/*
 * Shows the mine section of the hall: a header card for the user's own room above a pager of three
 * room lists. The pager and a tab header are kept in step both ways, starting at a position taken
 * from the arguments. The card is filled by requesting the user's room when the view is created
 * and again whenever the activity-scoped HallActionViewModel emits either of two refresh signals.
 * The result is kept in myRoom, which decides whether a tap on the card opens that room or creates
 * one.
 */
package com.common.support.majlis.ui.hall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisHallMyFragmentBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.launch

/**
 * 大厅"我的"页: 头部是我的房间 (没有时为创建房间), 下面是关注、加入过和访问过的房间列表
 */
class HallMyFragment : BaseFragment() {

    private lateinit var binding: MajlisHallMyFragmentBinding

    private val vm by activityViewModels<HallActionViewModel>()

    /**
     * This order fixes which list each pager page shows and must match the order of the tab names
     * in R.array.majlis_hall_mine_tabs.
     */
    private val roomTypes = listOf(HallRoomType.FOLLOWING, HallRoomType.JOINED, HallRoomType.VISITED)

    /**进入时选中的列表, 由大厅页保存*/
    private val initPosition: Int by lazy {
        // Reads the int under whichever key comes first in the arguments; with no arguments or no
        // keys the position is 0.
        arguments?.run { keySet().firstOrNull()?.let { getInt(it) } } ?: 0
    }

    private var myRoom: HallRoomModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisHallMyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are owned by this fragment, and each is created for roomTypes[position] on the
        // MINE page type, so getItemCount bounds position to 0..2.
        binding.vpMine.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                HallListFragment.newInstance(roomTypes[position], HallPageType.MINE)

            override fun getItemCount(): Int = roomTypes.size
        }
        binding.layoutHeaderTab.setTabNames(R.array.majlis_hall_mine_tabs, initPosition)
        binding.layoutHeaderTab.setOnTabChangeListener { binding.vpMine.setCurrentItem(it, false) }
        binding.vpMine.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.layoutHeaderTab.notifyTabChanged(position)
            }
        })
        binding.vpMine.setCurrentItem(initPosition, false)
        binding.clMyRoom.root.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val room = myRoom
            // A null myRoom, which showMyRoom also sets for a room with id 0, leads to room
            // creation instead of opening a room.
            if (room == null) JumpUtil.createAndOpenRoom(activity) else JumpUtil.openRoomPage(activity, room.roomId)
        }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.refreshMineMyRoom.collect { requestMyRoom() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.refreshMine.collect { requestMyRoom() }
        }
        requestMyRoom()
    }

    private fun requestMyRoom() {
        Request<HallRoomModel>(this)
            .onSuccessWithDataNull { showMyRoom(it) }
            .onFailureWithIntercept { _, _ ->
                binding.clMyRoom.groupNoNet.visible()
                true
            }
            .send { MajlisCoreEngine.manageRoomEngine.requestMyRoom() }
    }

    private fun showMyRoom(room: HallRoomModel?) {
        myRoom = room
        binding.clMyRoom.run {
            groupNoNet.gone()
            // A roomId of 0 is treated like no room: myRoom is cleared so a later tap creates a
            // room, and the create group replaces the room details.
            if (room == null || room.roomId == 0L) {
                myRoom = null
                groupMyRoom.gone()
                groupCreateRoom.visible()
            } else {
                groupCreateRoom.gone()
                groupMyRoom.visible()
                ImageUtil.setRoomAvatar(ivMyRoom, room.imageUrl)
                tvMyRoom.text = room.name
                tvOnlineCount.text = room.onlineCount.toString()
            }
        }
    }
}
