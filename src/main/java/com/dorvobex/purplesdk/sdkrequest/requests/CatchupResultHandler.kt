/*
 * Casts an untyped catchup result to a list of named CatchupShowModel groups and passes it to the
 * catchup listener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel


class CatchupResultHandler(private val request: PSFetchDataRequest) : (Any?) -> Unit {
    override fun invoke(catchups: Any?) {
        request.hCatchupListener?.invoke(catchups as List<Pair<String, ArrayList<CatchupShowModel>>>)
    }
}
