/*
 * Loads VOD or series items for a fetch request after a one-stream login. It parses the given
 * response on the auth data manager's coroutine scope. Each result goes to the matching handler,
 * which is tied to the same request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.LoadVodModelsTask
import app.playlist.SeriesLoader
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.launch

class RouteStreamTypeAction(private val builder: PSConfigurations, private val request: PSFetchDataRequest, private val response: String) :
    (PSLoginType, PSStreamType) -> Unit {
    override fun invoke(loginType: PSLoginType, streamType: PSStreamType) {
        // Only the ONESTREAM login type does any work. Every other login type returns without
        // effect.
        if (loginType == PSLoginType.ONESTREAM) {
            // The branch is chosen from builder.streamType. VOD and SERIES launch loaders, and any
            // other stream type does nothing.
            when (builder.streamType) {
                PSStreamType.VOD -> {
                    val manager = request.psAuthData

                    // The task's result is cast to ArrayList<VodModel> before it reaches
                    // ActorsVodResultHandler.
                    manager.scope.launch { LoadVodModelsTask(manager, loginType, response) { ActorsVodResultHandler(request)(it as ArrayList<VodModel>) }.run() }
                }
                PSStreamType.SERIES -> {
                    val manager = request.psAuthData

                    // A null series result never reaches ActorsSeriesCallback.
                    manager.scope.launch { SeriesLoader(manager, loginType, response) { it?.let(ActorsSeriesCallback(request)) }.load() }
                }
                else -> {
                }
            }
        }
    }
}
