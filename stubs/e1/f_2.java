// Stand-in for the registration helper of the Glide-SVGA plugin that the code imports under its obfuscated
// name e1.f_2 and calls from Java as f_2.a.c(glide, registry, cachePath): it registers the SVGA decoder
// (InputStream -> e1.SVGAResource, the code's e1.i) with Glide. Downloaded files are kept by Glide's own disk
// cache, so the plugin's cache path is not used here.
package e1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class f_2 {
    public static final Companion a = new Companion();

    public static final class Companion {
        private Companion() {}

        public void c(Glide glide, Registry registry, String cachePath) {
            registry.append(InputStream.class, SVGAResource.class, new SVGAResourceDecoder());
        }
    }
}
