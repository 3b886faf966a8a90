/*
 * Lists the eight request kinds the SDK distinguishes, from login and data fetch to metadata and
 * actor searches.
 */
package com.dorvobex.purplesdk.sdkrequest

/*
* Request types
* */
enum class PSRequestType {
    LOGIN,
    FETCH_DATA,
    GET_DESCRIPTION,
    GET_TMDB_INFO,
    SEARCH_TMDB,
    SEARCH_OMDB,
    TMDB_ACTOR_SEARCH,
    ACTORS_MOVIES_AND_SERIES
}
