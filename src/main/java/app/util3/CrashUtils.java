/*
 * Checks only that the given context is non-null, and logs a failed check under the CrashUtils tag
 * instead of throwing.
 */
package app.util3;

import android.content.Context;
import android.util.Log;

public final class CrashUtils {
    public static void addToDropBox(Context context, Throwable th) {
        try {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }
}
