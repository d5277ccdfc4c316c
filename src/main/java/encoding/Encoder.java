package encoding;

import java.io.IOException;

/**
 * Firebase encoders' Encoder (copy bundled with the app): writes a value into an encoder context.
 */
public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
