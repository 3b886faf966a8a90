/*
 * Maps the app_mode string of the session's current ConfigModel to a new PSCodeModeConfigurations
 * whose flags say which login inputs the mode uses.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSCodeModeConfigurationsRequest : KoinComponent {
    private val psData: DeviceSession by inject()

    fun init(): PSCodeModeConfigurations {
        val b: ConfigModel = psData.configModel
        // Each call builds a new object, so any flag a branch does not set keeps the default that
        // PSCodeModeConfigurations gives it.
        val psCode = PSCodeModeConfigurations()
        // Matching is exact and case-sensitive; "Xsream", "Xstream" and "OneStream" run the same
        // body, copying server_selection into dnsSelection and multi_profile into playlistName,
        // and any unlisted value only sets universal.
        when(b.app_mode){
            "M3U" -> {
                psCode.playlistName = false
                psCode.dnsSelection = false
            }
            "MacKey" -> {
                psCode.macKey = true
            }
            "CodeLogin" -> {
                psCode.loginCode = true
            }
            "Xsream" -> {
                psCode.dnsSelection = b.server_selection
                psCode.playlistName = b.multi_profile
            }
            "Xstream" -> {
                psCode.dnsSelection = b.server_selection
                psCode.playlistName = b.multi_profile
            }
            "Activate" -> {
                psCode.activateDevice = true
            }
            "OneStream" -> {
                psCode.dnsSelection = b.server_selection
                psCode.playlistName = b.multi_profile
            }
            else -> {
                psCode.universal = true
            }
        }
        return psCode
    }


}
