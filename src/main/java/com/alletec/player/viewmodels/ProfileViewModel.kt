/*
 * Holds the profile screens' state and sends profile create, edit, delete, pin and avatar requests
 * through SDK builder calls, each ending in execute() with a success and an error callback. Most
 * results go into a LiveData typed as Any, so an observer gets either the success payload or a
 * PSCloudError and must check the type. editProfile is the one multi-step path: it chains the
 * private name, pin, image and parental-pin steps through callbacks, so each request starts only
 * after the previous one has answered.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * Holds either the filtered profile list or a PSCloudError; a success whose response is not a
     * List leaves the previous value in place.
     */
    private val profiles: MutableLiveData<Any> = MutableLiveData()
    val profilesLiveData: LiveData<Any> =profiles

    private val addProfileResult : MutableLiveData<Any> = MutableLiveData()
    val addProfileLiveData:LiveData<Any> = addProfileResult

    private val editProfileResult : MutableLiveData<Any> = MutableLiveData()
    val editProfileLiveData:LiveData<Any> = editProfileResult

    private val deleteProfileResult : MutableLiveData<Any> = MutableLiveData()
    val deleteProfileLiveData:LiveData<Any> = deleteProfileResult

    /**
     * Receives the avatar categories or a PSCloudError; both are posted, so these callbacks may
     * run on any thread.
     */
    private val profileListLiveAvatar: MutableLiveData<Any> = MutableLiveData()
    val avatarListLiveData:LiveData<Any> = profileListLiveAvatar

    private val parentalPinEditResult : MutableLiveData<Any> = MutableLiveData()
    val parentalPinLiveData:LiveData<Any> = parentalPinEditResult

    
    /**
     * Publishes the SDK's success payload or error through addProfileLiveData with setValue; the
     * SDK's id argument is ignored.
     */
    fun addProfile(
        name: String,
        uid: String?,
        profileImage: String?,
        profilePin: String?,
        parentalPin: String?,
        crId: String?
    )
    {
        PurpleSDK.createProfileMMUser()
            .setRequiredParams(uid,name,profileImage,profilePin,parentalPin,crId)
            .onSuccessResponse { id, any -> addProfileResult.value = any }
            .onErrorResponse { pscloudError -> addProfileResult.value = pscloudError }
            .execute()
    }


    /**
     * Publishes its outcome on parentalPinLiveData, unlike the private updateParentalPin step,
     * which only signals the edit chain.
     */
    fun changeParentalPin(
        parentalPin: String?,
        uid: String?,
        profileId: Long
    )
    {
        PurpleSDK.changeProfileParentalPinMMUser()
            .setRequiredParams(uid, parentalPin, profileId)
            .onSuccessResponse { id, any -> parentalPinEditResult.value = any }
            .onErrorResponse { pscloudError -> parentalPinEditResult.value = pscloudError }
            .execute()
    }


    fun deleteProfile(
        profileId: Long,
        uid: String?
    ) {
        PurpleSDK.deleteProfileMMUser()
            .setRequiredParams(uid, profileId)
            .onSuccessResponse { id, any -> deleteProfileResult.value = any }
            .onErrorResponse { pscloudError -> deleteProfileResult.value = pscloudError }
            .execute()
    }


    /**
     * Steps run in the order name, pin, image, parental pin. A failed step still calls its
     * continuation, so later steps run and the final result is set even when some requests failed.
     * Default arguments are compared like any other value, so a default that differs from the
     * stored field still sends a change request. The returned Job completes when the coroutine
     * body returns, which need not wait for SDK callbacks that arrive later.
     */
    fun editProfile(
        mediaMUserProfileModel: UserProfileModel,
        profileName: String,
        pin: String = "",
        profileImage: String = "",
        parentalPin: String = ""
    ): Job {
        // Launched on the main dispatcher, so the first comparison and request start from the main
        // thread.
        return viewModelScope.launch(Dispatchers.Main) {
            updateProfileName(mediaMUserProfileModel, profileName) {
                updateProfilePin(mediaMUserProfileModel, pin) {
                    updateProfileImage(mediaMUserProfileModel, profileImage) {
                        updateParentalPin(mediaMUserProfileModel, parentalPin) {
                            // Set exactly once per edit, after the parental pin step has called
                            // back (on the SDK's database thread, hence posted).
                            editProfileResult.postValue("")
                        }
                    }
                }
            }
        }
    }


    /**
     * The base URL comes from a JVM system property, falling back to a built-in default, with a
     * fixed path appended. A success response that is not an AvatarListModel posts nothing.
     */
    fun loadAvatarList(appData: AppPreferences) {

        val profileAvatarUrl = System.getProperty("iptv.avatars.url", "https://avatars.example") + "/raw/avatar-list"


        PurpleSDK.getAllAvatarList(profileAvatarUrl)
            .onSuccessResponse { id, response ->
                if (response is AvatarListModel) {
                    profileListLiveAvatar.postValue(response.categories)
                }

            }
            .onErrorResponse { pscloudError -> profileListLiveAvatar.postValue(pscloudError) }
            .execute()
    }

    /**
     * On success the list elements are filtered to UserProfileModel, so a response of three
     * entries with one foreign object publishes two profiles.
     */
    fun getAllProfiles(from: Int = 0) {

        hideLoading()
        PurpleSDK.getAllProfilesMMUser().onSuccessResponse { taskID, response ->
            hideLoading()
            if (response is List<*>) {
                profiles.value = response.filterIsInstance<UserProfileModel>()
            }

        }.onErrorResponse { pSCloudError: PSCloudError ->
            hideLoading()
            // An error replaces any earlier list in the same LiveData, so observers lose the last
            // good list until the next success.
            profiles.value=pSCloudError
        }.execute()
    }


    /**
     * This rule applies to each of the four edit steps: if the new value equals the model's
     * current one by ==, so two nulls also count as equal, the continuation runs at once with no
     * request. Otherwise it runs from the SDK's success or error callback.
     */
    private fun updateParentalPin(
        mediaMUserProfileModel: UserProfileModel,
        profileParentalPin: String?,
        AlreadyUpdated: () -> Unit
    ) {
        if (mediaMUserProfileModel.parentalPin == profileParentalPin) {

            // Im Direct Update Done / No need to Update
            AlreadyUpdated.invoke()
        } else {
            PurpleSDK.changeProfileParentalPinMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    profileParentalPin,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { id, response ->
                    // Im Updates
                    AlreadyUpdated.invoke()
                }
                .onErrorResponse {
                    // Continue even if the update fails
                    AlreadyUpdated.invoke()
                }
                .execute()

        }
    }

    /**
     * Unlike the other steps this one is public and takes a non-null pin, so a model whose pin is
     * null always differs and sends a change request.
     */
    fun updateProfilePin(
        mediaMUserProfileModel: UserProfileModel,
        profilePin: String,
        profilePinUpdated: () -> Unit
    ) {

        if (mediaMUserProfileModel.pin == profilePin) {
            profilePinUpdated.invoke()
        } else {
            PurpleSDK.changeProfilePinMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    profilePin,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { id, response ->
                    // UserProfile Updates on successfully
                    profilePinUpdated.invoke()
                }
                .onErrorResponse {
                    // Continue even if the update fails
                    profilePinUpdated.invoke()
                }
                .execute()

        }
    }


    /**
     * Logs which branch ran under the PROFILE_EDIT tag. This step never writes to the model, so
     * the caller's UserProfileModel keeps the old name after a successful rename.
     */
    private fun updateProfileName(
        mediaMUserProfileModel: UserProfileModel,
        profileName: String?,
        profileNameUpdated: () -> Unit
    ) {

        val profileNameCurrent = mediaMUserProfileModel.profileName
        if (profileNameCurrent == profileName) {
            // In Direct ProfileName Update

            Logger.d("PROFILE_EDIT", " updateProfileName Direct")
            profileNameUpdated.invoke()

        } else {

            PurpleSDK.renameProfileMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    profileName,
                    mediaMUserProfileModel.uid
                )

                .onSuccessResponse { id, response ->

                    // Im Updates & Success
                    Logger.d("PROFILE_EDIT", "UpdateProfileName Success")
                    profileNameUpdated.invoke()
                }
                .onErrorResponse {
                    // Continue even if the update fails

                    Logger.d("PROFILE_EDIT", "UpdateProfileName Error")
                    profileNameUpdated.invoke()

                }
                .execute()
        }
    }

    /**
     * Follows the same skip-or-request rule as the name step; only the skip and success branches
     * log.
     */
    private fun updateProfileImage(
        mediaMUserProfileModel: UserProfileModel,
        profileImage: String?,
        profileImageUpdated: () -> Unit
    ) {
        val profileImageCurrent = mediaMUserProfileModel.profileImage
        if (profileImageCurrent == profileImage) {

            Logger.d("PROFILE_EDIT", "updateProfileImage Direct")
            // In Direct ProfileImage Update
            profileImageUpdated.invoke()

        } else {
            PurpleSDK.changeProfileImageMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    profileImage,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { id, response ->
                    // Im Updates & Success
                    Logger.d("PROFILE_EDIT", "updateProfileImage Success")
                    profileImageUpdated.invoke()
                }


                .onErrorResponse {
                    // Continue even if the update fails

                    profileImageUpdated.invoke()

                }
                .execute()


        }
    }
}
