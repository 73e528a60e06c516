/*
 * Reads bitmaps and text from the app's assets folder, swallowing open and read errors so that
 * callers get null or an empty string instead. The deprecated string reader delegates to the text
 * reader, using Utils.app as its context.
 */
@file:JvmName("AssetsUtilsKt")

package com.common.support.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

// 从assets文件夹中读取图片
fun readImageFromAssets(context: Context, fileName: String) : Bitmap? {
    var bitmap : Bitmap? = null
    val inputStream : InputStream = try {
        context.getAssets().open(fileName)
    } catch (e: Exception) {
        // A missing or unopenable asset returns null before any decoding is tried.
        return bitmap
    }

    try {
        // use closes the stream after decoding; decodeStream can itself leave bitmap null for data
        // it cannot decode.
        inputStream.use { `is` ->
            bitmap = BitmapFactory.decodeStream(`is`)
        }
    } catch (e: Exception) {
        //empty
    }

    return bitmap
}

/**
 * 从assets文件夹中读取文件数据，读到空行或文件末尾为止
 */
fun readTextFromAssets(context: Context, fileName: String): String {
    val result = StringBuilder()

    try {
        context.assets.open(fileName).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                var text: String? = ""
                // Stops at the first empty line or at end of file and joins lines without
                // separators, e.g. lines "ab", "cd", "", "ef" give "abcd".
                while (!bufferedReader.readLine().also { text = it }.isNullOrEmpty()) {
                    result.append(text)
                }
            }
        }
    } catch (e: Exception) {
        //empty
    }

    return result.toString()
}

/**
 * 从assets文件夹中读取文件数据
 */
@Deprecated("readStringFromAssets is deprecated",
        replaceWith = ReplaceWith("Utils.app.readTextFromAssets(name)"))
fun readStringFromAssets(name: String): String = readTextFromAssets(Utils.app, name)
