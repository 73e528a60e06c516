/*
 * Wraps a search keyword and turns it into a DBSearchEntity.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.db.search.entity.DBSearchEntity

data class SearchModel(
    val keyword : String
) {

    /**
     * Builds the entity with 0L first, then the keyword.
     */
    internal fun createDBSearchEntity() = DBSearchEntity(0L, keyword)
}
