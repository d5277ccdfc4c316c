package app.repository.media

import android.content.Context
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Source of the app's bundled JSON data (reactions); built by the app component with the app,
 * the IO dispatcher and the shared Gson.
 */
class JsonRepositoryImpl(
    app: PrankApp,
    val dispatcher: CoroutineDispatcher,
    val gson: Gson
) {
    /**
     * The app object serves as the Context, so nothing here holds on to an activity.
     */
    val context: Context = app
}
