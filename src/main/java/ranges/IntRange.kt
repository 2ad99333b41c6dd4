package ranges

import B9.f_2
import B9.g_2

/**
 * An inclusive Int range with step 1: equality, hashing and membership use first and last, and
 * every empty range counts as equal to every other empty range.
 */
public class IntRange(start: Int, endInclusive: Int) : g_2(start, endInclusive, 1), f_2 {
    public override val start: Int
        get() {
            return first
        }

    public override val endInclusive: Int
        get() {
            return last
        }

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            // Empty ranges are equal whatever their bounds, so IntRange(3, 1) equals IntRange(5,
            // 0).
            if (!isEmpty() || !other.isEmpty()) {
                if (first != other.first || last != other.last) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        if (isEmpty()) {
            return -1
        }
        // Int overflow wraps silently; for example 2..5 hashes to 31 * 2 + 5 = 67.
        return (31 * first) + last
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun toString(): String {
        return "" + first + ".." + last
    }

    override operator fun contains(value: Int): Boolean {
        // Both bounds are included, so 5 in 2..5 is true, while any value tested against an empty
        // range is false.
        return value >= first && value <= last
    }

    companion object {
        private val EMPTY = IntRange(1, 0)

        /**
         * Returns the same shared instance on every call.
         */
        fun empty(): IntRange {
            return EMPTY
        }
    }
}
