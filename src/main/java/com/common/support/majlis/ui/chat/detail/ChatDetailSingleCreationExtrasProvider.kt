/*
 * Supplies ViewModel creation extras on each call, using the optional producer's result and
 * falling back to the activity's default extras only when no producer is given.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatDetailSingleCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
