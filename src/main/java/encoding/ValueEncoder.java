/*
 * Encoder specialised to write single values through a ValueEncoderContext.
 */
package encoding;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
