package app.util.exception

import app.util2.SuppressionHelper

/**
 * A [SuppressionHelper] implementation that checks the [Build.VERSION.SDK_INT] value.
 *
 *
 * If that value is known and less than 19, it falls back to the base implementation,
 * as [Throwable.addSuppressed] isn't available there.
 * Otherwise it delegates to [Throwable.addSuppressed].
 */
open class SuppressingExceptionHandler: SuppressionHelper() {

    /**
     * Reads [Build.VERSION.SDK_INT] by reflection.
     *
     * @property sdkInt The current SDK version, or null if it can't be read or isn't positive.
     */
    internal object BuildSdkVersion {
        /**
         * Any reflection failure, such as running off Android, gives null, and so does a value of
         * zero or below.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        when {
            // An unknown SDK version falls through to addSuppressed; only a known version below 19
            // uses the base class.
            BuildSdkVersion.sdkInt != null && BuildSdkVersion.sdkInt < 19 -> super.addSuppressedSafely(cause, exception)
            else -> cause.addSuppressed(exception)
        }
    }
}
