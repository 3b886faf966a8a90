/*
 * Holds a user-agent string with a fixed default that callers can replace at runtime.
 */
package com.dorvobex.purplesdk.sdkretrofit

import androidx.annotation.Keep

@Keep
class UserAgentProvider {
    var userAgentCode: String = "purpleplayer/2.0.20" // default fallback

    fun updateUserAgent(newAgent: String) {
        userAgentCode = newAgent
    }
}
