/*
 * Shows a full-screen dialog without dimming that places a list just below a target view, scrolls
 * to the entry whose id matches targetId, and hands the tapped entry back through onSelect.
 * onViewCreated runs initView and then initEvent. initView reads the target's screen position,
 * turns it into margins on the list and fills the adapter from dataList. Tapping the dialog root,
 * outside the list, only closes it.
 */
package com.common.support.majlis.ui.user.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateItemBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.topMargin

class UserInfoBirthdayDateSelectDialog(
    private val targetView: View,
    private val context: Context,
    private val dataList: List<Pair<Int, String>>,
    private val targetId: Int,
    private val onSelect: (Pair<Int, String>) -> Unit,
) : BaseFullScreenDialogFragment<MajlisDialogUserinfoBirthdayDateBinding>() {
    /**
     * Each row shows only the label (the pair's second value), but a tap closes the dialog first
     * and then passes the whole pair, id included, to onSelect.
     */
    private val dateAdapter =
        CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
            { parent, type ->
                MajlisDialogUserinfoBirthdayDateItemBinding.inflate(LayoutInflater.from(context), parent, false)
            },
            { holder, data, position ->
                holder.itemBinding.tvDate.text = data.second
            },
            onItemClick = { itemView, data, position ->
                dismissSafely()//点击选择后关闭
                onSelect.invoke(data)
            }
        )

    private fun initEvent() {
        with(binding) {
            root.unifiedClick {
                dismissSafely()
            }
        }
    }

    private fun initView() {
        with(binding) {
            root.unifiedClick {
                dismissSafely()
            }

            //初始化位置
            val location = IntArray(2)
            // The target's screen position becomes the list's start and top margins, so the list
            // starts at the target's left edge and overlaps its bottom by 3 dp; for example, a
            // target at y=400 with height 120 gives a top margin of 520 px minus 3 dp.
            targetView.getLocationOnScreen(location)
            val startX = location[0]
            val topY = location[1]
            rvDate.startMargin(startX)
            rvDate.topMargin(topY + targetView.height - getDP(3))

            //容器
            rvDate.layoutManager = LinearLayoutManager(context)
            rvDate.adapter = dateAdapter

            //填充数据
            dateAdapter.setDataAndNotify(dataList)

            //滚动到选中项，未找到时滚动到第一项
            val selectIndex = dataList.indexOfFirst { it.first == targetId }.coerceAtLeast(0)
            rvDate.scrollToPosition(selectIndex)

        }
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        val window = dialog?.window
        //取消背景变暗
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogUserinfoBirthdayDateBinding {
        return MajlisDialogUserinfoBirthdayDateBinding.inflate(inflater, container, false)
    }

}
