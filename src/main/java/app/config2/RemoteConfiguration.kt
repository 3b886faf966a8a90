/*
 * Holds a remote configuration URL and three app identifiers, all nullable and null by default,
 * plus a debug flag that defaults to false.
 */
package app.config2

/**
 * Data class for Remote / Configuration
 * */
data class RemoteConfiguration(
    var configUrl: String? = null,
    var appName: String? = null,
    var appCode: String? = null,
    var applicationId: String? = null,
    var debug: Boolean = false
) {
    /**
     * Lists every field with no masking, labelling debug as hIsDebug.
     */
    override fun toString(): String =
        "PSRemoteConfigurations(hConfigUrl=$configUrl, hAppName=$appName, hAppCode=$appCode" +
            ", hApplicationId=$applicationId, hIsDebug=$debug)"
}
