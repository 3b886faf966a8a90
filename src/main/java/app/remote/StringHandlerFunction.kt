package app.remote

/** Forwards the string value to the handler; the index is ignored. */
class StringHandlerFunction(private val handler: (String) -> Unit) : (Int, Any?) -> Unit {
    /**
     * A null value makes the cast throw instead of reaching handler.
     */
    override operator fun invoke(index: Int, value: Any?) { handler(value as String) }
}
