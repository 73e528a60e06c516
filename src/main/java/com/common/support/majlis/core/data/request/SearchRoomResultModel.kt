/*
 * Converts a protobuf room search response into a Parcelable list of room items. The outer
 * constructor maps each entry of the response list through the item constructor, which copies the
 * protobuf fields one to one.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRoomResultModel(
	val data : List<SearchRoomItem>
) : Parcelable {

	@Parcelize
	data class SearchRoomItem(
		val roomId : Long,
		val prettyId : String,
		val image : String,
		val name: String,
		val onlineCnt : Int,
	) : Parcelable {

		/**
		 * Compares the same five fields the constructor takes and rejects any object whose runtime
		 * class differs.
		 */
		override fun equals(other : Any?) : Boolean {
			if (this === other) return true
			if (javaClass != other?.javaClass) return false

			other as SearchRoomItem

			if (roomId != other.roomId) return false
			if (prettyId != other.prettyId) return false
			if (image != other.image) return false
			if (name != other.name) return false
			return onlineCnt == other.onlineCnt
		}

		/**
		 * Folds the fields in the same order that equals checks them, multiplying by 31 at each
		 * step and letting Int overflow wrap.
		 */
		override fun hashCode() : Int {
			var result = roomId.hashCode()
			result = 31 * result + prettyId.hashCode()
			result = 31 * result + image.hashCode()
			result = 31 * result + name.hashCode()
			result = 31 * result + onlineCnt
			return result
		}

		constructor(info : HttpApiCommonProto.SearchRoomInfo) : this(
			roomId = info.roomId,
			prettyId = info.prettyId ?: "",
			image = info.image,
			name = info.name,
			onlineCnt = info.onlineCnt,
		)
	}

	constructor(resp : HttpApiWebProto.SearchRoomResp) : this(
		data = resp.listList.map {
			SearchRoomItem(it)
		}
	)

}
