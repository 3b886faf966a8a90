/*
 * Calls the callback once with the movie, which may be null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverMovieByStreamId(onDbOperation: (Vod?) -> Unit, temp: Vod?) {
    onDbOperation(temp)
}
