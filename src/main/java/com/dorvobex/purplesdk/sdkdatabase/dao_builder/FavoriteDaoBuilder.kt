/*
 * Stores a coroutine scope, the PSDatabase, a DeviceSession and one ConnectionInfoModel, all given
 * at construction and held as private read-only properties.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.config2.DeviceSession
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

class FavoriteDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val psData: DeviceSession,
    private val connectionModel: ConnectionInfoModel

) {


}
