/*
 * Buffers writes in an okio Buffer placed in front of a Sink and passes data downstream in whole
 * segments. Each write checks that the sink is open, appends to the buffer, then calls
 * emitCompleteSegments, so a partly filled tail stays buffered until flush or close. flush writes
 * everything and then flushes the downstream sink. close writes what remains, still tries to close
 * the sink if that fails, and rethrows the first error.
 */
package io.buffer

import java.nio.ByteBuffer

internal class RealBufferedSink(
    @JvmField val sink: io.buffer.Sink,
) : io.buffer.BufferedSink {
    /**
     * Holds the bytes not yet handed to sink, at most a partial tail segment right after a write
     * returns.
     */
    @JvmField val bufferField = okio.Buffer()
    /**
     * Set only by close; from then on every write, emitCompleteSegments and flush fail their check
     * with IllegalStateException.
     */
    @JvmField var closed = false

    override val buffer: okio.Buffer
        get() = bufferField

    override fun write(source: okio.Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        bufferField.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The returned count is what Buffer.write took from source, whereas the buffer may emit
        // less than that downstream.
        val result = bufferField.write(source)
        emitCompleteSegments()
        return result
    }

    override fun emitCompleteSegments(): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        // With okio's 8192-byte segments, 10000 buffered bytes give 8192 here; those go to sink
        // and 1808 stay buffered.
        val byteCount: Long = bufferField.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(bufferField, byteCount)
        return this
    }

    override fun write(source: ByteArray): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source, 0, source.size)
        return emitCompleteSegments()
    }

    override fun write(
        source: ByteArray,
        offset: Int,
        byteCount: Int,
    ): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun write(byteString: okio.ByteString): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.write(byteString)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        // The arguments are reordered to Buffer.writeUtf8(string, beginIndex, endIndex).
        bufferField.writeUtf8(string, beginIndex, endIndex)
        return emitCompleteSegments()
    }

    override fun writeByte(b: Int): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun writeHexadecimalUnsignedLong(v: Long): io.buffer.BufferedSink {
        check(!closed) { "closed" }
        bufferField.writeHexadecimalUnsignedLong(v)
        return emitCompleteSegments()
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, flush drains the whole buffer, partial tail included.
        if (bufferField.size() > 0L) {
            sink.write(bufferField, bufferField.size())
        }
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun close() {
        // A second close returns without touching the sink.
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (bufferField.size() > 0L) {
                sink.write(bufferField, bufferField.size())
            }
        } catch (e: Throwable) {
            // Held so that sink.close still runs after a failed final write.
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // A close error is kept only when the write had not already failed, so the first
            // failure wins.
            if (thrown == null) thrown = e
        }

        // Set before rethrowing, so the sink counts as closed even when closing failed.
        closed = true
        if (thrown != null) throw thrown
    }

    /**
     * No timeout of its own; callers get the underlying sink's.
     */
    override fun timeout(): okio.Timeout = sink.timeout()

    override fun toString() =
        "buffer($sink)"
}
