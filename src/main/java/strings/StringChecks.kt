package strings

/** String tests the views use on config values. */
object StringChecks {
    /** True for null and "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
