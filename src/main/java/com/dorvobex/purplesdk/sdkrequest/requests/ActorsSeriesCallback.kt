/*
 * Forwards a loaded series list to the fetch request's actors-series listener; if no listener is
 * registered, the list is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal class ActorsSeriesCallback(
    private val psFetchDataRequest: PSFetchDataRequest,
) : (ArrayList<SeriesModel>) -> Unit {

    override fun invoke(list: ArrayList<SeriesModel>) {
        psFetchDataRequest.hActorsSeriesListener?.invoke(list)
    }
}
