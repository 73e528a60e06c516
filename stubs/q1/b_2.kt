// Stand-in for YYEVA's resource fetcher (IEvaFetchResource), imported by the code under its obfuscated name
// q1.b_2: it supplies the image or text for a replaceable layer (r1.f_2) and releases them afterwards.
package q1

import android.graphics.Bitmap
import com.yy.yyeva.mix.EvaSrc
import r1.f_2

interface b_2 {
    fun setImage(src: f_2, result: (Bitmap?, EvaSrc.FitType) -> Unit)

    fun setText(src: f_2, result: (f_2) -> Unit)

    fun releaseSrc(src: MutableList<f_2>)
}
