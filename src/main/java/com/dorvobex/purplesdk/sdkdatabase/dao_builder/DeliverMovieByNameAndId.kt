/*
 * Passes the movie to the callback as given; null is not replaced.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverMovieByNameAndId(onDbOperation: (Vod?) -> Unit, temp: Vod?) {
    onDbOperation(temp)
}
