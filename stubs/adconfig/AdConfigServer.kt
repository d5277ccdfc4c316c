/*
 * Stands in for the ad-config backend (https://init.backend.example, https://top.backend.example,
 * https://apps.backend.example, https://tracking.example), which is a service and not rebuilt here.
 * app.net.ApiClient sends those form POSTs (fields "datas" = CryptoUtils-encrypted device JSON,
 * "token" = md5 of the Unix time) to <server>/<original host>/ when the setting nextgen.api.server
 * (or NEXTGEN_API_SERVER) names this server. Answers are computed from the request and a data file
 * of plain JSON configs (stubs/adconfig/adconfig.json: sections "init", "top", "apps"):
 * - init:     {"data": encrypt(<init section>)}
 * - top:      {"data": encrypt({"campaings": [...], "status": 4 | 3 | 2, "sign": <md5 of the campaigns>})};
 *             4 = new campaigns, 3 = none, 2 = the client's "sign" is already current.
 * - apps:     {"data": encrypt(<apps section> with "datas" minus the asking app, "status": 1)}
 * - tracking: {"status": 10} (10 is what SubmitTrackingCoroutine counts as success).
 * A request whose "datas" does not decrypt to JSON with a package_name, or without a token, gets
 * {"data": null} / {"status": 0}.
 * Start: java -cp <build classes>:<project jars> adconfig.AdConfigServerKt [port] [data file]
 */
package adconfig

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import crypto.CryptoUtils
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

class AdConfigServer(private val dataFile: File = defaultDataFile()) {

    private var server: HttpServer? = null

    /** Requests answered so far, by host (e.g. "tracking.example"). */
    val hits = java.util.concurrent.ConcurrentHashMap<String, Int>()

    val port: Int get() = server!!.address.port

    /** Starts on 127.0.0.1:[port] (0 = any free port); returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The value for the nextgen.api.server setting. */
    fun url(): String = "http://127.0.0.1:$port"

    private fun handle(exchange: HttpExchange) {
        val host = exchange.requestURI.path.trim('/').substringBefore('/')
        hits.merge(host, 1, Int::plus)
        val form = parseForm(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
        val request = decodeRequest(form)
        val answer = JsonObject()
        var code = 200
        when (host) {
            "tracking.example" -> answer.addProperty("status", if (request != null) 10 else 0)
            "init.backend.example", "top.backend.example", "apps.backend.example" -> {
                val data = request?.let { dataFor(host, it) }
                if (data == null) answer.add("data", null) else answer.addProperty("data", CryptoUtils.encrypt(data.toString()))
            }
            else -> code = 404
        }
        val body = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun parseForm(body: String): Map<String, String> =
        body.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    /** The device JSON of the request, or null when the form is not a valid client request. */
    private fun decodeRequest(form: Map<String, String>): JsonObject? {
        if (form["token"].isNullOrEmpty()) return null
        return try {
            val json = JsonParser.parseString(CryptoUtils.decrypt(form["datas"] ?: return null)).asJsonObject
            if (json.get("package_name")?.asString.isNullOrEmpty()) null else json
        } catch (e: Exception) {
            null
        }
    }

    private fun dataFor(host: String, request: JsonObject): JsonObject? {
        val config = JsonParser.parseString(dataFile.readText()).asJsonObject
        return when (host) {
            "init.backend.example" -> config.getAsJsonObject("init")
            "top.backend.example" -> {
                val campaigns = config.getAsJsonObject("top")?.getAsJsonArray("campaings") ?: JsonArray()
                val sign = md5(campaigns.toString())
                JsonObject().apply {
                    when {
                        campaigns.size() == 0 -> addProperty("status", 3)
                        request.get("sign")?.asString == sign -> addProperty("status", 2)
                        else -> { addProperty("status", 4); add("campaings", campaigns) }
                    }
                    addProperty("sign", sign)
                }
            }
            else -> {
                val apps = config.getAsJsonObject("apps")?.deepCopy() ?: JsonObject()
                val own = request.get("package_name").asString
                val rows = JsonArray()
                apps.getAsJsonArray("datas")?.forEach { if (it.asJsonObject.get("package_name")?.asString != own) rows.add(it) }
                apps.add("datas", rows)
                apps.addProperty("status", 1)
                apps.addProperty("error", 0)
                apps
            }
        }
    }

    companion object {
        /** The data file: setting adconfig.data (or ADCONFIG_DATA), else stubs/adconfig/adconfig.json from the working directory. */
        fun defaultDataFile(): File =
            File(System.getProperty("adconfig.data") ?: System.getenv("ADCONFIG_DATA") ?: "stubs/adconfig/adconfig.json")

        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/** Runs the stand-in until killed: args [port, default 8765] [data file]. */
fun main(args: Array<String>) {
    val server = AdConfigServer(args.getOrNull(1)?.let { File(it) } ?: AdConfigServer.defaultDataFile())
    val port = server.start(args.getOrNull(0)?.toInt() ?: 8765)
    println("ad-config stand-in on http://127.0.0.1:$port (set nextgen.api.server or NEXTGEN_API_SERVER to it)")
}
