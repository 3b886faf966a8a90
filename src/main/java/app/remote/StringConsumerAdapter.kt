/*
 * Adapts a String consumer to a two-argument callback, ignoring the Int.
 */
package app.remote

internal class StringConsumerAdapter(
    private val block: (String) -> Unit,
) : (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        // A null or non-String p2 throws ClassCastException.
        block.invoke(p2 as String)
    }
}
