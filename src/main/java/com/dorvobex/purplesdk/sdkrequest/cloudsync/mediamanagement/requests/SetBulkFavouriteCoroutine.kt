package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel

/**
 * Stores a list of favourites for the current user.
 */
class SetBulkFavouriteCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourites: List<DataFavouriteModel>
) {
    suspend operator fun invoke() {
        // The list is passed on unchanged; an empty list is forwarded too.
        request.setBulkFavDataUserFavouriteList(favourites)
    }
}
