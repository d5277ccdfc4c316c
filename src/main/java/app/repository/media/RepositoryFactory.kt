/*
 * Declares a class with no body whose constructor takes the app, a dispatcher and a Gson instance.
 */
package app.repository.media

import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.CoroutineDispatcher

class RepositoryFactory(
    app: PrankApp,
    dispatcher: CoroutineDispatcher,
    gson: Gson
)
