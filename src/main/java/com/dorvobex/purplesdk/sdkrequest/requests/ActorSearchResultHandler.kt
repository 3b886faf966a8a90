/*
 * Forwards an actor search result to the fetch request's actor-search listener, and drops it when
 * no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel

internal class ActorSearchResultHandler(private val fetchRequest: PSFetchDataRequest) : (SearchActorTmdbModel) -> Unit {
    override fun invoke(model: SearchActorTmdbModel) {
        fetchRequest.hTmdbActorSearchListener?.invoke(model)
    }
}
