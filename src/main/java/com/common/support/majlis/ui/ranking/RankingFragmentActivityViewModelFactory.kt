/*
 * Supplies a lambda that returns the host activity's default view-model factory.
 */
package com.common.support.majlis.ui.ranking

private val RankingFragment.activityViewModelFactory
    get() = {
        requireActivity().defaultViewModelProviderFactory
    }
