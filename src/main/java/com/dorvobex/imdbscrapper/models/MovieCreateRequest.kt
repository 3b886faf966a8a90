package com.dorvobex.imdbscrapper.models

/** The body of the backend's movie create/update calls; unset fields are left out of the JSON. */
data class MovieCreateRequest(
    var actors: String? = null,
    var awards: String? = null,
    var box_office: String? = null,
    var country: String? = null,
    var director: String? = null,
    var dvd: String? = null,
    var genre: String? = null,
    var imdb_id: String? = null,
    var imdb_rating: String? = null,
    var imdb_votes: String? = null,
    var language: String? = null,
    var metascore: String? = null,
    var plot: String? = null,
    var poster: String? = null,
    var production: String? = null,
    var rated: String? = null,
    var released: String? = null,
    var runtime: String? = null,
    var title: String? = null,
    var original_title: String? = null,
    var type: String? = null,
    var website: String? = null,
    var writer: String? = null,
    var year: String? = null
)
