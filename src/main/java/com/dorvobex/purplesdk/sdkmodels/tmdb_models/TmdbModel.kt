package com.dorvobex.purplesdk.sdkmodels.tmdb_models

/**
 * TMDB's answer for one movie or series (FetchTmdbModel, with videos, images and credits appended).
 * Handed on whole to the fetch request's TMDB listener; no caller reads a field of it.
 */
class TmdbModel
