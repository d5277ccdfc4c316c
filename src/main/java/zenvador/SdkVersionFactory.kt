/*
 * Picks a random provider by platform level. Below API 34 it uses FallbackRandomProvider;
 * otherwise, including when the level is unreadable, it uses ThreadLocalRandomProvider.
 */
package zenvador

import app.random.ThreadLocalRandomProvider
import app.util.exception.SuppressingExceptionHandler
import app.randomsource.FallbackRandomProvider
import app.randomsource.RandomProvider

open class SdkVersionFactory : SuppressingExceptionHandler() {
    override fun createStrategy(): RandomProvider {
        // For example, sdkInt 33 selects the fallback, while 34 or null selects the thread-local
        // provider.
        return if (BuildVersion.sdkInt != null && BuildVersion.sdkInt!! < 34) FallbackRandomProvider() else ThreadLocalRandomProvider()
    }

    // Reads Build.VERSION.SDK_INT through reflection; null when it is unavailable or not positive.
    object BuildVersion {
        /**
         * Computed once, when BuildVersion is first accessed.
         */
        val sdkInt: Int? = try {
            val cls = Class.forName("android.os.Build\$VERSION")
            val v = cls.getField("SDK_INT").get(null)
            if (v is Int && v > 0) v else null
        } catch (_: Throwable) {
            null
        }
    }
}
