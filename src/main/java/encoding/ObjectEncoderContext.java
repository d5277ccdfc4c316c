/*
 * Receives named fields while an object is encoded; each typed add pairs a FieldDescriptor with a
 * value.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    /**
     * Every method returns a context, so calls can be chained, and any of them may throw
     * IOException.
     */
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value)
            throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int value)
            throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long value)
            throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean value)
            throws IOException;
}
