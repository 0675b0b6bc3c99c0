// Stand-in for the image loader's NetworkObserver interface.
package coil.network

interface NetworkObserver {
    fun isOnline(): Boolean
    fun shutdown()
}
