/*
 * Reads an InputStream to its end into a byte array, copying through a 2048-byte buffer.
 */
package com.common.support.utils

import java.io.ByteArrayOutputStream
import java.io.InputStream

internal fun InputStream.readAsBytes():ByteArray?{
    return ByteArrayOutputStream().use{
        val buffer = ByteArray(2048)
        while (true) {
            val len = this.read(buffer, 0, buffer.size)
            // A return of 0 or -1 ends the loop; use closes only the output buffer, not this
            // stream.
            if (len <= 0)
                break
            it.write(buffer, 0, len)
        }
        it.toByteArray()
    }
}
