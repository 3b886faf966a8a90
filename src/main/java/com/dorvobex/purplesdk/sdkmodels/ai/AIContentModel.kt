/*
 * Holds one content item's descriptive fields (titles, images, ratings, cast, links and flags) as
 * mutable, nullable properties, with no behavior of its own.
 */
package com.dorvobex.purplesdk.sdkmodels.ai

/**
 * Only providers has a default, an empty list, so every other argument must be supplied, though
 * each may be null; as a data class, equals, hashCode, copy and toString cover all these
 * properties.
 */
data class AIContentModel(
    var app_url: String?,
    var backdrop_image: String?,
    var background_color: String?,
    var cast: String?,
    var certification_us: String?,
    var countries_str: String?,
    var director: String?,
    var genre_names: String?,
    var genre_str: String?,
    var highlight_text: String?,
    var id: String?,
    var image: String?,
    var imdb_id: String?,
    var imdb_rating: String?,
    var is_free: String?,
    var is_like: Boolean?,
    var is_now_playing: String?,
    var is_streamed: String?,
    var like_url: String?,
    var origin_title: String?,
    var original_image: String?,
    var original_title: String?,
    var overview: String?,
    var poster_path: String?,
    var providers: List<String>? = emptyList(),
    var release_date: String?,
    var runtime: String?,
    var series_id: String?,
    var sub_title: String?,
    var thumbnail_image: String?,
    var ticketing_url: String?,
    var title: String?,
    var trailer_image: String?,
    var trailer_video: String?,
    var url: String?,
    var url_dev: String?,
    var vertical: String?,
    var vote_average: String?
)
