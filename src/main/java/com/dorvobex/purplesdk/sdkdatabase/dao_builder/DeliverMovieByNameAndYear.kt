/*
 * Forwards the nullable movie to the callback without any check or change.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverMovieByNameAndYear(onDbOperation: (Vod?) -> Unit, temp: Vod?){
    onDbOperation(temp)
}
