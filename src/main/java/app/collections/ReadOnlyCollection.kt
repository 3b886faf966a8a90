/*
 * Presents a read-only Collection view over a lateinit Set that must be assigned before any member
 * is used. Membership, iteration, size, equality and hashing all delegate to that set.
 */
package app.collections

open class ReadOnlyCollection<Item> : Collection<Item> {
    /**
     * Reading any member before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var set: Set<Item>

    override fun contains(element: Item): Boolean {
        return set.contains(element)
    }

    override fun containsAll(elements: Collection<Item>): Boolean {
        return set.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return set.isEmpty()
    }

    override fun iterator(): Iterator<Item> {
        return set.iterator()
    }

    override val size: Int
        get() = set.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares only the backing sets, so instances of different subclasses holding
        // equal sets count as equal, which matches hashCode.
        if (other !is ReadOnlyCollection<*>) return false

        if (set != other.set) return false

        return true
    }

    override fun hashCode(): Int {
        return set.hashCode()
    }

    override fun toString(): String {
        return joinToString(", ", "[", "]")
    }
}
