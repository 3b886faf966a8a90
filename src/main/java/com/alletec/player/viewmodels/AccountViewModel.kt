/*
 * Exposes account actions to the UI as LiveData: loading categories by stream type, fetching a VPN
 * list, logging out, toggling parental locks, changing the password and deleting the account. Each
 * public method starts a PurpleSDK request or database call and routes its callback to a private
 * post or notify helper. That helper writes the outcome with postValue, which lets callbacks on
 * background threads update main-thread observers. Several results are typed Any because one
 * LiveData carries either a success payload or an error object, so observers must check the
 * runtime type. Account deletion runs two steps in sequence: the server call, then clearing the
 * local cloud database, and only then posts a result.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseViewModel

class AccountViewModel : BaseViewModel() {
    /**
     * Live, VOD and series categories all post into this one LiveData, so observers only see the
     * most recently loaded list and cannot tell from the value which stream type it came from.
     */
    val categories: MutableLiveData<List<BaseModel>> = MutableLiveData()
    val categoriesLive: LiveData<List<BaseModel>>
        get() = categories
    val channelCount: MutableLiveData<Int> = MutableLiveData()
    val channelCountLive: LiveData<Int>
        get() = channelCount
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLive: LiveData<Boolean>
        get() = loading
    val success: MutableLiveData<Boolean> = MutableLiveData()
    val successLive: LiveData<Boolean>
        get() = success
    private val message: MutableLiveData<String> = MutableLiveData()
    val messageLive: LiveData<String>
        get() = message
    private val vpnResult: MutableLiveData<Any> = MutableLiveData()
    val vpnResultLive: LiveData<Any>
        get() = vpnResult
    private val logoutDone: MutableLiveData<Boolean> = MutableLiveData()
    val logoutDoneLive: LiveData<Boolean>
        get() = logoutDone
    private val deleteAccountResult: MutableLiveData<Any> = MutableLiveData()
    val deleteAccountResultLive: LiveData<Any>
        get() = deleteAccountResult
    private val passwordChangeResult: MutableLiveData<Any> = MutableLiveData()
    val passwordChangeResultLive: LiveData<Any>
        get() = passwordChangeResult

    /**
     * Only LIVE, VOD and SERIES start a query, each using its own sorted category search. Any
     * other stream type posts nothing. A null list from the callback is posted unchanged.
     */
    fun loadCategories(streamType: PSStreamType) {
        Logger.d(TAG, "getTotalChannelCount: stream tye = $streamType")
        when (streamType) {
            PSStreamType.LIVE -> PurpleSDK.getDb().category().searchSortLiveChannelCategory { categories: List<BaseModel>? ->
                postLiveCategories(
                    categories
                )
            }
            PSStreamType.VOD -> PurpleSDK.getDb().category().searchAndSortVodCategory { categories: List<BaseModel>? ->
                postVodCategories(
                    categories
                )
            }
            PSStreamType.SERIES -> PurpleSDK.getDb().category().searchAndSortSeriesCategory { categories: List<BaseModel>? ->
                postSeriesCategories(
                    categories
                )
            }
            else -> Unit
        }
    }

    /**
     * Handlers are attached before execute(). vpnResult then holds either the response ArrayList
     * or a PSError, and observers tell them apart by type.
     */
    fun loadVpnList(url: String) {
        PurpleSDK.getVpnList(url)
            .onResponse { list: ArrayList<*> ->
                postVpnList(
                    list
                )
            }
            .onError { e: PSError -> postVpnError(e) }
            .execute()
    }

    private fun postLiveCategories(categories: List<BaseModel>?) {
        this@AccountViewModel.categories.postValue(categories)
    }

    private fun postVodCategories(categories: List<BaseModel>?) {
        this@AccountViewModel.categories.postValue(categories)
    }

    private fun postSeriesCategories(categories: List<BaseModel>?) {
        this@AccountViewModel.categories.postValue(categories)
    }

    private fun postVpnList(list: ArrayList<*>) {
        vpnResult.postValue(list)
    }

    private fun postVpnError(it: PSError) {
        vpnResult.postValue(it)
    }

    /**
     * The flag is passed straight to logoutCloudUser. logoutDone is set to true only after the SDK
     * calls back, never before.
     */
    fun logout(b: Boolean) {
        PurpleSDK.getDb().logoutCloudUser(b) { this.notifyLogoutDone() }
    }

    private fun notifyLogoutDone() {
        logoutDone.postValue(true)
    }

    /**
     * Only Vod, Series and LiveChannel are accepted, and any other model throws
     * IllegalArgumentException. All three branches differ only in content type.
     */
    fun updateParentalControl(baseModel: BaseModel) {

        // Toggles the lock state of the model's category.
        val control: UpdateParentalControl = when (baseModel) {
            is Vod -> {
                // A null categoryId becomes an empty string, and the third argument is always
                // empty. The new lock value is the inverse of the current one, so a model with
                // lock true produces a request with false.
                UpdateParentalControl(
                    PSContentType.MOVIE,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }
            is Series -> {
                UpdateParentalControl(
                    PSContentType.SERIES,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }
            is LiveChannel -> {
                UpdateParentalControl(
                    PSContentType.LIVE_TV,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }
            else -> {
                throw IllegalArgumentException("Unsupported baseModel type: ${baseModel::class}")
            }
        }

        // No success or error handler is attached, so no LiveData changes and the UI gets no
        // result from this request.
        PurpleSDK.updateParentalControl()
            .setRequiredParams(control)
            .execute()
    }

    /**
     * On success passwordChangeResult receives the server message as a String; on failure it
     * receives the PSCloudError.
     */
    fun changePassword(currentPw: String, newPw: String) {
        PurpleSDK.changePasswordCloudUser()
            .setCurrentPassword(currentPw)
            .setNewPassword(newPw)
            .onSuccessResponse { statusCode, message ->
                postPasswordChangeSuccess(
                    statusCode,
                    message
                )
            }
            .onErrorResponse { e -> postPasswordChangeError(e) }
            .execute()
    }

    private fun postPasswordChangeError(it: PSCloudError) {
        passwordChangeResult.postValue(it)
    }

    /**
     * The status code is dropped and only the message is posted. That message may be null, so a
     * null value still stands for success.
     */
    private fun postPasswordChangeSuccess(code: Int, s: String?) {
        passwordChangeResult.postValue(s)
    }

    /**
     * A server error is posted at once. A success is posted only after the local database is
     * cleared.
     */
    fun deleteAccount() {
        PurpleSDK.deleteAccountCloudUser()
            .onSuccessResponse { s, i -> clearDatabaseThenNotify(s, i) }
            .onErrorResponse { e -> notifyDeleteAccountError(e) }
            .execute()
    }

    private fun notifyDeleteAccountError(it: PSCloudError) {
        deleteAccountResult.postValue(it)
    }

    // The local cloud data is wiped before the deletion is reported.
    private fun clearDatabaseThenNotify(success: Int, message: String?) {
        // The success code is ignored, and only the possibly null message reaches observers once
        // clearing finishes.
        PurpleSDK.getDb().clearCloudDatabase { notifyAccountDeleted(message) }
    }

    /**
     * deleteAccountResult holds either this String? or a PSCloudError, so observers must check the
     * type to tell success from failure.
     */
    private fun notifyAccountDeleted(message: String?) {
        deleteAccountResult.postValue(message)
    }
}
