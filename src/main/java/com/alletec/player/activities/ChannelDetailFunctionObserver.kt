/*
 * Adapts a plain function into a LiveData Observer that passes each emitted value straight to it.
 */
package com.alletec.player.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChannelDetailFunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters count as equal when they wrap the same function, and hashCode follows that
     * function so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
