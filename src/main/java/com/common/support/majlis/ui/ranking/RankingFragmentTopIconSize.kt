/*
 * Gives the top icon size by calling getDP with 14.
 */
package com.common.support.majlis.ui.ranking

import com.common.support.utils.getDP

internal val RankingFragment.topIconSize: Float get() = getDP(14f)
