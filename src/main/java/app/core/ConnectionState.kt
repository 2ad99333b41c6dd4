/*
 * Connectivity status with exactly two singleton states: Available and Lost.
 */
package app.core

sealed class ConnectionState {
    object Available : ConnectionState()
    object Lost : ConnectionState()
}
