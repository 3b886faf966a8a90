package com.dorvobex.purplesdk.sdkmodels.search_tmdb

import com.google.gson.annotations.SerializedName

/**
 * A TMDB person search answer (api.themoviedb.org/3/search/person): one page of people, each with
 * the titles they are known for.
 */
data class SearchActorTmdbModel(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("results") val results: List<SearchActorResult>? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("total_results") val totalResults: Int? = null
)

data class SearchActorResult(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("known_for") val knownFor: List<SearchTmdbResult>? = null
)
