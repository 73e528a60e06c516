package com.common.support.majlis.config

/**
 * The first action the SDK takes once the lobby is open and the room link is up
 * (MainTabActivity.initOperate). Not sealed: the lobby acts on some kinds only.
 */
abstract class OperateType

/** Open the recommended room. */
class RecommendOperateType : OperateType()

/** Show the chat tab of the hall. */
class HallChatOperateType : OperateType()

/** Show the "mine" tab of the hall. */
class HallMineOperateType : OperateType()

/** Enter the user's own room. */
class MineRoomOperateType : OperateType()

/** Enter the room [roomId]. */
class SpecifyRoomOperateType(val roomId: Long) : OperateType()

/** Open the user's own room, or the page that creates it. */
class OpenOrCreateMyRoomOperateType : OperateType()

/** Open the wallet. */
class WalletOperateType : OperateType()

/** Open the web page [url]; [bgColor] 0 keeps the page's own background. */
class H5OperateType(
    val url: String,
    val bgColor: Int = 0,
    val showTitleBar: Boolean = true,
    val appendTimestamp: Boolean = false
) : OperateType()
