package app.core

/**
 * Tells whether the device has a network connection now.
 */
interface Connectivity {
    fun getState(): ConnectionState
}
