/*
 * Supplies a lambda that reads the host activity's view-model store when invoked.
 */
package com.common.support.majlis.ui.ranking

private val RankingFragment.activityViewModelStore get() = { requireActivity().viewModelStore }
