/*
 * Wraps an IntArray as a Collection of UInt. get, set, contains and iteration all read or write
 * the wrapped array and convert through the raw Int.
 */
package app.unsigned

@JvmInline
public value class UIntArray @PublishedApi internal constructor(
    @PublishedApi internal val storage: IntArray,
) : Collection<UInt> {
    /**
     * Creates a zero-filled array of the given size.
     */
    public constructor(size: Int) : this(IntArray(size))

    public operator fun get(index: Int): UInt = UInt(storage[index])

    public operator fun set(index: Int, value: UInt) {
        storage[index] = value.data
    }

    override val size: Int get() = storage.size

    override fun contains(element: UInt): Boolean = storage.contains(element.data)

    /**
     * An empty argument collection gives true.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UInt> = IntArrayIterator(array = storage)

    override fun toString(): String = "UIntArray(storage=${storage.contentToString()})"

    private class IntArrayIterator(
        private val array: IntArray,
    ) : Iterator<UInt> {
        private var index: Int = 0

        override fun hasNext() = index < array.size

        /**
         * Returns the current element and advances. Past the end it throws NoSuchElementException
         * naming the index.
         */
        fun nextInt(): Int = if (this.index < array.size) {
            this.array[this.index++]
        } else {
            throw NoSuchElementException(this.index.toString())
        }

        override fun next(): UInt = UInt(nextInt())
    }
}
