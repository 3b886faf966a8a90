/*
 * Describes one plugin: name, version, store and APK links, status, package name.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PluginModel constructor(
    var name: String = "",
    var version: String = "",
    var playstore_url: String = "",
    var apk_url: String = "",
    var status: Boolean = true,
    var pkg_name: String = ""
)
