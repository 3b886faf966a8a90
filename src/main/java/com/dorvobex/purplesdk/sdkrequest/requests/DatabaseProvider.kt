/*
 * Returns the PSDatabase on each call by resolving it through Koin's get, with the PSDbRequest as
 * the component.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.get
import callbacks.ValueProvider

class DatabaseProvider(private val request: PSDbRequest) : ValueProvider<PSDatabase> {

    override fun invoke(): PSDatabase {
        return request.get()
    }
}
