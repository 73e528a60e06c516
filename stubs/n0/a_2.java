// Stand-in for the image preview library's image loader interface (com.previewlibrary.loader.IZoomMediaLoader),
// imported by the code under its obfuscated name n0.a_2; the app supplies the implementation.
package n0;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface a_2 {
    void displayImage(Fragment context, String path, ImageView imageView, b_2 simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, b_2 simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context context);
}
