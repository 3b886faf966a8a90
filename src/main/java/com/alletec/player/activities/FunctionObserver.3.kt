package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
