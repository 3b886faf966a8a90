/*
 * Groups favorite entries with ids to delete; only isAddInVav has no default.
 */
package com.dorvobex.purplesdk.sdkmodels

data class UpdateFavInfoModel(
    val favorites : List<UpdateFavInDetail> = emptyList(),
    val isAddInVav : Boolean,
    val deleteFavouriteIds : List<String> = emptyList()
)
