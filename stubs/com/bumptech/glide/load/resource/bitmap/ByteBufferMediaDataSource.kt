// Stand-in for the ByteBuffer media source inside Glide's VideoDecoder (not public): serves the buffer's bytes.
package com.bumptech.glide.load.resource.bitmap

import android.media.MediaDataSource
import java.nio.ByteBuffer

class ByteBufferMediaDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val slice = buffer.duplicate()
        slice.position(position.toInt())
        val count = minOf(size, slice.remaining())
        slice.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
