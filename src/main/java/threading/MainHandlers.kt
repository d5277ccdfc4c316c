/*
 * Builds a Handler on a Looper whose messages skip sync barriers where the platform allows it. The
 * object initializer wraps one for the main looper as a coroutine dispatcher and yields null if
 * creation fails.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainTask: HandlerDispatcher? = kotlin.runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is public, and it is called reflectively as a static
        // method with a null receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

        } else {
            try {
                // Below API 28, the hidden constructor (Looper, Callback, boolean async) is used.
                // If it is absent, a plain synchronous Handler is returned, and only
                // NoSuchMethodException falls back to that.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }

    }
}
