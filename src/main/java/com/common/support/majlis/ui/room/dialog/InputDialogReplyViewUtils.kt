/*
 * Shows a one-item preview of the message being replied to inside a caller-owned container in the
 * room input dialog. addReplyViewInRoot is the only entry point: it clears the container, picks a
 * builder by the runtime type of the model, and adds the single view that builder inflates. Text,
 * gift, batch gift, avatar frame, emoji and picture models each get their own layout. Visibility
 * is switched only through the container's alpha, so the container keeps its layout space whether
 * shown or hidden. Every clear button calls the caller's listener first and then fades the
 * container out.
 */
package com.common.support.majlis.ui.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgAvatarFrameBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgEmojiBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgGiftBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgPictureBinding
import com.common.support.majlis.ui.databinding.MajlisDialogInputMsgTextBinding
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string

/**
 * Holds no state of its own beyond the container and the activity, which is used as the context
 * for inflating layouts and creating views.
 */
class InputDialogReplyViewUtils(
    private val container: ViewGroup,
    private val activity: FragmentActivity,
) {

    fun addReplyViewInRoot(
        name: String,
        model: Any?,
        closeListener: () -> Unit
    ) {
        // Alpha is reset to 1 before the new view is added, so a container hidden by an earlier
        // clear click becomes visible again.
        showContainer()
        // Clearing first keeps at most one reply view in the container across repeated calls.
        container.removeAllViews()
        when (model) {
            is SendTextMsgModel -> container.addView(getTextReplyView(name, model, closeListener))
            is SendGiftModel -> container.addView(getGiftReplyView(model, closeListener))
            is BatchSendGiftModel -> container.addView(
                getBatchGiftReplyView(
                    model,
                    closeListener
                )
            )
            is SendAvatarFrameModel -> container.addView(getAvatarFrameReplyView(model, closeListener))
            is SendEmojiModel -> container.addView(getEmojiReplyView(model, closeListener))
            is SendPictureModel -> container.addView(getPictureReplyView(model, closeListener))
            else -> {
                // For null or any other type, a blank 50dp-high view is added and the container is
                // hidden; no clear button exists, so closeListener is never called on this path.
                container.addView(View(activity).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getDP(50)
                    )
                })
                hideContainer()

            }
        }

    }

    private fun getTextReplyView(
        name: String,
        model: SendTextMsgModel,
        closeListener: () -> Unit
    ): View {
        val binding = MajlisDialogInputMsgTextBinding.inflate(LayoutInflater.from(activity))
        binding.tvName.text = name
        RoomMsgBusinessCommonUtils.highTextWithAtUserClickable(
            binding.tvMsg,
            activity,
            false,
            text = model.content,
            atUserInfos = model.targetUsers,
        )

        // The inflated view is left in the container after clearing; it is only replaced on the
        // next addReplyViewInRoot call.
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }


    private fun getGiftReplyView(model: SendGiftModel, closeListener: () -> Unit): View {
        val binding = MajlisDialogInputMsgGiftBinding.inflate(LayoutInflater.from(activity))
        binding.tvSrcName.text = model.srcUser.nickname
        binding.ivSend.rotationYRtlIf180Else0()
        binding.tvTargetName.text = model.targetUser.nickname
        val gift = model.gift
        ImageUtil.setGiftImage(binding.ivGift, gift.imageUrl)
        // Each digit of the count becomes its own image, so old digits are removed first.
        binding.llNumber.removeAllViews()
        // Example: count 120 gives '1', '2', '0', so three images are added with widths 9dp, 14dp
        // and 14dp, all 17dp high. A negative count would include '-', and digitToInt would then
        // throw.
        val chars = gift.count.toString().toCharArray()
        chars.forEach {
            // Uses the ViewGroup.addView overload that takes the child's width and height in
            // pixels.
            binding.llNumber.addView(
                ImageView(activity).apply {
                    setImageResource(ImageUtil.getGiftQuantityRes(it))
                },
                getDP(if (it.digitToInt() == 1) 9 else 14),
                getDP(17)
            )
        }
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }

    private fun getBatchGiftReplyView(
        model: BatchSendGiftModel,
        closeListener: () -> Unit
    ): View {
        val binding = MajlisDialogInputMsgGiftBinding.inflate(LayoutInflater.from(activity))
        binding.tvSrcName.text = model.srcUser.nickname
        binding.ivSend.rotationYRtlIf180Else0()
        // isAllOnMic is checked before isAllInRoom, so when both are true the on-mic label wins;
        // when neither is true the target name is empty.
        binding.tvTargetName.text = when {
            model.isAllOnMic -> R.string.majlis_all_on_mic.string()
            model.isAllInRoom -> R.string.majlis_all_in_room.string()
            else -> ""
        }
        val gift = model.gift
        ImageUtil.setGiftImage(binding.ivGift, gift.imageUrl)
        // Same digit-image layout as the single gift view, with the same 9dp width for '1' and
        // 14dp for other digits.
        binding.llNumber.removeAllViews()
        val chars = gift.count.toString().toCharArray()
        chars.forEach {
            binding.llNumber.addView(
                ImageView(activity).apply {
                    setImageResource(ImageUtil.getGiftQuantityRes(it))
                },
                getDP(if (it.digitToInt() == 1) 9 else 14),
                getDP(17)
            )
        }
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }

    private fun getPictureReplyView(model: SendPictureModel, closeListener: () -> Unit): View {
        val binding = MajlisDialogInputMsgPictureBinding.inflate(LayoutInflater.from(activity))
        binding.tvName.text = model.srcUser.nickname
        // Resizing runs before the image load so the ImageView already has its size when
        // ImageUtil.setImage loads the picture; 35dp is passed to the resize helper.
        PictureMsgUtils.resizePictureImageView(binding.ivPicture, model, getDP(35))
        ImageUtil.setImage(binding.ivPicture, model.imageUrl)
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }


    private fun getAvatarFrameReplyView(model: SendAvatarFrameModel, closeListener: () -> Unit): View {
        val binding = MajlisDialogInputMsgAvatarFrameBinding.inflate(LayoutInflater.from(activity))
        binding.tvSrcName.text = model.srcUser.nickname
        // The avatar frame model sets its target label from the single isToAllOnMic flag;
        // otherwise the target user's nickname is shown.
        binding.tvTargetName.text =
            if (model.isToAllOnMic) R.string.majlis_all_on_mic.string() else model.targetUser.nickname
        binding.ivSend.rotationYRtlIf180Else0()
        val avatarFrameModel = model.avatarFrameModel

        // The animation path is used only when the frame is flagged dynamic and has a non-empty
        // dynamicUrl; otherwise the static url is loaded.
        if (avatarFrameModel.isDynamic && avatarFrameModel.dynamicUrl.isNotEmpty()) {
            binding.ivAvatarFrame.setAnimation(avatarFrameModel.dynamicUrl)
        } else {
            ImageUtil.setImage(binding.ivAvatarFrame, avatarFrameModel.url)
        }
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }

    private fun getEmojiReplyView(model: SendEmojiModel, closeListener: () -> Unit): View {
        val binding = MajlisDialogInputMsgEmojiBinding.inflate(LayoutInflater.from(activity))
        binding.tvName.text = model.srcUser.nickname
        // Passes the emoji id and result number straight through; the image shown for them is
        // decided by EmojiUtils.
        EmojiUtils.showEmoji(
            binding.ivEmoji,
            model.emojiId,
            model.resultNumber,
            false
        )
        binding.ivClear.unifiedClick {
            closeListener()
            hideContainer()
        }
        return binding.root
    }


    /**
     * Only alpha changes here: the container's visibility and layout size stay the same.
     */
    private fun showContainer() {
        container.alpha = 1f
    }

    /**
     * Fades the container out without removing its children, so the last reply view stays in the
     * hierarchy.
     */
    private fun hideContainer() {
        container.alpha = 0f
    }


}
