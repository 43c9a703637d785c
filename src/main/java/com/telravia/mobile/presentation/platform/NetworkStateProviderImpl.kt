package com.telravia.mobile.presentation.platform

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.telravia.mobile.domain.platform.NetworkStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device has a network that reaches the internet, kept current by the system's
 * default-network callback for the life of the process.
 */
class NetworkStateProviderImpl(application: Application) : NetworkStateProvider {
    private val connectivityManager = application.getSystemService(ConnectivityManager::class.java)

    private val _connectionState = MutableStateFlow(isConnected())
    override val connectionState: StateFlow<Boolean> = _connectionState

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _connectionState.value = true
            }

            // Another network may already have taken over as the default.
            override fun onLost(network: Network) {
                _connectionState.value = isConnected()
            }
        })
    }

    private fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
