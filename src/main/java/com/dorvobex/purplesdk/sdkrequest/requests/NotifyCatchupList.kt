/*
 * Casts the catch-up list and passes it to the listener; when there is no listener, the unchecked
 * cast never runs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

internal class NotifyCatchupList(private val request: PSFetchDataRequest) : (Any?) -> Unit {
    override fun invoke(catchupList: Any?) {
        request.hCatchupListener?.invoke(catchupList as List<Pair<String, ArrayList<CatchupShowModel>>>)
    }
}
