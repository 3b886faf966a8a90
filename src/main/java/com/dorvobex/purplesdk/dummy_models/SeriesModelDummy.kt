package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A series as the panel's get_series sends it. Like VodModelDummy, every field is Any? defaulting to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SeriesModelDummy(
    @JsonProperty("category_id")
    var category_id: Any? = null,
    @JsonProperty("categories")
    var categories: Any? = null,
    @JsonProperty("num")
    var num: Any? = null,
    @JsonProperty("name")
    var name: Any? = null,
    @JsonProperty("title")
    var title: Any? = null,
    @JsonProperty("stream_type")
    var stream_type: Any? = null,
    @JsonProperty("series_id")
    var series_id: Any? = null,
    @JsonProperty("cover")
    var cover: Any? = null,
    @JsonProperty("plot")
    var plot: Any? = null,
    @JsonProperty("cast")
    var cast: Any? = null,
    @JsonProperty("director")
    var director: Any? = null,
    @JsonProperty("genre")
    var genre: Any? = null,
    @JsonProperty("releaseDate")
    var releaseDate: Any? = null,
    @JsonProperty("release_date")
    var release_date: Any? = null,
    @JsonProperty("last_modified")
    var last_modified: Any? = null,
    @JsonProperty("year")
    var year: Any? = null,
    @JsonProperty("rating")
    var rating: Any? = null,
    @JsonProperty("rating_5based")
    var rating_5based: Any? = null,
    @JsonProperty("backdrop_path")
    var backdrop_path: Any? = null,
    @JsonProperty("youtube_trailer")
    var youtube_trailer: Any? = null,
    @JsonProperty("episode_run_time")
    var episode_run_time: Any? = null,
    @JsonProperty("userAgent")
    var userAgent: Any? = null,
    @JsonProperty("tmdb_id")
    var tmdb_id: Any? = null
)
