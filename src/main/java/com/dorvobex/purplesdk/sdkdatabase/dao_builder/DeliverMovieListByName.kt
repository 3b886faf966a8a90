package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

// Deliver a list of movies
inline fun deliverMovieListByName(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>) {
    // The list is passed as given, so an empty list arrives empty.
    onDbOperation(temp)
}
