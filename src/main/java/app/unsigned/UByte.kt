/*
 * Holds a Byte but compares and prints it as 0 to 255 by masking with 0xFF, so byte -1 prints 255
 * and ranks above 1.
 */
package app.unsigned

@JvmInline
public value class UByte @PublishedApi internal constructor(
    @PublishedApi internal val data: Byte,
) : Comparable<UByte> {
    override operator fun compareTo(other: UByte): Int =
        (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun toString(): String = (data.toInt() and 0xFF).toString()

    public companion object
}
