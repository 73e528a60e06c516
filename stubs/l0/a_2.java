// Stand-in for the image preview library's loader holder (com.previewlibrary.ZoomMediaLoader), imported by
// the code under its obfuscated name l0.a_2: a() = getInstance(), c(loader) = init(loader).
package l0;

public class a_2 {
    private static final a_2 instance = new a_2();

    private n0.a_2 loader;

    public static a_2 a() {
        return instance;
    }

    public void c(n0.a_2 loader) {
        this.loader = loader;
    }
}
