/*
 * Turns a protobuf user-search response into parcelable Kotlin models that can be passed between
 * Android components. The outer model maps each protobuf entry, in order, to a SearchUserItem.
 * Each item copies its fields straight from the protobuf record and converts the sex value through
 * TypeConstructor.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchUserResultModel(
    val data: List<SearchUserItem>,
) : Parcelable {
    /**
     * An empty protobuf list yields an empty data list, not null.
     */
    constructor(resp: HttpApiWebExtraProto.SearchUserResp) : this(resp.listList.map { SearchUserItem(it) })

    @Parcelize
    data class SearchUserItem(
        val userId: Long,
        val prettyId: String,
        val avatar: String,
        val name: String,
        val sex: SexType,
        val isSpecial: Boolean,
        val avatarFrameInfo: AvatarFrameModel? = null,
    ) : Parcelable {
        // The protobuf record has no avatar frame field mapped here, so items built this way keep
        // avatarFrameInfo as null.
        constructor(info: HttpApiWebExtraProto.SearchUserInfo) : this(
            info.userId,
            info.prettyId,
            info.headPhoto,
            info.name,
            TypeConstructor.createSexType(info.sex),
            info.isSpecial
        )

        // avatarFrameInfo is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requiring the exact class keeps equality symmetric, and a null other also fails this
            // check.
            if (SearchUserItem::class.java != other?.javaClass) return false

            other as SearchUserItem

            if (userId != other.userId) return false
            if (prettyId != other.prettyId) return false
            if (avatar != other.avatar) return false
            if (name != other.name) return false
            if (sex != other.sex) return false
            return isSpecial == other.isSpecial
        }

        // Hashes the same six fields that equals compares, so items differing only in
        // avatarFrameInfo get equal hash codes.
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + prettyId.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + sex.hashCode()
            result = 31 * result + isSpecial.hashCode()
            return result
        }
    }
}
