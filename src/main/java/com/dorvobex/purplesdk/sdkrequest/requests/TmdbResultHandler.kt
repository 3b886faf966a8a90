/*
 * Passes the TmdbModel it receives to the request's TMDB listener, doing nothing when it is null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel

class TmdbResultHandler(private val request: PSFetchDataRequest) : (TmdbModel) -> Unit {
    override fun invoke(tmdbModel: TmdbModel) {
        request.hTmdbListener?.invoke(tmdbModel)
    }
}
