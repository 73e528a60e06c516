/*
 * These file helpers treat a blank path as naming no file. getFileByPath returns null for it, so
 * isFileExists gives false, and deleteDirectory returns false without touching the disk.
 * guessMimeType looks up a type from the URL-encoded path in the JDK file name map and falls back
 * to application/octet-stream.
 */
package com.norrira.support.common.util

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder

fun isFileExists(filePath: String): Boolean {
    return isFileExists(getFileByPath(filePath))
}

private fun isSpace(s: String?): Boolean {
    if (s == null) return true
    var i = 0
    val len = s.length
    while (i < len) {
        if (!Character.isWhitespace(s[i])) {
            return false
        }
        ++i
    }
    return true
}

fun isFileExists(file: File?): Boolean {
    return file != null && file.exists()
}

fun deleteDirectory(filePath: String): Boolean {
    if (filePath.isBlank()) return false
    return deleteDirectory(File(filePath))
}

fun deleteDirectory(file: File?): Boolean {
    if ((file == null) || !file.exists()) return false
    // deleteRecursively also deletes a plain file, and it returns false if any entry could not be
    // removed.
    return file.deleteRecursively()
}

fun getFileByPath(filePath: String): File? {
    return if (filePath.isBlank()) null else File(filePath)
}

fun guessMimeType(path: String): String {
    val fileNameMap = URLConnection.getFileNameMap()
    val contentTypeFor: String? = try {
        fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        null
    }
    return contentTypeFor ?: "application/octet-stream"
}
