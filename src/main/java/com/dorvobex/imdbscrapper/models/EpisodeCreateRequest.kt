/*
 * Collects an episode's details as nullable, mutable properties that all default to null, so a
 * caller can set only the fields it has and leave the rest unset.
 */
package com.dorvobex.imdbscrapper.models

/**
 * Every property is a String except series_id, which is an Int; the names keep snake_case as
 * written.
 */
data class EpisodeCreateRequest(
    var actors: String? = null,
    var awards: String? = null,
    var country: String? = null,
    var director: String? = null,
    var episode_number: String? = null,
    var genre: String? = null,
    var imdb_id: String? = null,
    var imdb_rating: String? = null,
    var imdb_votes: String? = null,
    var language: String? = null,
    var plot: String? = null,
    var poster_url: String? = null,
    var rated: String? = null,
    var released: String? = null,
    var runtime: String? = null,
    var season_number: String? = null,
    var series_id: Int? = null,
    var title: String? = null,
    var tmdb_id: String? = null,
    var type: String? = null,
    var writer: String? = null,
    var year: String? = null
)
