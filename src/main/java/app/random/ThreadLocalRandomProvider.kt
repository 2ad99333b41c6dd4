/*
 * Gives each calling thread its own java.util.Random, created on that thread's first current()
 * call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider : RandomSource() {

    private val holder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun current(): Random = holder.get()
}
