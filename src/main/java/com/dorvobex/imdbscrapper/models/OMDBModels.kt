package com.dorvobex.imdbscrapper.models

import com.google.gson.annotations.SerializedName

/** An OMDB movie record, as OMDB names its keys. */
data class OMDBMovie(
    var Actors: String? = null, var Awards: String? = null, var BoxOffice: String? = null,
    var Country: String? = null, var Director: String? = null, var DVD: String? = null,
    var Genre: String? = null, @SerializedName("imdbID") var ImdbID: String? = null,
    @SerializedName("imdbRating") var ImdbRating: String? = null,
    @SerializedName("imdbVotes") var ImdbVotes: String? = null, var Language: String? = null,
    var Metascore: String? = null, var Plot: String? = null, var Poster: String? = null,
    var Production: String? = null, var Rated: String? = null, var Released: String? = null,
    var Runtime: String? = null, var Title: String? = null, var Type: String? = null,
    var Website: String? = null, var Writer: String? = null, var Year: String? = null
)

/** An OMDB episode record, as OMDB names its keys. */
data class OMDBEpisode(
    var Actors: String? = null, var Awards: String? = null, var Country: String? = null,
    var Director: String? = null, var Episode: String? = null, var Genre: String? = null,
    @SerializedName("imdbID") var ImdbID: String? = null,
    @SerializedName("imdbRating") var ImdbRating: String? = null,
    @SerializedName("imdbVotes") var ImdbVotes: String? = null, var Language: String? = null,
    var Plot: String? = null, var Poster: String? = null, var Rated: String? = null,
    var Released: String? = null, var Runtime: String? = null, var Season: String? = null,
    var Title: String? = null, var Type: String? = null, var Writer: String? = null,
    var Year: String? = null
)
