/*
 * Shared view callback that ignores its view, for cases where nothing should happen.
 */
package com.common.support.majlis.ui.utils

import android.view.View

internal object NoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) {}
}
