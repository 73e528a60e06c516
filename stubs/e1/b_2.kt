// Stand-in for the text helper of the Glide-SVGA plugin that the code imports under its obfuscated name
// e1.b_2: b(target, texts, left, top, width, height, onTextDraw) has the target's movie draw the texts from
// (left, top) on, one line each, and call onTextDraw for each text when it is first drawn.
package e1

object b_2 {
    @JvmStatic
    fun b(target: h, texts: List<String>, left: Int, top: Int, width: Int, height: Int, onTextDraw: (String) -> Unit) {
        target.texts = texts
        target.textLeft = left
        target.textTop = top
        target.onTextDraw = onTextDraw
    }
}
