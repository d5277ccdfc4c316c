/*
 * Holds the init API, taken from the shared ApiClient or from a newly registered one, and a Gson
 * instance.
 */
package sdk.repository

import app.net.ApiClient
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi

class SdkRepository {

    val api: InitApi =
        ApiClient.instance?.initApi ?: ApiClient().apply { ApiClient.instance = this }.initApi

    val gson: Gson = Gson()
}
