/*
 * Describes one favorite item: only content_type is required, content_url defaults to empty, and
 * profile_id is var so it can be set afterwards.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class BulkFavoriteModelRequest(
    val content_type: String,
    val content_id: String? = null,
    val content_url: String = "",
    val episode: Int? = null,//optional
    val imdb: String? = null,
    var profile_id: String? = null,
    val season: Int? = null,//optional
    val tmdb: String? = null
)
