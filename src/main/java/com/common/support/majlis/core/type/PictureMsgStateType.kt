package com.common.support.majlis.core.type

/**
 * Send state of a picture message in a room.
 */
enum class PictureMsgStateType {
    UPLOADING,
    SENDING,
    SUCCESS,
    SEND_FAIL
}
