/*
 * Each property is a plain val, not const, so each read goes through a getter instead of being
 * inlined.
 */
package app.util

/** The numbers 1 to 13 that IntHelpers hands out. */
object IntConstants {
    val constant01 = 1
    val constant02 = 2
    val constant03 = 3
    val constant04 = 4
    val constant05 = 5
    val constant06 = 6
    val constant07 = 7
    val constant08 = 8
    val constant09 = 9
    val constant10 = 10
    val constant11 = 11
    val constant12 = 12
    val constant13 = 13
}
