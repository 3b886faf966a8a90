package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

// A missing result is delivered as an empty list
inline fun deliverRandomMoviesByCategoryId(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>?) {
    // A non-null list passes through unchanged, and only null becomes empty.
    onDbOperation(temp ?: emptyList())
}
