/*
 * Carries one chat message's localized title, text, sized image and link, read from JSON by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code only from the primary constructor properties, so any new
 * field must be declared there to survive parceling.
 */
@Parcelize
@Keep
data class ChatMsgInfoContentModel(
    @field:SerializedName("LanguageId")
    val languageId : Int,
    @field:SerializedName("Title")
    val title : String,
    @field:SerializedName("Content")
    val content : String,
    @field:SerializedName("JumpType")
    val jumpType : Int,
    @field:SerializedName("Image")
    val imageUrl : String,
    @field:SerializedName("Url")
    val url : String,
    @field:SerializedName("Width")
    val imageWidth : Int,
    @field:SerializedName("Height")
    val imageHeight : Int
) : Parcelable
