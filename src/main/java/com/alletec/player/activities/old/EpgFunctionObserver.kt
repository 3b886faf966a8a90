/*
 * Turns a plain function into a LiveData Observer that forwards every emitted value to it.
 */
package com.alletec.player.activities.old

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EpgFunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Adapters are equal when they wrap the same function, and hashCode is taken from that
     * function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
