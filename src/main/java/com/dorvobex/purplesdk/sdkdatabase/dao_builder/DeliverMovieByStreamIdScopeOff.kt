/*
 * Invokes the callback once with the given movie; null passes through unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverMovieByStreamIdScopeOff(onDbOperation: (Vod?) -> Unit, temp: Vod?) {
    onDbOperation(temp)
}
