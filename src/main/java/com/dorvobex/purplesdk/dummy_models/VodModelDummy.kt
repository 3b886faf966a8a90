/*
 * Holds one video-on-demand entry read from JSON by Jackson, with each JSON key bound through
 * @JsonProperty to an untyped nullable property, so a key may carry a string, number, object or
 * array and a missing key leaves its property null.
 */
package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not listed below are skipped instead of making Jackson throw, and because every parameter
 * has a default, Kotlin also generates a no-argument constructor for the mapper.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VodModelDummy(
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
    @JsonProperty("stream_id")
    var stream_id: Any? = null,
    @JsonProperty("tmdb_id")
    var tmdb_id: Any? = null,
    @JsonProperty("stream_icon")
    var stream_icon: Any? = null,
    @JsonProperty("rating")
    var rating: Any? = null,
    @JsonProperty("rating_5based")
    var rating_5based: Any? = null,
    @JsonProperty("added")
    var added: Any? = null,
    @JsonProperty("year")
    var year: Any? = null,
    @JsonProperty("custom_sid")
    var custom_sid: Any? = null,
    @JsonProperty("container_extension")
    var container_extension: Any? = null,
    @JsonProperty("direct_source")
    var direct_source: Any? = null,
    @JsonProperty("userAgent")
    var userAgent: Any? = null,
    @JsonProperty("is_adult")
    var is_adult: Any? =null,
    @JsonProperty("genre")
    var genre: Any? = null,
    @JsonProperty("release_date")
    var release_date: Any? = null
)
