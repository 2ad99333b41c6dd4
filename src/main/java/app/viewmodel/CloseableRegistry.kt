/*
 * Collects AutoCloseable resources, some under string keys, and closes them when closeAll runs;
 * anything added after that is closed at once instead of stored. The closed flag is read without
 * the lock as a fast path and checked again under it.
 */
package app.viewmodel

class CloseableRegistry {
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val lock = Any()
    @Volatile
    private var closed = false
    /**
     * Rethrows any close exception wrapped in RuntimeException; null is skipped, which covers
     * putCloseable storing a key that had no earlier value.
     */
    private fun closeSafely(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                AutoCloseableCompat.close(closeable)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }
        // Checked again under the lock, so one added while closeAll runs is still closed.
        synchronized(lock) { if (closed) closeSafely(closeable) else closeables.add(closeable) }
    }

    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }
        // The map put returns the value the key held before, which is closed outside the lock:
        // putCloseable("a", x) then putCloseable("a", y) closes x and keeps y.
        var oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = if (closed) closeable else keyedCloseables.put(key, closeable) }
        closeSafely(oldCloseable)
    }

    fun closeAll() {
        if (closed) {
            return
        }
        closed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeSafely(closeable)
            }
            for (closeable in closeables) {
                closeSafely(closeable)
            }
            // Keyed closeables stay registered so they can still be looked up.
            closeables.clear()
        }
    }

    fun getCloseable(key: String): AutoCloseable? {
        var closeable: AutoCloseable?
        synchronized(lock) { closeable = keyedCloseables[key] }
        return closeable
    }
}
