/*
 * Keeps a coroutine scope, the database and a connection model as private fields, but declares no
 * methods that use them.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

class SearchDaoBuilder(private val scope: CoroutineScope,private val psDatabase: PSDatabase,private val connectionModel: ConnectionInfoModel) {

}
