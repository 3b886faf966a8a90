package mapper

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/** The local user-data row of a cloud favourite; the caller sets connection, playlist and the flag. */
fun DataFavouriteModel.toUserDataManageModel(): UserDataManageModel = UserDataManageModel(
    contentId = contentId,
    contentType = contentType,
    contentUrl = contentUrl,
    episode = episode?.toIntOrNull(),
    favouriteId = favoriteId,
    imdbId = imdb,
    season = season?.toIntOrNull(),
    tmdbId = tmdb,
    profileId = profileId,
    localProfileId = localProfileId,
    playlistId = playlistId,
)
