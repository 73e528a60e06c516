/*
 * Holds a failure callback that ignores the view it is given and does nothing.
 */
package com.common.support.majlis.ui.utils

import android.view.View
import kotlin.Unit

internal val LoadBubbleFailedCallback: (View) -> Unit = {}
