package io.buffer

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.Flushable

/** okio's Sink (copy bundled with the app): receives a stream of bytes. */
interface Sink : Closeable, Flushable {
    fun write(source: Buffer, byteCount: Long)
    override fun flush()
    fun timeout(): Timeout
    override fun close()
}
