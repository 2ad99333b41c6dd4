package app.random

import java.io.Serializable

/**
 * Source of random ints; the companion delegates to a platform implementation.
 */
abstract class RandomFactory {

    abstract fun nextInt(bound: Int): Int

    companion object : RandomFactory(), Serializable {
        override fun nextInt(bound: Int): Int {
            return getImpl().nextInt(bound)
        }

        fun getImpl(): RandomFactory = impl

        /**
         * Loaded once when the companion initializes; nextInt always delegates to this single
         * instance.
         */
        private val impl: RandomFactory = PlatformRandomLoader.load()
    }
}
