package app.http

/** Whatever the answer, runs the next step (the episode worker's next create call). */
class SuccessNotifier(private val next: () -> Unit) : (String?) -> Unit {
    override fun invoke(response: String?) = next()
}

/** A failed create call is skipped: the next step runs all the same. */
class ErrorNotifier(private val next: () -> Unit) : (String?) -> Unit {
    override fun invoke(error: String?) = next()
}
