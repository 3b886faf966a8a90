/*
 * Describes one favorite entry; only content_type is required, and content_url defaults to empty
 * rather than null.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

data class UpdateFavInDetail(
    val content_type : PSContentType,
    val content_id : String? = null,
    val content_url : String = "",
    val episode : Int? = null,
    val imdb : String? = null,
    val season : Int? = null,
    val tmdb : String? = null
)
