package com.dorvobex.imdbscrapper.models

/** A movie row of the scrapers' backend search. */
data class SearchMovieModel(var id: Int? = null, var title: String? = null, var imdb_id: String? = null)

/** A series row of the scrapers' backend search. */
data class SearchSeriesModel(var id: Int? = null, var title: String? = null, var imdb_id: String? = null)
