/*
 * Reports whether the device has an active network carried over cellular, Wi-Fi, VPN or, from
 * Android O up, Wi-Fi Aware. The companion holder supplies one shared instance per process.
 */
package app.ads3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkChecker(val context: Context) {

    companion object :
        SingletonHolder<NetworkChecker, Context>(::NetworkChecker)

    fun isNetworkAvailable(): Boolean {
        /**
         * Without the network-state permission the check answers false and does not query the
         * connectivity service.
         */
        if (!context.hasPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw)!!
        /**
         * Wi-Fi Aware is tested only on API 26 and above, where that transport constant exists.
         */
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            }

            else -> {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        }
    }
}
