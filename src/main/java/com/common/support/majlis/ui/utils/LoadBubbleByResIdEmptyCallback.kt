/*
 * Holds a View receiver lambda that does nothing, for resource-id bubble loads that need no
 * follow-up.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import kotlin.Unit

@Suppress("UnusedReceiverParameter")
internal val LoadBubbleByResIdEmptyCallback: View.() -> Unit = {}
