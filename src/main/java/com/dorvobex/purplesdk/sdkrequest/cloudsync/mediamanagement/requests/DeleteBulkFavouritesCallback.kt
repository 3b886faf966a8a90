/*
 * Deletes a batch of favourites in the cloud by their ids. invoke serialises the ids with Gson,
 * wraps the JSON as an application/json body and launches ShowResponseLoader on the repository's
 * scope. DeleteBulkFavToCloudCallback receives the outcome together with the same ids.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.remote.ShowResponseLoader
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteBulkFavouritesCallback(
    private val request: PMediaMCloudPlaylistRequest
) : (String, UpdateFavInfoModel) -> Unit {
    override fun invoke(baseUrl: String, updateFavInfoModel: UpdateFavInfoModel) {
        val deleteFavourites = updateFavInfoModel.deleteFavouriteIds
        // The one-entry map serialises as a JSON object, so the ids arrive under the key
        // favorite_ids rather than as a bare value.
        val mapData= mapOf(Pair("favorite_ids",deleteFavourites))
        val gson= Gson()
        val jsonData=gson.toJson(mapData)
        val requestBody = jsonData.toRequestBody("application/json".toMediaType())
        request.pSMediaManagementCloudApiRepository.scope.launch {
            ShowResponseLoader(
                currencyRepository = request.pSMediaManagementCloudApiRepository,
                url = ApiEndpoints.deleteBulkFavoritesUrl(baseUrl),
                model = requestBody,
                callback = DeleteBulkFavToCloudCallback(request,deleteFavourites)
            ).invoke()
        }
    }
}
