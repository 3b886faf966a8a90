/*
 * Passes the OMDB search result to the request's OMDB search listener, doing nothing when it is
 * null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel

class OmdbSearchResultHandler(private val request: PSFetchDataRequest)
    : (SearchOMDBModel) -> Unit {
    override fun invoke(omdb: SearchOMDBModel) {
        request.hOmdbSearchListener?.invoke(omdb)
    }
}
