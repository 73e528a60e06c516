package com.common.support.majlis.core.type

/**
 * Purposes of an image upload.
 */
enum class UploadType {
    UPLOAD_USER_AVATAR,
    UPLOAD_ROOM_AVATAR,
    ROOM_SEND_PICTURE,
    FEEDBACK
}
