/*
 * Holds the inputs for cloud account requests: name, email, four password fields, device and
 * connection models, device, plan and playlist ids, a uid and a keep-playlist flag. Every field
 * except baseUrl and keepPlaylist is mutable and defaults to null. baseUrl defaults to
 * PurpleSDK.purpleUserBaseUrl, read each time an instance is built, and keepPlaylist defaults to
 * false. The custom toString keeps the generated equals, hashCode and copy but routes the four
 * password fields through mask.
 */
package app.config2

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * Cloud account configuration
 * */
data class CloudConfiguration(
    val baseUrl: String? = PurpleSDK.purpleUserBaseUrl,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var password: String? = null,
    var newPassword: String? = null,
    var confirmPassword: String? = null,
    var currentPassword: String? = null,
    var addDeviceModel: AddDeviceModel? = null,
    var connectionInfoModel: ConnectionInfoModel? = null,
    var deviceId: String? = null,
    var planId: String? = null,
    var playlistId: String? = null,
    var uid: Long? = null,
    val keepPlaylist:Boolean=false
) {
    /**
     * Replaces the data-class toString so that a printed or logged instance never shows password,
     * newPassword, confirmPassword or currentPassword. Nested models appear through their own
     * toString.
     */
    override fun toString(): String =
        "PCloudClodConfiguration(hBaseUrl=$baseUrl, hFirstName=$firstName, hLastName=$lastName, hEmail=$email" +
            ", hPassword=${mask(password)}, hNewPassword=${mask(newPassword)}, hConfirmPassword=${mask(confirmPassword)}" +
            ", hCurrentPassword=${mask(currentPassword)}, addDeviceModel=$addDeviceModel" +
            ", connectionInfoModel=$connectionInfoModel, hDeviceId=$deviceId, hPlanId=$planId" +
            ", hPlaylistId=$playlistId, hUid=$uid, keepPlaylist=$keepPlaylist)"

    /**
     * Maps null to null and any other value to the fixed "****", so output shows whether a
     * password was set but not its content or length.
     */
    private fun mask(value: String?): String? = if (value == null) null else "****"
}
