package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change, null included, to the wrapped function.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one lambda count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
