/*
 * Carries request parameters for user media data calls: credentials, profile and parental PINs,
 * profile details, content and category identifiers, update models for favourites, parental
 * control and history, and search query settings. Most fields are mutable. favoriteId, contentId,
 * categoryId, categoryName, lock, hide and updateLocalDbForFav are fixed at construction. baseUrl
 * defaults to PurpleSDK.userMediaDataBaseUrl, read at construction, and purpleAISearchType
 * defaults to PRE_DATA. uId defaults to 0, and isFavorite, lock and hide default to false. The
 * custom toString masks the password and the four PIN fields.
 */
package app.config2

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType

/**
 * Data class for Cloud with Media Configuration
 * */
data class MediaCloudConfiguration(
    var baseUrl: String? = PurpleSDK.userMediaDataBaseUrl,
    var userName: String? = null,
    var password: String? = null,
    var playlistId: String? = null,
    var newPin: String? = null,
    var deviceId: String? = null,
    var newProfileImage: String? = null,
    var newParentalPin: String? = null,
    var profileName: String? = null,
    var pin: String? = null,
    var profileImage: String? = null,
    var parentalPin: String? = null,
    var profileId: String? = null,
    var uId: Long = 0,
    val updateLocalDbForFav: Boolean? = false,
    var contentType: PSContentType? = null,
    var contentIdOrSeriesId: String? = null,
    var contentUrl:String?=null,
    var isFavorite: Boolean = false,
    val favoriteId: String? = null,
    var updateFavInfoModel: UpdateFavInfoModel? = null,
    var updateParentalControl: UpdateParentalControl? = null,
    var updateHistory: UpdateHistory? = null,
    val contentId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val lock: Boolean = false,
    val hide: Boolean = false,
    var historyUid: Long? = null,
    var query: String? =null,
    var purpleAISearchType: PurpleAISearchType? =PurpleAISearchType.PRE_DATA
) {
    /**
     * Overrides the generated toString so that logged instances hide password, pin, newPin,
     * parentalPin and newParentalPin. Profile image strings, ids and the query are printed in
     * full, and the nested update models are printed through their own toString.
     */
    override fun toString(): String =
        "PMediaMCloudConfiguration(hBaseUrl=$baseUrl, hUserName=$userName, hPassword=${mask(password)}" +
            ", playlistId=$playlistId, hNewPin=${mask(newPin)}, hDeviceId=$deviceId, hNewProfileImage=$newProfileImage" +
            ", hNewParentalPin=${mask(newParentalPin)}, hProfileName=$profileName, hPin=${mask(pin)}" +
            ", hProfileImage=$profileImage, hParentalPin=${mask(parentalPin)}, hProfileId=$profileId, hUId=$uId" +
            ", hUpdateLocalDBForFav=$updateLocalDbForFav, contentType=$contentType" +
            ", contentIdOrSeriesId=$contentIdOrSeriesId, contentUrl=$contentUrl, hIsFavorite=$isFavorite" +
            ", favoriteId=$favoriteId, hUpdateFavInfoModel=$updateFavInfoModel" +
            ", hUpdateParentalControl=$updateParentalControl, hUpdateHistory=$updateHistory" +
            ", hContentId=$contentId, hCategoryId=$categoryId, hCategoryName=$categoryName, hLock=$lock" +
            ", hHide=$hide, historyUid=$historyUid, query=$query, purpleAISearchType=$purpleAISearchType)"

    /**
     * Maps null to null and any non-null value to the fixed "****". For example, pin "1234" prints
     * as hPin=**** and a null pin prints as hPin=null.
     */
    private fun mask(value: String?): String? = if (value == null) null else "****"
}
