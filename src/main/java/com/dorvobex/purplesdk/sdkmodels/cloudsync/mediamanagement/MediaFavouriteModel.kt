/*
 * Holds one favourite media entry tied to a profile, with optional content, season, episode and
 * external id fields.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * Every property has a default and is mutable, so an instance can be created empty and filled in
 * later.
 */
data class MediaFavouriteModel(
     var _id: String = "",
     var content_id: String? = null,
     var content_type: String? = null,
     var content_url: String? = null,
     var episode: String? = null,
     var favorite_id: String? = null,
     var imdb: String? = null,
     var profile_id: String? = null,
     var season: String? = null,
     var tmdb: String? = null
)
