/*
 * Receives one unnamed string or boolean value; calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
