/*
 * Returns an SdkRepository on each call by resolving it through Koin's get, with the
 * PSConfigRequest as the component.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.SdkRepository
import org.koin.core.component.get
import callbacks.ValueProvider

class ConfigRepositoryProvider(private val request: PSConfigRequest) : ValueProvider<SdkRepository> {
    override fun invoke(): SdkRepository {
        return request.get()
    }
}
