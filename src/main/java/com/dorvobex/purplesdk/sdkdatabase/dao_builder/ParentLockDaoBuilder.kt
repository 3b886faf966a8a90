/*
 * Keeps a coroutine scope, the PSDatabase and a ConnectionInfoModel together, each supplied at
 * construction and held privately.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

class ParentLockDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

}
