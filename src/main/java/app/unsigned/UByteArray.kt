/*
 * Wraps a ByteArray as a Collection of UByte. get, set, contains and iteration all work on the
 * wrapped array itself and convert through the raw byte.
 */
package app.unsigned

@JvmInline
public value class UByteArray @PublishedApi internal constructor(
    @PublishedApi internal val storage: ByteArray,
) : Collection<UByte> {
    /**
     * Creates a zero-filled array of the given size.
     */
    public constructor(size: Int) : this(ByteArray(size))

    public operator fun get(index: Int): UByte = UByte(storage[index])

    public operator fun set(index: Int, value: UByte) {
        storage[index] = value.data
    }

    override val size: Int get() = storage.size

    /**
     * Raw-byte equality matches unsigned equality, since UByte values map one-to-one to bytes.
     */
    override fun contains(element: UByte): Boolean = storage.contains(element.data)

    /**
     * An empty argument collection gives true.
     */
    override fun containsAll(elements: Collection<UByte>): Boolean = elements.all { contains(element = it) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UByte> = ByteArrayIterator(array = storage)

    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"

    private class ByteArrayIterator(
        private val array: ByteArray,
    ) : Iterator<UByte> {
        private var index: Int = 0

        override fun hasNext() = index < array.size

        /**
         * Returns the current byte and advances. Past the end it throws NoSuchElementException
         * naming the index.
         */
        fun nextByte(): Byte =
            if (this.index < array.size) {
                this.array[this.index++]
            } else {
                throw NoSuchElementException(this.index.toString())
            }

        override fun next(): UByte = UByte(nextByte())
    }
}
