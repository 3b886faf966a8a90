/*
 * Builds a BulkFavouriteRequest from a batch of favourites and posts it to the cloud. invoke maps
 * each entry with ProfileMapper and stamps it with the current user's profile id. It then launches
 * a BulkFavouriteFlow on the repository's coroutine scope, so it returns before the call ends;
 * AddBulkFavToCloudCallback gets the outcome.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import mapper.ProfileMapper
import app.api.ApiEndpoints
import app.remote.BulkFavouriteFlow
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.launch

class AddBulkFavouritesCallback(
    private val request: PMediaMCloudPlaylistRequest
) : (String, UpdateFavInfoModel) -> Unit {
    override fun invoke(baseUrl: String, updateFavInfoModel: UpdateFavInfoModel) {
        // A null entry stays null in the mapped list rather than being dropped. profile_id is null
        // when no user profile is set.
        val bulkFavouriteicon = updateFavInfoModel.favorites.map { model ->
            model?.let { ProfileMapper.toBulkFavoriteModelRequest(it) }?.apply {
                profile_id = request.psData.userProfile?.profileId
            }
        }
        val bulkFavouriteRequest = BulkFavouriteRequest(favorites = bulkFavouriteicon)
        request.pSMediaManagementCloudApiRepository.scope.launch {
            BulkFavouriteFlow(
                currencyRepository = request.pSMediaManagementCloudApiRepository,
                url = ApiEndpoints.addBulkFavoritesUrl(baseUrl),
                model = bulkFavouriteRequest,
                callback = AddBulkFavToCloudCallback(request)
            ).invoke()
        }
    }
}
