package com.common.support.majlis.core.type

/**
 * File types of special resources; [value] is the file suffix.
 */
enum class ResourceSuffixType(val value: String) {
    UNSUPPORT(""),
    PNG("png"),
    JPG("jpg"),
    JPEG("jpeg"),
    WEBP("webp"),
    GIF("gif"),
    SVGA("svga");

    companion object {

        /** Whether [suffix] names a picture that the image loader shows (GIF included). */
        fun isImage(suffix: String): Boolean = when (TypeConstructor.createSpecialResourceSuffixType(suffix.lowercase())) {
            PNG, JPG, JPEG, WEBP, GIF -> true
            else -> false
        }

        fun isGif(suffix: String): Boolean = suffix.equals(GIF.value, true)

        fun isSvga(suffix: String): Boolean = suffix.equals(SVGA.value, true)

        /** Whether the file that [url] points to is a GIF. */
        fun isGifSuffix(url: String): Boolean = isGif(suffixOf(url))

        /** Whether the file that [url] points to is an SVGA animation. */
        fun isSvgaSuffix(url: String): Boolean = isSvga(suffixOf(url))

        private fun suffixOf(url: String): String =
            url.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "")
    }
}
