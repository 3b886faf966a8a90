/*
 * Stores a coroutine scope, the PSDatabase and one ConnectionInfoModel, all given at construction
 * and held as private read-only properties.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

class AppDesignDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel

) {


}
