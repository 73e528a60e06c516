package com.common.support.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrira.support.common.util.iPAddress

/**
 * The device's network: whether it is connected (readable as a call and as a property), its changes,
 * its address and its operator.
 */
object NetworkUtils {

    enum class NetStatus {
        CONNECTED,
        DISCONNECTED;

        fun isConnected(): Boolean = this == CONNECTED
    }

    /**
     * The connection state, followed from the first read on.
     */
    val netStatusLiveData: LiveData<NetStatus> by lazy {
        val liveData = MutableLiveData(if (isConnected()) NetStatus.CONNECTED else NetStatus.DISCONNECTED)
        val manager = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                liveData.postValue(NetStatus.CONNECTED)
            }

            override fun onLost(network: Network) {
                liveData.postValue(NetStatus.DISCONNECTED)
            }
        })
        liveData
    }

    @get:JvmName("isConnectedProperty")
    val isConnected: Boolean get() = isConnected()

    @JvmStatic
    fun isConnected(): Boolean = com.common.support.webview.utils.NetworkUtils.isConnected(Utils.app)

    /**
     * The device's IPv4 address, or "" when it has none.
     */
    @JvmStatic
    fun getIpAddress(): String = iPAddress(true) ?: ""

    /**
     * The name of the mobile network's operator, or "" when there is none.
     */
    @JvmStatic
    fun getISP(): String =
        (Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
}
