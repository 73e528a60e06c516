package com.common.support.majlis.uikit

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds the chunk of a nine-patch (the serialized `Res_png_9patch` that `NinePatchDrawable` takes)
 * for a bitmap of [width] x [height] pixels. Horizontal stretchable regions are given as start
 * and length (none: the whole width stretches); the bitmap stretches vertically as a whole.
 */
class NinePatchBuilder(private val width: Int, private val height: Int) {

    private val xDivs = mutableListOf<Int>()

    fun addXRegion(start: Int, width: Int): NinePatchBuilder = apply {
        xDivs.add(start)
        xDivs.add(start + width)
    }

    fun buildChunk(): ByteArray {
        val xs = xDivs.ifEmpty { listOf(0, width) }
        val ys = listOf(0, height)
        val colors = (xs.size + 1) * (ys.size + 1)
        val buffer = ByteBuffer.allocate(32 + (xs.size + ys.size + colors) * 4).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte()) // wasDeserialized
        buffer.put(xs.size.toByte())
        buffer.put(ys.size.toByte())
        buffer.put(colors.toByte())
        buffer.putInt(0) // xDivsOffset
        buffer.putInt(0) // yDivsOffset
        repeat(4) { buffer.putInt(0) } // padding left, right, top, bottom
        buffer.putInt(0) // colorsOffset
        xs.forEach { buffer.putInt(it) }
        ys.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    private companion object {
        // Res_png_9patch::NO_COLOR: the region is not a single color
        const val NO_COLOR = 0x00000001
    }
}
