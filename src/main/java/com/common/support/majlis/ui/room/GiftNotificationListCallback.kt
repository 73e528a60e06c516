/*
 * Takes a nullable resource config list and ignores it, so null, empty and filled lists all behave
 * the same.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.request.ResourceConfigModel

private object GiftNotificationListCallback : (List<ResourceConfigModel>?) -> Unit {
    override fun invoke(p1: List<ResourceConfigModel>?) {
    }
}
