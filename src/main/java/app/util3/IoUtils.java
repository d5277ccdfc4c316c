/*
 * Stream helpers that close resources while ignoring IOException and copy one stream into another
 * in 1024-byte chunks.
 */
package app.util3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class IoUtils {
    /**
     * Null is ignored, and only IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Returns the total bytes copied; when z is true both streams are closed even if a read or
     * write throws, otherwise the caller must close them.
     */
    @Deprecated
    public static long copy(InputStream inputStream, OutputStream outputStream, boolean z) throws IOException {
        byte[] bArr = new byte[1024];
        long j = 0;
        try {
            while (true) {
                int read = inputStream.read(bArr, 0, 1024);
                if (read == -1) {
                    return j;
                }
                // For example, 2500 bytes arrive as 1024, 1024 and 452, so 2500 is returned.
                j += (long) read;
                outputStream.write(bArr, 0, read);
            }
        } finally {
            if (z) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }
}
