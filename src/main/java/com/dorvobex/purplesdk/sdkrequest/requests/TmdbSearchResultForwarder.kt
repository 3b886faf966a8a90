/*
 * Passes each TMDB search result straight to the request's TMDB search listener and does nothing
 * when that listener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel

internal class TmdbSearchResultForwarder(
    private val request: PSFetchDataRequest
) : (SearchTmdbModel) -> Unit {
    override fun invoke(result: SearchTmdbModel) {
        request.hTmdbSearchListener?.invoke(result)
    }
}
