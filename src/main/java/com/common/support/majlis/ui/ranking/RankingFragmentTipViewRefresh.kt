/*
 * Tip-view refresh callback that ignores its Int argument and calls autoRefresh.
 */
package com.common.support.majlis.ui.ranking

internal val RankingFragment.tipViewRefresh get() = { _ : Int ->
    autoRefresh()
}
