package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/**
 * TMDB's answer to a title search (SearchTmdbFlow). Handed on whole to the fetch request's search
 * listener; no caller reads a field of it.
 */
class SearchTmdbModel
