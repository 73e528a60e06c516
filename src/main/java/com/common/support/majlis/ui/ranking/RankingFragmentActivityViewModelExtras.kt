/*
 * Builds a lambda that returns the given creation extras, or else the host activity's defaults.
 */
package com.common.support.majlis.ui.ranking

import androidx.lifecycle.viewmodel.CreationExtras

private fun RankingFragment.activityViewModelExtras(extrasProducer: (() -> CreationExtras)?) =
    {
        extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
    }
