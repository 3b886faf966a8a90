package com.dorvobex.purplesdk.sdkcore

/**
 * A (String) -> Unit function that ignores its argument.
 */
object NoOpStringConsumer : (String) -> Unit {
    /**
     * Use wherever a (String) -> Unit callback is required but the value should be discarded.
     */
    override fun invoke(data: String) {}
}
