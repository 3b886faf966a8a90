/*
 * Gson maps a TMDB movie or tv detail answer onto TmdbModel, with the appended credits nested as
 * Credits holding Person lists and the videos as Videos holding Video lists. Every field is
 * nullable with a null default, so a key missing from the answer leaves null instead of failing
 * the parse.
 */
package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName

/**
 * A TMDB movie or tv answer (api.themoviedb.org/3/{movie|tv}/{id}, with videos, images and
 * credits appended). Movies carry title and release_date, series name and first_air_date.
 */
data class TmdbModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("credits") val credits: Credits? = null,
    @SerializedName("videos") val videos: Videos? = null
)

/**
 * Cast and crew share Person: cast entries fill character, crew entries fill job, and the other of
 * the two stays null.
 */
data class Credits(
    @SerializedName("cast") val cast: List<Person>? = null,
    @SerializedName("crew") val crew: List<Person>? = null
)

data class Person(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("character") val character: String? = null,
    @SerializedName("job") val job: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null
)

/**
 * Each Video names its hosting site and its key there; type tells trailers apart from other clips.
 */
data class Videos(
    @SerializedName("results") val results: List<Video>? = null
)

data class Video(
    @SerializedName("key") val key: String? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null
)
