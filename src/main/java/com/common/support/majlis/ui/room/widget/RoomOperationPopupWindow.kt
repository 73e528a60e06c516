/*
 * Shows a dropdown bubble listing room operations, one tappable text row per RoomOperationBean.
 * show builds the rows through initView, which calls createView for each bean, then places the
 * bubble under the anchor and moves its arrow to point at the anchor's center. Tapping a row runs
 * that bean's action and then dismisses the window.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupRoomOperationBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.setPaddingStart

/**
 * 房间操作弹窗
 **/
open class RoomOperationPopupWindow(
    private val context: Context,
    private val operationList: List<RoomOperationBean>
) : BasePopupWindow(context) {
    private val mBinding = MajlisPopupRoomOperationBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
    }

    /**
     * Rows with an icon are start-aligned, with a 23dp icon before the text; without one (resId 0)
     * the label is centered.
     */
    private fun createView(context: Context, operationBean: RoomOperationBean) =
        EffectTextView(context).apply {
            if (operationBean.resId != 0) {
                setDrawableStartWithSize(operationBean.resId, getDP(23))
                compoundDrawablePadding = getDP(8)
                setPaddingStart(getDP(10))
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                gravity = Gravity.CENTER
            }
            // The size is read as raw pixels, so beans must carry a px value, not sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, operationBean.textSize)
            setTextColor(color(R.color.majlis_FFFFFFFF))
            text = operationBean.content
        }

    /**
     * Open so subclasses can build rows differently; rows are added in list order, each full width
     * and 50dp tall, and an empty list adds none.
     */
    open fun initView(context: Context, binding: MajlisPopupRoomOperationBinding) {
        for (operation in operationList) {
            // 创建view并设置
            val textView = createView(context, operation)

            binding.llContent.addView(
                textView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDP(50)
            )

            // The action runs before dismiss, while the window is still showing.
            textView.unifiedClick {
                operation.clickListener.invoke()
                dismiss()
            }
        }
    }

    fun show(anchor: View) {
        // Rows are appended on each call, before the window is shown.
        initView(context = context, binding = mBinding)

        // 气泡一半的宽度
        val halfShowWidth = getDP(87)
        val popupGravity =
            if (isRtlLayout()) Gravity.END else Gravity.START
        // The x offset centers the bubble, whose half width is 87dp, under the anchor; it sits
        // 10dp below.
        showAsDropDown(anchor, anchor.width / 2 - halfShowWidth, getDP(10), popupGravity)

        // 根据屏幕大小，调整气泡尖角位置（尖角最终位置的中心 = 锚点的中心）
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenWidth = ScreenUtils.screenWidth
        val anchorCenterX = location[0] + anchor.width / 2
        // The default margin centers a 16dp arrow: 87dp - 8dp = 79dp. A left-edge overflow is
        // added as a negative amount, e.g. an anchor center at 50dp gives 79 + (50 - 87) = 42dp; a
        // right-edge overflow adds a positive amount.
        var arrowMargin = halfShowWidth - getDP(16) / 2
        if (anchorCenterX - halfShowWidth < 0) {
            arrowMargin += anchorCenterX - halfShowWidth
        } else if (anchorCenterX + halfShowWidth - screenWidth > 0) {
            arrowMargin += anchorCenterX + halfShowWidth - screenWidth
        }
        mBinding.ivArrow.let {
            val lp: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
            // In RTL the same margin is measured from the end side, mirroring the LTR placement.
            if (isRtlLayout()) {
                lp.gravity = Gravity.END
                lp.marginEnd = arrowMargin
            } else {
                lp.gravity = Gravity.START
                lp.marginStart = arrowMargin
            }
            it.layoutParams = lp
        }
    }

    override fun getRootView(): View {
        return mBinding.root
    }
}
