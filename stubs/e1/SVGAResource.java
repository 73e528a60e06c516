// Stand-in for the SVGA resource of the Glide-SVGA plugin, which the code imports under its obfuscated name
// e1.i (a type alias of this class, because Glide's annotation processor cannot name a class whose name
// starts with a small letter): one decoded SVGA movie (view box, frame rate, frame count), with the tag and
// frame range that the request's options (setSVGATag, setSVGARange) gave it.
package e1;

public class SVGAResource {
    public final float width;
    public final float height;
    public final int fps;
    public final int frames;
    public final String tag;
    public final int rangeStart;
    public final int rangeEnd;

    public SVGAResource(float width, float height, int fps, int frames, String tag, int rangeStart, int rangeEnd) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.tag = tag;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
