package ranges

import B9.f_2

/**
 * Fixes step at 1, so the range holds each char from first to last.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), f_2 {
    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            // All empty ranges count as equal, whatever their bounds; non-empty ranges must match
            // first and last.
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
        // Every empty range hashes to -1, which matches equals, where all empty ranges are equal.
        if (isEmpty()) {
            return -1
        }
        // For example 'a'..'c' hashes to 31 * 97 + 99 = 3106.
        return (31 * first.code) + last.code
    }

    public override fun isEmpty(): Boolean {
        return first > last
    }

    override fun toString(): String {
        return "" + first + ".." + last
    }

    companion object {
        private val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
