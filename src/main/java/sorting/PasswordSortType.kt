/*
 * The four sort orders: by recency, title, type or favourite flag.
 */
package sorting

enum class PasswordSortType { RECENT, TITLE, TYPE, FAVORITE }
