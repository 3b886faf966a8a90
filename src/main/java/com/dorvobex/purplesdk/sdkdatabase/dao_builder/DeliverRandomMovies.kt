package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

// A missing result is delivered as an empty list
inline fun deliverRandomMovies(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>?) {
    // The callback's list type is non-null, so null must be replaced here.
    onDbOperation(temp ?: emptyList())
}
