/*
 * Holds an Int but compares it as unsigned and prints it as 0 to 4294967295, so -1 prints
 * 4294967295.
 */
package app.unsigned

@JvmInline
public value class UInt @PublishedApi internal constructor(
    @PublishedApi internal val data: Int,
) : Comparable<UInt> {
    override operator fun compareTo(other: UInt): Int = data.toUInt().compareTo(other.data.toUInt())

    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()

    public companion object
}
