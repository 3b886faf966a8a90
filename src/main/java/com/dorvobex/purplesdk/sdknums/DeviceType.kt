/*
 * Lists four device form factors; entries carry nothing beyond name and ordinal.
 */
package com.dorvobex.purplesdk.sdknums

enum class DeviceType{
    TV,
    MOBILE,
    WEB,
    TABLET,
}
