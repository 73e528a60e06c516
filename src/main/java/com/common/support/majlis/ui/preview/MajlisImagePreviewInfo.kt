/*
 * Parcelable image entry handed to the preview library, carrying a URL, pixel size and optional
 * on-screen bounds. The parcel constructor reads the fields in the same order writeToParcel writes
 * them: url, width, height, bounds.
 */
package com.common.support.majlis.ui.preview

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import m0.a_2

class MajlisImagePreviewInfo : a_2 {
    override var url: String
    var width: Int = 0
    var height: Int = 0
    private var mBounds: Rect? = null

    constructor(url: String) {
        this.url = url
    }

    constructor(bigImageUrl: String?, url: String) {
        this.url = url
    }

    /**
     * Throws if read before setBounds has supplied a non-null Rect.
     */
    override val bounds: Rect
        get() = mBounds!!

    fun setBounds(bounds: Rect?) {
        mBounds = bounds
    }

    constructor(parcel: Parcel) {
        // Safe to assert because url is non-null and is always written first.
        url = parcel.readString()!!
        width = parcel.readInt()
        height = parcel.readInt()
        // Rect's class loader lets readParcelable rebuild the bounds, or yield null if null was
        // written.
        mBounds = parcel.readParcelable(Rect::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeParcelable(mBounds, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MajlisImagePreviewInfo> {
        override fun createFromParcel(parcel: Parcel): MajlisImagePreviewInfo {
            return MajlisImagePreviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<MajlisImagePreviewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
