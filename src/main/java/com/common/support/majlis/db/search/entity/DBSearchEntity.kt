package com.common.support.majlis.db.search.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ijiami_SDK_Auth.s.s.s

@Keep
@Entity(
    tableName = "search",
    indices = [Index(value = ["keyword"], unique = true)]
)
data class DBSearchEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "keyword") val keyword: String
) {
    /**
     * Joins the id and keyword with fixed labels for readable log output.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}$id${s.d(byteArrayOf(), "")}$keyword"
    }
}
