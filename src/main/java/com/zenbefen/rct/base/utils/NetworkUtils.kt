/*
 * Publishes whether the device is online as a LiveData<Boolean>, seeded at construction from the
 * active network's connection state. While the LiveData is observed, a connectivity callback
 * probes each newly available network with a short TCP connect on an IO coroutine. Networks that
 * pass are added to validNetworks on the main thread, and lost networks are removed. The state is
 * true while that set is non-empty, and each post goes through checkAndPost, so observers see only
 * changes.
 */
package com.zenbefen.rct.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import com.zenbefen.rct.base.App
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val TAG = "NETWORK_CHECK"

class  NetworkUtils :
    LiveData<Boolean>() {


    private val connectivityManager =
        App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Last network from onAvailable; calculateBandwidth replaces it with the active network on API
     * 23 and above.
     */
    private var currentNetwork: Network? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    val validNetworks: MutableSet<Network> = HashSet()

    /**
     * Last value posted; checkAndPost compares against it to suppress repeats.
     */
    private var lastState = true

    init {
        // No active network info counts as offline.
        lastState = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        this.postValue(lastState)
    }

    fun checkValidNetworks() {
        // Online means at least one network has passed the probe, so removing the only valid
        // network posts false.
        checkAndPost(validNetworks.size > 0)
    }


    private fun checkAndPost(current: Boolean) {
        if (lastState != current) {
            lastState = current
            postValue(current)
        }
    }


    /**
     * Runs when the first observer becomes active; a fresh callback is built each time, and
     * onInactive unregisters that same instance.
     */
    override fun onActive() {
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            currentNetwork = network
            Log.d(TAG, "onAvailable: $network")
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            val hasNetworkConnection =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            Log.d(TAG, "onAvailable: $network, $hasNetworkConnection")

            // A network lacking the internet capability, or with no capabilities, is never probed
            // and so never counts as valid.
            if (hasNetworkConnection == true) {
                CoroutineScope(Dispatchers.IO + handler).launch {
                    if (DoesNetworkHaveInternet.execute(network.socketFactory)) {
                        // The set is changed and the state posted only after a successful probe; a
                        // failed probe leaves the network out.
                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "onAvailable: adding network. $network")
                            validNetworks.add(network)
                            checkValidNetworks()
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            Log.d(TAG, "onLost: $network")
            validNetworks.remove(network)
            checkValidNetworks()
        }
    }

    fun calculateBandwidth() {
        var down: Double? = null
        var up: Double? = null

        currentNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            connectivityManager.activeNetwork
        }else currentNetwork

        currentNetwork?.let { net ->
            val nc = connectivityManager.getNetworkCapabilities(net)
            // Kbps divided by 1000 gives Mbps, e.g. 25000 becomes 25.0.
            down = nc?.linkDownstreamBandwidthKbps?.div(1000.0)
            up = nc?.linkUpstreamBandwidthKbps?.div(1000.0)
        }

        val speed = currentNetwork?.run {
            // Without a socket factory this returns from calculateBandwidth itself.
            val socketFactory = currentNetwork?.socketFactory ?: return
            CoroutineScope(Dispatchers.IO + handler).launch {
                val startTime = System.currentTimeMillis()
                DoesNetworkHaveInternet.execute(socketFactory)
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                // A zero duration would make the divisor zero, so the measurement is dropped.
                if (duration.toInt() == 0) return@launch
                // Treats the probe as 1024 units over the elapsed seconds, e.g. 500 ms gives 1024
                // / 0.5 / 1000 = 2.048, rounded to 2.
                val kbps = (1024 / (duration / 1000.0) / 1000).roundToInt()
            }
        }

    }

    /**
     * Probes with the default socket factory, not bound to any tracked network, and posts the
     * result only if it differs from lastState.
     */
    fun checkHasInternet() {
        CoroutineScope(Dispatchers.IO + handler).launch {
            val isOnline = DoesNetworkHaveInternet.execute(SocketFactory.getDefault())
            checkAndPost(isOnline)
            Log.d(TAG, "hasInternet: $isOnline")
        }
    }


    /**
     * Reports MOBILE if any network has cellular transport, even alongside Wi-Fi; otherwise WIFI,
     * including when no network exists.
     */
    fun getNetworkType(): String {
        return if (isOnMobileData()) {
            "MOBILE";
        } else {
            "WIFI";
        }
    }

    private fun isOnMobileData(): Boolean {
        var result = false
        connectivityManager.allNetworks.forEach { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                result = true
                // This ends only the current lambda call; the loop continues, but result cannot go
                // back to false.
                return@forEach
            }
        }
        return result
    }

    /**
     * Online means a TCP connect to the probe address completes within 1500 ms; any IOException,
     * including one for a null socket, yields false.
     */
    object DoesNetworkHaveInternet {

        // Make sure to execute this on a background thread.
        fun execute(socketFactory: SocketFactory): Boolean {
            return try {
                Log.d(TAG, "PINGING Google...")
                val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
                // The system property rct.probe ("host:port") points the probe at this machine in tests.
                val probe = System.getProperty("rct.probe")?.split(":")
                // Closed on failure too.
                socket.use { it.connect(InetSocketAddress(probe?.get(0) ?: "8.8.8.8", probe?.get(1)?.toInt() ?: 53), 1500) }
                Log.d(TAG, "PING success.")
                true
            } catch (e: IOException) {
                Log.e(TAG, "No Internet Connection. $e")
                false
            }
        }
    }

    /**
     * Logs uncaught exceptions from every coroutine launched here.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.d(TAG, "exception: ${exception.localizedMessage}")
    }

}
