package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * The profile calls of the media-management requests (PMediaMCloudLoginRequest), as CloudDaoImpl
 * implements them. The three-key updates match rows by profileId and the row's uid (named
 * connectionId by the callers).
 */
interface UserProfileDao {
    suspend fun insertUserProfile(profile: UserProfileModel)
    suspend fun selectUserProfilesByUserId(userId: String?): List<UserProfileModel>
    /** Writes name, pins and image of the row with the model's profileId. */
    suspend fun updateUserProfile(profile: UserProfileModel)
    suspend fun updateUserProfileImageUrl(profileImageUrl: String, profileId: String, connectionId: Long)
    suspend fun updateUserProfilePin(pin: String, profileId: String, connectionId: Long)
    suspend fun updateUserProfileParentalPin(parentalPin: String, profileId: String, connectionId: Long)
    suspend fun updateUserProfileName(profileName: String, profileId: String, connectionId: Long)
}
