/*
 * Carries a passport level reward as a room message under the given id.
 */
package com.common.support.majlis.core.data.notification

data class PassMsgModel(
        override val id: String,
        val model: PassportLevelRewardModel
) : RoomMsgModel(id = id)
