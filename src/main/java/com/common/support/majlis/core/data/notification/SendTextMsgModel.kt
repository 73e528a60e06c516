/*
 * Models a room text message, either built locally for sending or taken from a received
 * NotifySayText, with sender, mentioned users, message id and reply details. Both secondary
 * constructors feed the primary one and get originData from the companion encoders, which
 * serialize a NotifySayText with every reply field blanked. Reply details live only in the
 * separate reply properties and never in originData. The base model is given msgId, content and a
 * tiny form of the sender at construction.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto

import ijiami_SDK_Auth.s.s.s

import java.nio.charset.StandardCharsets

data class SendTextMsgModel(
  var content: String,
  val srcUser: RoomUserBean,
  val targetUsers: List<RoomUserTinyModel>,
  val msgId: String,
  internal val originData: String,
  val replyContent: String,
  val replySrcUser: RoomUserTinyModel?,
  val replyMsgId: String,
  internal val replyOriginData: String,
  internal val replyMsgHead: Long,
) : BaseRoomSendMsgModel(
    id = msgId,
    msgContent = content,
    userInfo = srcUser.convertToTinyEntity(),
  ) {

	/// 由本地数据构建，并编码出不带回复信息的原始数据
	constructor (
		content: String,
		srcUser: RoomUserBean,
		targetUsers: List<RoomUserTinyModel>,
		msgId: String,
	) : this(
		content = content,
		srcUser = srcUser,
		targetUsers = targetUsers,
		msgId = msgId,
		originData = encodeContent(
			content = content,
			srcUser = srcUser,
			targetUsers = targetUsers,
			msgId = msgId
		),
		replyContent = "",
		replySrcUser = null,
		replyMsgId = "",
		replyOriginData = "",
		replyMsgHead = 0
	)

	/// 由 NotifySayText 构建
	constructor (
		notify: LongLinkClientProto.NotifySayText
	) : this(
		content = notify.text ?: "",
		srcUser = RoomUserBean(notify.user),
		targetUsers = notify.atUserList.toTinyUsers(),
		msgId = notify.msgId ?: "",
		originData = encodeNotify(notify),
		replyContent = notify.replyMsg ?: "",
		replySrcUser = notify.toUser?.let { RoomUserTinyModel(it) },
		replyMsgId = notify.targetMsgId ?: "",
		replyOriginData = notify.targetMsg ?: "",
		replyMsgHead = notify.targetMsgHead
	)

	/**
	 * Compares all ten properties, so two messages with the same msgId but different reply data or
	 * originData are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SendTextMsgModel) return false
		if (content != other.content) return false
		if (srcUser != other.srcUser) return false
		if (targetUsers != other.targetUsers) return false
		if (msgId != other.msgId) return false
		if (originData != other.originData) return false
		if (replyContent != other.replyContent) return false
		if (replySrcUser != other.replySrcUser) return false
		if (replyMsgId != other.replyMsgId) return false
		if (replyOriginData != other.replyOriginData) return false
		if (replyMsgHead != other.replyMsgHead) return false
		return true
	}

	/**
	 * Folds the same ten properties as equals with multiplier 31, so equal messages hash alike; a
	 * null replySrcUser contributes 0.
	 */
	override fun hashCode(): Int {
		var result = content.hashCode()
		result = 31 * result + srcUser.hashCode()
		result = 31 * result + targetUsers.hashCode()
		result = 31 * result + msgId.hashCode()
		result = 31 * result + originData.hashCode()
		result = 31 * result + replyContent.hashCode()
		result = 31 * result + (replySrcUser?.hashCode() ?: 0)
		result = 31 * result + replyMsgId.hashCode()
		result = 31 * result + replyOriginData.hashCode()
		result = 31 * result + replyMsgHead.hashCode()
		return result
	}

	/**
	 * Joins all ten properties in declaration order, each placed after an s.d result.
	 */
	override fun toString(): String {
		return s.d(byteArrayOf(), "") + content + s.d(byteArrayOf(), "") + srcUser +
			s.d(byteArrayOf(), "") + targetUsers +
			s.d(byteArrayOf(), "") + msgId +
			s.d(byteArrayOf(), "") + originData +
			s.d(byteArrayOf(), "") + replyContent +
			s.d(byteArrayOf(), "") + replySrcUser +
			s.d(byteArrayOf(), "") + replyMsgId +
			s.d(byteArrayOf(), "") +
			replyOriginData + s.d(byteArrayOf(), "") +
			replyMsgHead + ""
	}

	/**
	 * Holds the helpers that the secondary constructors call inside their this(...) arguments,
	 * where instance members are not yet available.
	 */
	companion object {
		/**
		 * A null list yields an empty list, and null entries are dropped before each one is
		 * wrapped in RoomUserTinyModel.
		 */
		private fun List<LongLinkUserProto.UserTinyModel>?.toTinyUsers(): List<RoomUserTinyModel> {
			return this?.filterNotNull()?.map { RoomUserTinyModel(it) }.orEmpty()
		}

		private fun encodeContent(
			content: String,
			srcUser: RoomUserBean,
			targetUsers: List<RoomUserTinyModel>,
			msgId: String,
		): String {
			// Reply fields are set to empty strings, zero and a default toUser, so the encoded
			// form has the same reply-free shape that encodeNotify produces.
			val bytes = LongLinkClientProto.NotifySayText.newBuilder()
				.setText(content)
				.setUser(
					LongLinkUserProto.UserModel.newBuilder()
						.setUserId(srcUser.id)
						.setName(srcUser.nickname)
						.setSex(srcUser.getSex().value)
						.setHeadPhoto(srcUser.avatarUrl)
						.build()
				)
				.addAllAtUser(
					targetUsers.map { target ->
						LongLinkUserProto.UserTinyModel.newBuilder()
							.setUserId(target.id)
							.setName(target.nickname)
							.setSex(target.sex.value)
							.setHeadPhoto(target.avatarUrl)
							.build()
					}
				)
				.setMsgId(msgId)
				.setReplyMsg("")
				.setToUser(LongLinkUserProto.UserTinyModel.newBuilder().build())
				.setTargetMsgId("")
				.setTargetMsgHead(0)
				.setTargetMsg("")
				.build()
				.toByteArray()
			// ISO_8859_1 maps each byte to exactly one char from U+0000 to U+00FF, for example
			// 0xC3 to U+00C3, so encoding the String back with the same charset restores the
			// original bytes, whereas UTF-8 decoding could replace invalid sequences.
			return bytes.toString(StandardCharsets.ISO_8859_1)
		}

		/**
		 * Re-encodes a received notification with its reply fields cleared, while the constructor
		 * keeps targetMsg, targetMsgId and the others in the reply properties; text and msgId fall
		 * back to empty strings when null.
		 */
		private fun encodeNotify(notify: LongLinkClientProto.NotifySayText): String {
			val bytes = LongLinkClientProto.NotifySayText.newBuilder()
				.setText(notify.text ?: "")
				.setUser(notify.user)
				.addAllAtUser(notify.atUserList?.filterNotNull().orEmpty())
				.setMsgId(notify.msgId ?: "")
				.setReplyMsg("")
				.setToUser(LongLinkUserProto.UserTinyModel.newBuilder().build())
				.setTargetMsgId("")
				.setTargetMsgHead(0)
				.setTargetMsg("")
				.build()
				.toByteArray()
			return bytes.toString(StandardCharsets.ISO_8859_1)
		}
	}
}
