// Stand-in for YYEVA's replaceable layer resource (EvaResource), imported by the code under its obfuscated
// name r1.f_2: c() is the layer tag, h(text) and i(typeface) set its text, a() is its bitmap.
package r1;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class f_2 {
    private final String tag;
    private String text;
    private Typeface typeface;
    private Bitmap bitmap;

    public f_2(String tag) {
        this.tag = tag;
    }

    public String c() {
        return tag;
    }

    public void h(String text) {
        this.text = text;
    }

    public void i(Typeface typeface) {
        this.typeface = typeface;
    }

    public Bitmap a() {
        return bitmap;
    }
}
