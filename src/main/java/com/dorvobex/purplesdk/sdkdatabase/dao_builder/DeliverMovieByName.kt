/*
 * Passes the movie to the callback unchanged, including null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverMovieByName(onDbOperation: (Vod?) -> Unit, temp: Vod?) {
    onDbOperation(temp)
}
