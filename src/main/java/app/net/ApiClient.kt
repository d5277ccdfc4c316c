package app.net

import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the ad-config server. Every call passes a full URL on an .example host.
 * The setting nextgen.api.server (system property) or NEXTGEN_API_SERVER (environment), e.g.
 * http://127.0.0.1:8765, sends those requests to a local stand-in server as
 * <server>/<original host><original path>; without it, *.example requests fail at once, as offline.
 * Building the client opens no connection.
 */
class ApiClient {

    companion object {
        var instance: ApiClient? = null
        const val SERVER_PROPERTY = "nextgen.api.server"
        const val SERVER_ENV = "NEXTGEN_API_SERVER"

        /**
         * The system property wins over the environment variable, and a blank value counts as
         * unset.
         */
        fun standInServer(): String? =
            (System.getProperty(SERVER_PROPERTY) ?: System.getenv(SERVER_ENV))?.takeIf { it.isNotBlank() }
    }

    private val hostInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url()
        // Only hosts ending in .example are rerouted; all other requests go out unchanged.
        if (url.host().endsWith(".example")) {
            val server = standInServer()?.let { HttpUrl.parse(it) }
                ?: throw IOException("offline: no server for ${url.host()}")
            val target = server.newBuilder()
                .addPathSegment(url.host())
                .addPathSegments(url.encodedPath().trimStart('/'))
                .build()
            chain.proceed(request.newBuilder().url(target).build())
        } else {
            chain.proceed(request)
        }
    }

    /**
     * The host rewrite is an application interceptor, so it runs before any connection. Both
     * timeouts are 15 seconds.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostInterceptor)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://init.backend.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val initApi: InitApi = retrofit.create(InitApi::class.java)
}
