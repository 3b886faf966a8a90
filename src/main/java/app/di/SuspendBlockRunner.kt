/*
 * Runs the block with the given scope as its receiver and suspends until it finishes.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

suspend fun SuspendBlockRunner(
    context: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    context.block()
}
