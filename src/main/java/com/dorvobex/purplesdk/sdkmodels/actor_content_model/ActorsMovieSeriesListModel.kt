/*
 * Wraps the content list; a missing key yields emptyList, but explicit JSON null stays null.
 */
package com.dorvobex.purplesdk.sdkmodels.actor_content_model

import com.google.gson.annotations.SerializedName

data class ActorsMovieSeriesListModel(
    @SerializedName("content")
    val content: List<ActorShowListContentModel>? = emptyList()
)
