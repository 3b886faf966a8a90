package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/**
 * TMDB's answer to a person search (ActorSearchFlow). Handed on whole to the fetch request's
 * actor-search listener; no caller reads a field of it.
 */
class SearchActorTmdbModel
