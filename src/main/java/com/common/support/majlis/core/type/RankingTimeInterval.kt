package com.common.support.majlis.core.type

/**
 * Periods of a ranking.
 */
enum class RankingTimeInterval {
    DATE_RANK_TYPE,
    WEEK_RANK_TYPE,
    LAST_WEEK_RANK_TYPE,
    MONTH_RANK_TYPE
}
