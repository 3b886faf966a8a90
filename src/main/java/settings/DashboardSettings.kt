package settings

/**
 * Whether in-app billing can be used. Billing is a stand-in here (no billing service), so it never
 * is, and purchase offers fall back to the settings screen.
 */
fun isBillingAvailable(): Boolean = false

/**
 * Whether the dashboard's background player is skipped on the device described by [deviceInfo]
 * (DeviceSession.getDeviceInfo). The player is the ad SDK's, a stand-in here with no list of
 * devices to skip, so none is skipped.
 */
fun shouldSkipPlayer(deviceInfo: String): Boolean = false
