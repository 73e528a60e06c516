/*
 * Adapter click callback that ignores the clicked view and passes the item to onItemClick.
 */
package com.common.support.majlis.ui.ranking

import android.view.View
import com.common.support.majlis.ui.ranking.data.RankUIModel

internal val RankingFragment.rankingAdapterClick: (View, RankUIModel) -> Unit get() = { _, data ->
    onItemClick(data)
}
