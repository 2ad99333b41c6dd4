/*
 * Tracks whether the default network is up. It registers a connectivity callback during
 * construction and copies that callback's onAvailable and onLost events into a state flow.
 * getState reads the latest value without suspending. close unregisters the callback, so callers
 * should close the monitor once they no longer need updates.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Closeable

class NetworkStatusMonitor(context: Context) : Connectivity, Closeable {
    /**
     * Starts as Lost and stays Lost until the callback first reports an available network.
     */
    private val state = MutableStateFlow<ConnectionState>(ConnectionState.Lost)
    /**
     * Holds the unregister step; it is a no-op until init replaces it after registration succeeds.
     */
    private var releaseCallback: () -> Unit = { noopRelease() }

    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                dispatchState(ConnectionState.Available)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                dispatchState(ConnectionState.Lost)
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        // Captures this manager and callback, so close unregisters exactly the callback that init
        // registered.
        releaseCallback = { unregisterCallback(manager, callback) }
    }

    override fun getState(): ConnectionState = state.value

    override fun close() {
        releaseCallback()
        // A second close finds nothing left to unregister.
        releaseCallback = { noopRelease() }
    }

    private fun dispatchState(newState: ConnectionState) {
        state.value = newState
    }

    private companion object {
        fun noopRelease() = Unit

        fun unregisterCallback(
            manager: ConnectivityManager,
            callback: ConnectivityManager.NetworkCallback,
        ) {
            manager.unregisterNetworkCallback(callback)
        }
    }
}
