/*
 * Wraps a batch of favorite items; the list itself may be null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class BulkFavouriteRequest(val favorites:List<BulkFavoriteModelRequest>?)
