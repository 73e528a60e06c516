/*
 * Lists the event kinds posted on the bus: finishing groups of activities, dialog state, network
 * errors, and room actions such as refresh, gifts and input.
 */
package com.common.support.majlis.ui.notification

/**
 * Events of the UI's local bus ([NotificationPublisher]).
 */
enum class NotificationEvent {
    FINISH_ALL_ACTIVITY,
    FINISH_ALL_ACTIVITY_EXCEPT_MAINTAB,
    FINISH_ALL_ROOM_ACTIVITY,
    DIALOG_SHOWING,
    DIALOG_DISMISS,
    INVITED_ON_MIC,
    SHOW_NETWORK_ERROR_DIALOG,
    REFRESH_ROOM,
    CLEAR_ROOM_PAGE,
    SHOW_SEND_GIFT_DIALOG,
    DELETE_MSG,
    SHOW_ROOM_ANNOUNCEMENT_EDIT_DIALOG,
    ROOM_AT_USER,
    ROOM_SHOW_INPUT,
    DISMISS_ALL_DIALOG
}
