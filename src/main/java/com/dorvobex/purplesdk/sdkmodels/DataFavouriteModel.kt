package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One favourite as the media backend answers an add (FavouriteResponseCollector2) or a bulk add
 * (FavouriteResponseCollector), and as the favourite requests build it for the local store
 * (mapper.toUserDataManageModel). localProfileId is local only.
 */
data class DataFavouriteModel(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("favorite_id") var favoriteId: String? = null,
    @SerializedName("content_id") var contentId: String? = null,
    @SerializedName("content_type") var contentType: String? = null,
    @SerializedName("content_url") var contentUrl: String? = null,
    @SerializedName("episode") var episode: String? = null,
    @SerializedName("season") var season: String? = null,
    @SerializedName("imdb") var imdb: String? = null,
    @SerializedName("tmdb") var tmdb: String? = null,
    @SerializedName("playlist_id") var playlistId: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    var localProfileId: Long = 0,
) : Serializable {
    /** The message reported with ADDED_TO_FAVOURITE. */
    fun toMessageFromFav(): String = "Added to favourites"
}
