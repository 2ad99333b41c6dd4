package ranges

/**
 * Walks char codes from first by step and stops when it reaches last's code exactly.
 */
class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private var finalElement = 0
    private var hasNext = false
    private var next = 0
    private var step = 0

    init {
        this.finalElement = last.code
        this.step = step
        // An empty progression has hasNext false, for example step 1 with 'c' before 'a'.
        this.hasNext = if (step > 0) (first <= last) else (first >= last)
        // When empty, next equals finalElement, so nextChar reaches the throw branch.
        this.next = if (!this.hasNext) this.finalElement else first.code
    }

    override fun hasNext(): Boolean {
        return this.hasNext
    }

    override fun nextChar(): Char {
        val value: Int = this.next
        // For example 'a' to 'e' with step 2 gives codes 97, 99 and 101; at 101 hasNext turns
        // false.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw NoSuchElementException()
            }
            this.hasNext = false
        } else {
            this.next += this.step
        }
        return value.toChar()
    }
}
