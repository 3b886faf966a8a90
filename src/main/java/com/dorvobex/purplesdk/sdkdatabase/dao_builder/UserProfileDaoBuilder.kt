/*
 * Wraps the profile DAO of PSDatabase in callback-style calls. Each public method starts a
 * coroutine in the injected scope, runs one DAO operation there, and then passes the callback,
 * with any query result, to launchOnMain. The methods share only the scope and database given to
 * the constructor, and they need no call order. Each call gets its own coroutine, and nothing here
 * orders one call's completion against another's.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The suppressed inspection concerns blocking calls inside coroutines; the DAO calls below run
 * directly on whatever dispatcher the scope uses, with no context switch in this class.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class UserProfileDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Update list
     *
     * @param mediaMUserProfileModelList
     * @param onDbOperation
     */
    fun updateList(
        mediaMUserProfileModelList: List<UserProfileModel?>,
        onDbOperation: () -> Unit
    ) {
        // The method returns at once, and the write and callback happen later in this coroutine.
        // If the DAO call throws, the coroutine ends before the callback is reached.
        scope.launch {
            psDatabase.userProfileDao().updateList(mediaMUserProfileModelList)
            // Placed after the DAO call so the callback runs only once the update has returned;
            // every method below follows the same order.
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Update
     *
     * @param mediaMUserProfileModel
     * @param onDbOperation
     */
    fun update(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().updateProfile(mediaMUserProfileModel)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Insert
     *
     * @param mediaMUserProfileModel
     * @param onDbOperation
     */
    fun insert(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().insert(mediaMUserProfileModel)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Delete profiles
     *
     * @param onDbOperation
     */
    fun deleteProfiles(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().deleteProfiles()
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Get profiles
     *
     * @param onDbOperation
     */
    fun getProfiles(onDbOperation: (List<UserProfileModel?>?) -> Unit) {
        scope.launch {
            val userProfileModel = psDatabase.userProfileDao().getProfiles()
            // The fetched list is passed on exactly as returned, so the callback must handle a
            // null list as well as null entries.
            launchOnMain { onDbOperation(userProfileModel) }
        }
    }

    /**
     * Upsert list
     *
     * @param mediaMUserProfileModelList
     * @param onDbOperation
     */
    fun upsertList(
        mediaMUserProfileModelList: List<UserProfileModel?>,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.userProfileDao().upsertList(mediaMUserProfileModelList)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Rename profile
     *
     * @param profileName
     * @param profileId
     * @param uId
     * @param onDbOperation
     */
    fun renameProfile(profileName: String, profileId: String?, uId: Long, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().renameProfile(profileName, profileId, uId)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Set activate profile
     *
     * @param uId
     * @param onDbOperation
     */
    fun setActivateProfile(uId: Long, onDbOperation: () -> Unit) {
        scope.launch {
            // Activation goes through the DAO's resetProfileState with the given uId; which rows
            // change is decided by that query.
            psDatabase.userProfileDao().resetProfileState(uId)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Get activate profile
     *
     * @param onDbOperation
     */
    fun getActivateProfile(onDbOperation: (UserProfileModel?) -> Unit) {
        scope.launch {
            // The callback receives null whenever the DAO returns no active profile.
            val userProfileModel = psDatabase.userProfileDao().getActivateProfile()
            launchOnMain { onDbOperation(userProfileModel) }
        }
    }


}
