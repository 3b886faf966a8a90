/*
 * Maps one entry of an actor's content list from JSON via Gson, with keys set by @SerializedName;
 * entries sit in ActorsMovieSeriesListModel.content and nest mkv and mp4 links in
 * ContentLinksModel.
 */
package com.dorvobex.purplesdk.sdkmodels.actor_content_model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so any JSON key that is absent decodes as null.
 */
data class ActorShowListContentModel(

    @SerializedName("added")
    val added: String?,

    @SerializedName("categories")
    val categories: List<Int>?,

    @SerializedName("genre")
    val genre: String?,

    @SerializedName("is_adult")
    val isAdult: Int?,

    @SerializedName("links")
    val links: ContentLinksModel?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("num")
    val num: Int?,

    @SerializedName("rating")
    val rating: String?,

    @SerializedName("rating_5based")
    val rating5based: Double?,

    @SerializedName("stream_icon")
    val streamIcon: String?,

    @SerializedName("stream_id")
    val streamId: String?,

    @SerializedName("stream_type")
    val streamType: String?,

    @SerializedName("tmdb_id")
    val tmdbId: Int?,

    @SerializedName("series_id")
    val seriesId: String?,
)
