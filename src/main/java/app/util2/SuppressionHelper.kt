/*
 * Helper that calls Throwable.addSuppressed through reflection. The method is looked up once, when
 * the holder object is first used, and the call becomes a no-op if the method is not found.
 * createStrategy returns a FallbackRandomProvider and can be overridden.
 */
package app.util2

import java.lang.reflect.Method
import app.randomsource.FallbackRandomProvider
import app.randomsource.RandomProvider

open class SuppressionHelper {
    
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = getMethod()
        
        // Find the Throwable.addSuppressed method
        private fun getMethod(): Method? {
            val methods = Throwable::class.java.getMethods()
            var method: Method? = null
            for (candidate in methods) {
                if (candidate.name == "addSuppressed") {
                    val parameters = candidate.parameterTypes
                    // Only the overload that takes exactly one Throwable matches, and the first
                    // such method ends the search.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        method = candidate
                        break
                    }
                }
            }
            // getSuppressed is looked up as well, but the result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
            return method
        }
    }
    
    open fun createStrategy(): RandomProvider {
        return FallbackRandomProvider()
    }
    
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        if (method == null) return
        // Any exception thrown by the invoked method comes back wrapped in
        // InvocationTargetException.
        method.invoke(cause, exception)
    }
}
