// Stand-in for the image preview library's thumbnail info (com.previewlibrary.enitity.IThumbViewInfo),
// imported by the code under its obfuscated name m0.a_2: a Parcelable with the image url and the
// thumbnail's on-screen bounds. Kotlin, because the code overrides its members as Kotlin properties.
package m0

import android.graphics.Rect
import android.os.Parcelable

interface a_2 : Parcelable {
    val url: String
    val bounds: Rect
}
