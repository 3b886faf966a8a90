/*
 * Brings the stored user profiles into line with a given list and returns the stored table
 * afterwards. It reads every UserProfileModel row, then updates each requested profile that
 * matches a stored one by _id and inserts the rest. After that it deletes stored profiles matched
 * by neither _id nor profileId, then reads the table again. Each write runs through CoroutinesRoom
 * as its own transaction, with no outer one, so a failure midway leaves the earlier writes in
 * place.
 */
package app.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

object UserProfileSync {
    @JvmStatic
    suspend fun syncUserProfiles(dao: QueryMarker, profiles: List<UserProfileModel>?): List<UserProfileModel> {
        // Keyed by _id, so when two entries share an _id only the last is kept. A null list
        // becomes empty: nothing is written, and every stored profile with a non-empty _id and
        // profileId is deleted.
        val requestedProfilesMap = profiles?.associateBy { it._id } ?: emptyMap()
        // Throws ClassCastException for any other QueryMarker implementation.
        val daoImpl = dao as CloudDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0)
        val signal = createCancellationSignal()
        val existingProfiles: List<UserProfileModel>? =
            CoroutinesRoom.execute(daoImpl.database, false, signal, UserProfileListQuery(daoImpl, query))

        for (profile in requestedProfilesMap.values) {
            // Linear search for each requested profile; if the first read returned null, every
            // requested profile takes the insert branch.
            val existingUser = existingProfiles?.find { it._id == profile._id }
            if (existingUser != null) {
                // copy keeps the stored row's unlisted fields, uid among them, and replaces only
                // the listed ones; both count objects are rebuilt as new MediaMCounts from the
                // request.
                CoroutinesRoom.execute(
                    daoImpl.database, true,
                    UserProfileInserter(
                        daoImpl,
                        existingUser.copy(
                            connectionId = profile.connectionId,
                            lastUsed = profile.lastUsed,
                            parentalPin = profile.parentalPin,
                            pin = profile.pin,
                            playlistId = profile.playlistId,
                            profileId = profile.profileId,
                            profileImage = profile.profileImage,
                            profileName = profile.profileName,
                            userId = profile.userId,
                            favorite_ = MediaMCounts(profile.favorite_.liveTv, profile.favorite_.movie, profile.favorite_.show),
                            history_ = MediaMCounts(profile.history_.liveTv, profile.history_.movie, profile.history_.show)
                        )
                    )
                )
            } else {
                CoroutinesRoom.execute(
                    daoImpl.database, true,
                    UserProfileInsertCallable(
                        daoImpl,
                        UserProfileModel(
                            _id = profile._id,
                            connectionId = profile.connectionId,
                            lastUsed = profile.lastUsed,
                            parentalPin = profile.parentalPin,
                            pin = profile.pin,
                            playlistId = profile.playlistId,
                            profileId = profile.profileId,
                            profileImage = profile.profileImage,
                            profileName = profile.profileName,
                            userId = profile.userId,
                            favorite_ = MediaMCounts(profile.favorite_.liveTv, profile.favorite_.movie, profile.favorite_.show),
                            history_ = MediaMCounts(profile.history_.liveTv, profile.history_.movie, profile.history_.show)
                        )
                    )
                )
            }
        }

        // Delete stored profiles whose id and profile id are both absent from the given list
        val requestedIds = requestedProfilesMap.keys
        // Rows with an empty _id or a null or empty profileId are never deleted, and a stored
        // profile is kept if its profileId string equals any requested _id. Deletion keys on uid
        // and profileId, not on _id.
        existingProfiles?.filter {
            !requestedIds.contains(it._id) &&
            !requestedIds.contains(it.profileId.toString()) &&
            it._id.isNotEmpty() &&
            it.profileId.isNullOrEmpty().not()
        }?.forEach { staleProfile ->
            daoImpl.deleteProfileByKey(staleProfile.uid, staleProfile.profileId)
        }

        // A second query object is acquired rather than reusing the first; the returned list shows
        // the inserts, updates and deletions above.
        val finalQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0)
        val finalSignal = createCancellationSignal()
        return CoroutinesRoom.execute(daoImpl.database, false, finalSignal, UserProfileListQuery(daoImpl, finalQuery))
    }
}
