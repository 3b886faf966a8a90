/*
 * Wraps PurpleSDK.getPSDatabase as a no-argument function; each invoke asks it again for the
 * database.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

/**
 * Supplies the SDK's PSDatabase instance.
 */
object PSDatabaseGetter : () -> PSDatabase {

    override fun invoke(): PSDatabase {
        return PurpleSDK.getPSDatabase()
    }
}
