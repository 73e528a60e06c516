// Stand-in for the image preview library's load target (com.previewlibrary.loader.MySimpleTarget),
// imported by the code under its obfuscated name n0.b_2; the code only passes it on, so it has no members here.
package n0;

public interface b_2 {
}
