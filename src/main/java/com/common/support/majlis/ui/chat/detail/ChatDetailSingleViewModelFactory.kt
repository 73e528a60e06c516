/*
 * Hands out the activity's default ViewModelProvider factory each time it is invoked, for use as a
 * factory producer.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * viewModel factory 生产者
 */
class ChatDetailSingleViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
