/*
 * Passes the VodModel list it receives to the request's actors listener, and does nothing when
 * that listener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

class ActorsVodResultHandler(private val request: PSFetchDataRequest)
    : (ArrayList<VodModel>) -> Unit {
    override fun invoke(tmdbVideosModel: ArrayList<VodModel>) {
        request.hActorsVodListener?.invoke(tmdbVideosModel)
    }
}
