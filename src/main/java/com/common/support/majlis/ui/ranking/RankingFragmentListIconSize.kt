/*
 * Gives the list-row icon size by calling getDP with 18.
 */
package com.common.support.majlis.ui.ranking

import com.common.support.utils.getDP

internal val RankingFragment.listIconSize: Float get() = getDP(18f)
