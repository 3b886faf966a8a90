package com.dorvobex.purplesdk.sdkmodels

/**
 * One playable link of a OneStream movie or episode: the quality label and its URL.
 */
data class OSLinkMovieSeriesModel(
    var quality: String? = null,
    var link: String? = null
)
