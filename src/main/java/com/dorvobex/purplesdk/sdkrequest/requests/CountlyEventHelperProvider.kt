/*
 * Resolves CountlyEventHelper from Koin through the login request each time it is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.CountlyEventHelper
import org.koin.core.component.get

internal class CountlyEventHelperProvider(private val request: PSLoginRequest) : () -> CountlyEventHelper {
    override fun invoke(): CountlyEventHelper = request.get()
}
