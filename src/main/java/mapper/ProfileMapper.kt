package mapper

import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * Turns the media backend's profile answers into the local profile rows.
 */
object ProfileMapper {

    /** One entry of the profile list: the profile with its favourite and history counts. */
    @JvmStatic
    fun mapProfile(model: AllProfilesModel): UserProfileModel {
        val p = model.profile
        val fav = model.favorite_counts
        val hist = model.history_counts
        return UserProfileModel(
            _id = p?._id.orEmpty(),
            lastUsed = p?.last_used,
            parentalPin = p?.parental_pin,
            pin = p?.pin,
            playlistId = p?.playlist_id,
            profileId = p?.profile_id,
            profileImage = p?.profile_image,
            profileName = p?.profile_name,
            userId = p?.user_id,
            favorite_ = MediaMCounts(fav?.live_tv ?: 0, fav?.movie ?: 0, fav?.show ?: 0),
            history_ = MediaMCounts(hist?.live_tv ?: 0, hist?.movie ?: 0, hist?.show ?: 0),
            deviceId = p?.deviceId
        )
    }

    /** A parental control of the cloud as the local user-data row (its category is the content). */
    @JvmStatic
    fun toUserDataManageModel(model: ParentalControlModel): UserDataManageModel = UserDataManageModel(
        contentId = model.content_id, contentType = model.content_type, contentUrl = model.content_url,
        categoryId = model.category_id, categoryTitle = model.category_title, controlId = model.control_id,
        profileId = model.profile_id, lock = model.lock ?: false, hide = model.hide ?: false
    )
}
