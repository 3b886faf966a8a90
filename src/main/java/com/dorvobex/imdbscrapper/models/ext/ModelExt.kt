/*
 * Maps OMDB response objects into the create-request models and turns those requests into JSON
 * strings with Gson. Mapping and serialization are separate steps, and the serializers run on the
 * request models, not on the OMDB objects. The episode mapper gets its series id from the caller;
 * the movie mapper uses only the OMDB object's own fields.
 */
package com.dorvobex.imdbscrapper.models.ext

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie

/**
 * Copies each OMDB field into its matching request field one to one. seriesId passes through
 * unchanged, so a null argument leaves series_id null.
 */
fun OMDBEpisode.toEpisodeCreateRequest(seriesId: Int?): EpisodeCreateRequest {
    return EpisodeCreateRequest(
        actors = Actors,
        awards = Awards,
        country = Country,
        director = Director,
        episode_number = Episode,
        genre = Genre,
        imdb_id = ImdbID,
        imdb_rating = ImdbRating,
        imdb_votes = ImdbVotes,
        language = Language,
        plot = Plot,
        poster_url = Poster,
        rated = Rated,
        released = Released,
        runtime = Runtime,
        season_number = Season,
        series_id = seriesId,
        title = Title,
        type = Type,
        writer = Writer,
        year = Year
    )
}

/**
 * A positional null may follow named arguments only while each named argument sits in its declared
 * position, so reordering the named arguments above it would stop this compiling.
 */
fun OMDBMovie.toMovieCreateRequest(): MovieCreateRequest {
    return MovieCreateRequest(
        actors = Actors,
        awards = Awards,
        box_office = BoxOffice,
        country = Country,
        director = Director,
        dvd = DVD,
        genre = Genre,
        imdb_id = ImdbID,
        imdb_rating = ImdbRating,
        imdb_votes = ImdbVotes,
        language = Language,
        metascore = Metascore,
        plot = Plot,
        poster = Poster,
        production = Production,
        rated = Rated,
        released = Released,
        runtime = Runtime,
        title = Title,
        // The parameter between title and type is passed explicitly as null
        null,
        type = Type,
        website = Website,
        writer = Writer,
        year = Year
    )
}

/**
 * A default Gson instance leaves null properties out of the output, so unset request fields are
 * absent from the JSON string rather than written as null.
 */
fun EpisodeCreateRequest.toCreateEpisodeRequestBody(): String =
    Gson().toJson(this)


fun MovieCreateRequest.toCreateMovieRequestBody(): String =
    Gson().toJson(this)
