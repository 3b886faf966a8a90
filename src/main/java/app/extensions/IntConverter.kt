package app.extensions

/**
 * Turns the screens' 1-based page numbers into the row offset of the paged DAO queries, whose
 * pages hold PAGE_SIZE (300) rows, as the view models' pageSize. Page 0 and 1 both start at row 0.
 */
object IntConverter {
    const val PAGE_SIZE = 300

    fun toOffset(page: Int): Int = maxOf(page - 1, 0) * PAGE_SIZE

    fun toPageIndex(page: Int): Int = toOffset(page)
}
