package com.dorvobex.purplesdk.sdkmodels.search_tmdb

import com.google.gson.annotations.SerializedName

/**
 * A TMDB title search answer (api.themoviedb.org/3/search/{movie|tv}): one page of results.
 */
data class SearchTmdbModel(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("results") val results: List<SearchTmdbResult>? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("total_results") val totalResults: Int? = null
)

/** One found title: movies carry title and release_date, series name and first_air_date. */
data class SearchTmdbResult(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null
)
