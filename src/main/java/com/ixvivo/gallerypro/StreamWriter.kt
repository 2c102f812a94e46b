package com.ixvivo.gallerypro

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Writes the whole buffer to a stream and reports the path on success.
 */
internal class StreamWriter(
    private val buffer: ByteArrayOutputStream,
    private val onDone: (String) -> Unit,
    private val path: String
) : (OutputStream?) -> Unit {

    override fun invoke(stream: OutputStream?) {
        writeBytes(stream)
    }

    private fun writeBytes(stream: OutputStream?) {
        // With no stream, onDone still runs, with an empty string in place of the path.
        if (stream != null) {
            try {
                stream.write(buffer.toByteArray())
            } catch (e: Exception) {
                // A failed write gets an empty string as with no stream; the stream is still closed.
                onDone("")
                return
            } finally {
                stream.close()
            }
            onDone(path)
        } else {
            onDone("")
        }
    }
}
