package app.util

/**
 * Each constant is a getter that reads DayNightMode on every access, so callers always see its
 * current value rather than a copy taken at class load.
 */
abstract class IntHelpers {
    companion object {
        val constant01: Int
            get() = DayNightMode.constant01

        val constant02: Int
            get() = DayNightMode.constant02

        val constant03: Int
            get() = DayNightMode.constant03

        val constant04: Int
            get() = DayNightMode.constant04

        val constant05: Int
            get() = DayNightMode.constant05

        val constant06: Int
            get() = DayNightMode.constant06

        val constant07: Int
            get() = DayNightMode.constant07

        val constant08: Int
            get() = DayNightMode.constant08

        val constant09: Int
            get() = DayNightMode.constant09

        val constant10: Int
            get() = DayNightMode.constant10

        val constant11: Int
            get() = DayNightMode.constant11

        val constant12: Int
            get() = DayNightMode.constant12

        val constant13: Int
            get() = DayNightMode.constant13

        fun equalInts(i1: Int, i2: Int): Boolean {
            return i1 == i2
        }

        fun identity(i: Int): Int {
            return i
        }
    }
}
