/*
 * Holds a char sequence from first by step, stored once at construction, and creates a new
 * CharProgressionIterator over those values on each iterator() call.
 */
package ranges

import p9.c_2

abstract class CharProgression(start: Char, endInclusive: Char, step: Int) : Iterable<Char> {
    val first: Char
    val last: Char
    val step: Int

    override fun iterator(): CharIterator {
        return CharProgressionIterator(first, last, step)
    }

    /**
     * A zero step would never advance, and Int.MIN_VALUE is rejected because negating it overflows
     * back to itself.
     */
    init {
        if (step == 0) {
            throw IllegalArgumentException("Step must be non-zero.")
        } else if (step == kotlin.Int.Companion.MIN_VALUE) {
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        }
        this.first = start
        this.last = c_2.b(start.code, endInclusive.code, step).toChar()
        this.step = step
    }

    companion object
}
