package app.util

/**
 * Each constant is a getter that reads IntConstants on every access, so callers always see its
 * current value rather than a copy taken at class load.
 */
abstract class IntHelpers {
    companion object {
        val constant01: Int
            get() = IntConstants.constant01

        val constant02: Int
            get() = IntConstants.constant02

        val constant03: Int
            get() = IntConstants.constant03

        val constant04: Int
            get() = IntConstants.constant04

        val constant05: Int
            get() = IntConstants.constant05

        val constant06: Int
            get() = IntConstants.constant06

        val constant07: Int
            get() = IntConstants.constant07

        val constant08: Int
            get() = IntConstants.constant08

        val constant09: Int
            get() = IntConstants.constant09

        val constant10: Int
            get() = IntConstants.constant10

        val constant11: Int
            get() = IntConstants.constant11

        val constant12: Int
            get() = IntConstants.constant12

        val constant13: Int
            get() = IntConstants.constant13

        fun equalInts(value: Int, other: Int): Boolean {
            return value == other
        }

        fun identity(i: Int): Int {
            return i
        }
    }
}
