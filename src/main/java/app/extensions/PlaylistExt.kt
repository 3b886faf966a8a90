package app.extensions

/** The text of a value that may be missing: empty when it is. */
fun safe(value: Any?): String = value?.toString() ?: ""
