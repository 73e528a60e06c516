/*
 * Builds a small popup of message actions (copy, reply, report, delete) and places it above a
 * chosen view in the room screen. Each public companion entry point records which set of actions
 * to show in the shared showType and then calls the private show. show works out the popup's width
 * from that set, its offsets from the anchor and where the pointer triangle sits, then creates the
 * window. Creating the window inflates the layout, shows or hides buttons and dividers by
 * showType, and wires each button to its callback followed by dismiss. The companion isShowing
 * flag is raised on show and cleared by the dismiss listener.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupRoomMsgOperationBinding
import com.common.support.majlis.ui.room.RoomActivity
import com.common.support.majlis.ui.room.dismissPopupOnScroll
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import kotlin.math.abs

/**
 * 房间消息操作弹窗.
 */
class RoomMsgOperationPopupWindow private constructor(
    context: Context,
    //三角起始位置.
    private val trianglePosition: Int,
    //点击复制的回调.
    private val copyCallback: () -> Unit,
    //点击回复的回调.
    private val replyCallback: () -> Unit,
    //点击举报的回调.
    private val reportCallback: () -> Unit,
    //点击删除的回调.
    private val deleteCallback: () -> Unit
) : BasePopupWindow(context) {

    /**
     * Resolved on first use, which only happens when reply is tapped.
     */
    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }

    companion object {
        /**
         * Set to true by show and back to false only through the dismiss listener registered
         * there, so callers can check whether a popup is open.
         */
        var isShowing = false

        private const val TYPE_REPLY = 0
        private const val TYPE_COPY_REPLY = 1
        private const val TYPE_REPLY_DELETE = 2
        private const val TYPE_ALL = 3
        private const val TYPE_REPLY_REPORT_DELETE = 4

        /**
         * Shared by all instances. The constructor's initView reads it, so every entry point sets
         * it before calling show, and each new popup uses whichever type was set last.
         */
        private var showType: Int = TYPE_REPLY

        /**
         * 列表被拖动时收起消息弹窗
         */
        suspend fun scrollStateIdleCheck(activity: RoomActivity) {
            // Only delegates to the activity's extension; the suspend modifier lets it be called
            // from a coroutine.
            activity.dismissPopupOnScroll()
        }

        /**
         * 显示复制、回复、举报、删除
         */
        fun showAll(
            selectTimeView: View,
            isTop: Boolean = true,
            copyClick: () -> Unit,
            replyClick: () -> Unit,
            reportClick: () -> Unit,
            deleteClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            showType = TYPE_ALL
            return show(
                selectTimeView,
                isTop,
                copyClick, replyClick, reportClick, deleteClick
            )
        }

        private fun show(
            selectTimeView: View,
            isTop: Boolean,
            copyClick: () -> Unit,
            replyClick: () -> Unit,
            reportClick: () -> Unit,
            deleteClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            isShowing = true
            // Horizontal padding of 10 on each side of the content, 20 in total, in getDP units.
            val popContentPadding = getDP(10) + getDP(10)
            var oneWidth = getDP(65)
            var dividerLineWidth = getDP(6)
            // Content width is the number of buttons times 65 plus the number of dividers times 6.
            // For TYPE_ALL, handled by the else branch, that is 4*65 + 3*6 = 278, which gives a
            // popWidth of 298 once padding is added.
            val popContentWidth = when (showType) {
                TYPE_REPLY -> oneWidth
                TYPE_COPY_REPLY -> oneWidth * 2 + dividerLineWidth
                TYPE_REPLY_REPORT_DELETE -> oneWidth * 3 + dividerLineWidth * 2
                TYPE_REPLY_DELETE -> oneWidth * 2 + dividerLineWidth
                else -> oneWidth * 4 + dividerLineWidth * 3
            }
            val popWidth = popContentWidth + popContentPadding
            val lineHeight = getDP(37)
            val triangleWidth = getDP(5)
            val triangleTop = getDP(10)
            val centerX = selectTimeView.width / 2
            // This offset centers the popup on the anchor. For example, an anchor 100 wide gives
            // centerX 50, and with popWidth 298 the offset is 50 - 149 = -99, so the popup
            // overhangs the anchor and the edge branch below runs.
            val startXOffset = centerX - popWidth / 2
            val offsetY = getDP(4)
            val otherOffsetY = if (isTop) {
                getDP(10)
            } else {
                0
            }
            // The value is negative, which lifts the popup above the anchor by the anchor's
            // height, one 37-high row and a gap of 4; isTop moves it back down by 10.
            val startY = -lineHeight - selectTimeView.height - offsetY + otherOffsetY
            // Start margin of the triangle inside the content area, aimed at the anchor's center.
            // When the offset is positive the popup is centered, so the triangle sits at half the
            // content width minus 5.
            val trianglePosition = if (startXOffset > 0) {
                //pop 未达到左右边，三角居中.
                (popWidth - popContentPadding) / 2 - triangleWidth
            } else {
                // Otherwise the popup overhangs the anchor, so the anchor's position on screen is
                // needed to find where the content starts.
                val location = IntArray(2)
                selectTimeView.getLocationOnScreen(location)
                if (isRtlLayout()) {
                    // Mirrors the left-to-right case, using the gap between the anchor's right
                    // edge and the screen's right edge.
                    val rightSpace =
                        ScreenUtils.screenWidth - location[0] - selectTimeView.width
                    //右侧距离屏幕右侧距离足够.
                    val contentPaddingLeftOrRight = if (rightSpace >= abs(startXOffset)) {
                        val rightSpaceOffset =
                            ScreenUtils.screenWidth - location[0] - selectTimeView.width - abs(
                                startXOffset
                            )
                        // Distance from the screen's right edge to the popup's right edge, plus
                        // half the padding, which is where the content begins in RTL.
                        rightSpaceOffset + popContentPadding / 2
                    } else {
                        //右侧剩余空间不足.
                        triangleTop
                    }
                    // Anchor center measured from the right edge of the screen; subtracting the
                    // triangle's 5 and the content start gives the start margin.
                    val lineCenter = ScreenUtils.screenWidth - location[0] - centerX
                    lineCenter - triangleWidth - contentPaddingLeftOrRight
                } else {
                    // If the space to the left of the anchor covers the overhang, the popup starts
                    // on screen at location[0] minus the overhang. If not, the content start falls
                    // back to 10, the same as half the padding.
                    val contentPaddingLeftOrRight = if (location[0] >= abs(startXOffset)) {
                        val leftSpaceOffset = location[0] - abs(startXOffset)
                        leftSpaceOffset + popContentPadding / 2
                    } else {
                        triangleTop
                    }
                    // Anchor center on screen, minus 5, minus the content's start on screen. For
                    // example, location[0]=200, centerX 50 and an overhang of 99 give a content
                    // start of 101+10 = 111, so the triangle sits at 250-5-111 = 134.
                    location[0] + centerX - triangleWidth - contentPaddingLeftOrRight
                }
            }
            val currentShow = RoomMsgOperationPopupWindow(
                selectTimeView.context,
                trianglePosition,
                copyClick,
                replyClick,
                reportClick,
                deleteClick
            )
            // Offsets are passed relative to the anchor, and the dismiss listener is attached
            // right after the popup is shown.
            currentShow.showAsDropDown(selectTimeView, startXOffset, startY)
            // Clears the companion flag whenever the window closes, including after any button
            // tap.
            currentShow.setOnDismissListener {
                isShowing = false
            }
            return currentShow
        }

        /**
         * 显示复制、回复.
         */
        fun showCopyReply(
            selectTimeView: View,
            isTop: Boolean = true,
            copyClick: () -> Unit,
            replyClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            showType = TYPE_COPY_REPLY
            // Empty lambdas fill the unused callbacks; initView hides the buttons they belong to.
            return show(selectTimeView, isTop, copyClick, replyClick, {}, {})
        }

        /**
         * 显示回复
         */
        fun showReply(
            selectTimeView: View,
            isTop: Boolean = true,
            replyClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            showType = TYPE_REPLY
            return show(selectTimeView, isTop, {}, replyClick, {}, {})
        }

        /**
         * 显示回复、删除
         */
        fun showReplyDelete(
            selectTimeView: View,
            isTop: Boolean = true,
            replyClick: () -> Unit, deleteClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            showType = TYPE_REPLY_DELETE
            return show(selectTimeView, isTop, {}, replyClick, {}, deleteClick)
        }

        /**
         * 显示回复、举报、删除
         */
        fun showReplyReportDelete(
            selectTimeView: View,
            isTop: Boolean = true,
            replyClick: () -> Unit, reportClick: () -> Unit, deleteClick: () -> Unit
        ): RoomMsgOperationPopupWindow {
            showType = TYPE_REPLY_REPORT_DELETE
            return show(selectTimeView, isTop, {}, replyClick, reportClick, deleteClick)
        }
    }

    /**
     * Declared above the init block so it is already inflated when init runs, because Kotlin runs
     * initializers in declaration order.
     */
    private val binding = MajlisPopupRoomMsgOperationBinding.inflate(LayoutInflater.from(context))

    override fun getRootView(): View = binding.root

    init {
        contentView = getRootView()

        initView()
        initEvent()
    }

    private fun initEvent() {
        // Each handler runs its callback before dismiss, so the callback runs while the window is
        // still open; only reply records a track event.
        binding.tvCopy.unifiedClick {
            copyCallback()
            dismiss()
        }
        binding.tvReply.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_REPLY)
            replyCallback()
            dismiss()
        }
        binding.tvReport.unifiedClick {
            reportCallback()
            dismiss()
        }
        binding.tvDelete.unifiedClick {
            deleteCallback()
            dismiss()
        }
    }

    private fun initView() {
        // Applies the margin computed in show to the triangle.
        binding.ivTriangle.startMargin(trianglePosition)
        // Dividers follow the visible buttons. In TYPE_REPLY_DELETE, vLineReplyReport also
        // separates reply from delete, which matches the two-button, one-divider width used in
        // show.
        when (showType) {
            TYPE_REPLY -> {
                binding.tvCopy.gone()
                binding.vLineCopyReply.gone()
                binding.tvReply.visible()
                binding.vLineReplyReport.gone()
                binding.tvReport.gone()
                binding.vLineReportDelete.gone()
                binding.tvDelete.gone()
            }
            TYPE_COPY_REPLY -> {
                binding.tvCopy.visible()
                binding.vLineCopyReply.visible()
                binding.tvReply.visible()
                binding.vLineReplyReport.gone()
                binding.tvReport.gone()
                binding.vLineReportDelete.gone()
                binding.tvDelete.gone()
            }
            TYPE_REPLY_REPORT_DELETE -> {
                binding.tvCopy.gone()
                binding.vLineCopyReply.gone()
                binding.tvReply.visible()
                binding.vLineReplyReport.visible()
                binding.tvReport.visible()
                binding.vLineReportDelete.visible()
                binding.tvDelete.visible()
            }
            TYPE_REPLY_DELETE -> {
                binding.tvCopy.gone()
                binding.vLineCopyReply.gone()
                binding.tvReply.visible()
                binding.vLineReplyReport.visible()
                binding.tvReport.gone()
                binding.vLineReportDelete.gone()
                binding.tvDelete.visible()
            }
            TYPE_ALL -> {
                binding.tvCopy.visible()
                binding.vLineCopyReply.visible()
                binding.tvReply.visible()
                binding.vLineReplyReport.visible()
                binding.tvReport.visible()
                binding.vLineReportDelete.visible()
                binding.tvDelete.visible()
            }
        }
    }
}
