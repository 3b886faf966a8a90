package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, so two wrappers of one lambda match as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate)

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }
}
