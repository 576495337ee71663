package com.zalderix.walkietalkie.base.global

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream

/**
 * Applies a bsdiff patch ("BSDIFF40": a 32-byte header, then bzip2-compressed control, diff and
 * extra blocks) to an old file and writes the new one.
 */
internal object ApkPatch {

    fun apply(oldFile: File, patchFile: File, newFile: File) {
        val old = oldFile.readBytes()
        val patch = patchFile.readBytes()
        if (patch.size < 32 || String(patch, 0, 8, Charsets.US_ASCII) != "BSDIFF40") {
            throw IOException("not a bsdiff patch")
        }
        val controlLength = offtin(patch, 8)
        val diffLength = offtin(patch, 16)
        val newSize = offtin(patch, 24)
        if (controlLength < 0 || diffLength < 0 || newSize < 0 || newSize > Int.MAX_VALUE) {
            throw IOException("corrupt patch header")
        }
        val control = block(patch, 32, controlLength)
        val diff = block(patch, 32 + controlLength, diffLength)
        val extra = block(patch, 32 + controlLength + diffLength, patch.size - 32 - controlLength - diffLength)

        val out = ByteArray(newSize.toInt())
        val triple = ByteArray(24)
        var oldPos = 0L
        var newPos = 0
        while (newPos < out.size) {
            DataInputStream(control).readFully(triple)
            val add = offtin(triple, 0)
            val copy = offtin(triple, 8)
            val seek = offtin(triple, 16)
            if (add < 0 || copy < 0 || newPos + add + copy > out.size) throw IOException("corrupt patch")
            DataInputStream(diff).readFully(out, newPos, add.toInt())
            for (i in 0 until add.toInt()) {
                val o = oldPos + i
                if (o in old.indices) out[newPos + i] = (out[newPos + i] + old[o.toInt()]).toByte()
            }
            newPos += add.toInt()
            oldPos += add
            DataInputStream(extra).readFully(out, newPos, copy.toInt())
            newPos += copy.toInt()
            oldPos += seek
        }
        control.close()
        diff.close()
        extra.close()
        newFile.writeBytes(out)
    }

    private fun block(patch: ByteArray, start: Long, length: Long): InputStream =
        BZip2CompressorInputStream(ByteArrayInputStream(patch, start.toInt(), length.toInt()))

    /** bsdiff's signed 64-bit number: little-endian magnitude, sign in the top bit. */
    private fun offtin(buf: ByteArray, offset: Int): Long {
        var y = (buf[offset + 7].toLong() and 0x7f)
        for (i in 6 downTo 0) {
            y = (y shl 8) + (buf[offset + i].toLong() and 0xff)
        }
        return if (buf[offset + 7].toInt() and 0x80 != 0) -y else y
    }
}
