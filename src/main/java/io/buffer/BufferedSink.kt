/*
 * Declares a sink that keeps its own buffer and is also a Sink and a WritableByteChannel. Every
 * write method returns BufferedSink, so writes to the same sink can be chained.
 */
package io.buffer

import okio.Buffer
import okio.ByteString
import java.nio.channels.WritableByteChannel

/** okio's BufferedSink (copy bundled with the app): a sink that keeps a buffer. */
interface BufferedSink : Sink, WritableByteChannel {
    val buffer: Buffer
    fun emitCompleteSegments(): BufferedSink
    /**
     * Each write returns the same kind of sink, so calls such as writeByte(1).writeInt(2) chain on
     * one object.
     */
    fun write(source: ByteArray): BufferedSink
    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink
    fun write(byteString: ByteString): BufferedSink
    fun writeUtf8(string: String): BufferedSink
    fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): BufferedSink
    fun writeByte(b: Int): BufferedSink
    fun writeShort(s: Int): BufferedSink
    fun writeInt(i: Int): BufferedSink
    fun writeDecimalLong(v: Long): BufferedSink
    fun writeHexadecimalUnsignedLong(v: Long): BufferedSink
}
