package app.config2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import prefs.ConfigCache
import app.api.TextUtils2

/**
 * **[DeviceSession]**
 *
 * Class holding application configuration, connection, and user session state.
 * Maintains device-specific information and provides network type detection.
 *
 * ### Dependencies:
 *  - Android Context
 *  - NetworkCapabilities
 *  - ConfigModel
 *  - ConnectionInfoModel
 *  - UserProfileModel
 *
 * @property configModel Application configuration settings
 * @property connectionInfoModel Current device connection information
 * @property userProfileModel User authentication and profile information
 *
 */
class DeviceSession {
    /**
     * These initializers run once per instance, so reassigning a ConfigCache property later does
     * not update an existing session.
     */
    var connectionInfoModel: ConnectionInfoModel = ConfigCache.connectionInfoModel
    var configModel = ConfigCache.configModel
    var userProfileModel = ConfigCache.userProfileModel


    /**
     * Both conditions must hold: code-login data present and the login type set to CODELOGIN.
     */
    fun isCodeLoginRequired(): Boolean =
        !TextUtils2.isEmpty(connectionInfoModel.codeLoginData) && connectionInfoModel.loginType == PSLoginType.CODELOGIN


    companion object {

        /**
         * **[getNetworkType]**
         *
         * Determines the current network connectivity type.
         * Handles various API levels with different capability checks.
         *
         *
         * **Return Values:**
         * - "0": Cellular or another connection type
         * - "1": Wi-Fi (default)
         * - "2": Ethernet
         *
         * @param context Android context for system service access
         * @return String identifier for the network type
         */
        @JvmStatic
        fun getNetworkType(context: Context?): String {
            // Every path below assigns this before it is returned.
            var resultant: String? = null
            try {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                connectivityManager?.let {
                    // Builds below API 23 report "1" without inspecting capabilities.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Fallback to a default value for API levels < 23
                        resultant = "1"
                    } else {
                        // A missing active network yields null capabilities and falls through to
                        // "0" below.
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        if (networkCapabilities != null) {
                            // Cellular is tested first, so a network with both cellular and Wi-Fi
                            // transports reports "0".
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                resultant = "0"
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                resultant = "1"
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                resultant = "2"
                            }
                        }
                    }

                    // A connectivity service was found but no known transport matched, which
                    // counts as "0".
                    if (resultant == null) {
                        resultant = "0"
                    }
                }

                // No connectivity service available
                if (resultant == null) {
                    // Reached when the context is null or has no ConnectivityManager.
                    resultant = "1"
                }
            } catch (e: NoSuchMethodError) {
                // A platform method is missing on this device
                resultant = "1"
            } catch (e: Exception) {
                // Fallback to a default value
                resultant = "1"
            }
            // NoSuchMethodError is an Error rather than an Exception, which is why it has its own
            // catch above.
            return resultant!!
        }


        /**
         * The trimIndent call runs after the OS text is inserted, so the indentation inside that
         * text affects the margin it removes.
         */
        @JvmStatic
        fun getDeviceInfo(): String = """
            MODEL : ${Build.MODEL}
            MANUFACTURER : ${Build.MANUFACTURER}
            ${getOsInfo()}
             """.trimIndent()


        @JvmStatic
        fun getOsInfo(): String {
            // BASE_OS is only read on API 23 and above.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                """BASE_OS : ${Build.VERSION.BASE_OS}
            SDK : ${Build.VERSION.SDK_INT}"""
            else " BASE_OS | SDK "
        }



        @JvmStatic
        fun getDeviceId(): String {
            // "35" is followed by twelve digits, one per Build field, each being its length mod
            // 10. For example, a BOARD of "goldfish" (8 chars) gives 8, making 14 characters in
            // all.
            return try {
                "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10
            } catch (ex: Exception) {
                // On failure the ID is an empty string.
                ex.printStackTrace()
                ""
            }
        }
    }


}
