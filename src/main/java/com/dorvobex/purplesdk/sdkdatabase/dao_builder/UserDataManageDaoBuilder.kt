/*
 * Writes UserDataManageModel rows through userDataManageDao in a coroutine on the given scope,
 * then runs the caller's callback via launchOnMain after the write returns.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserDataManageDaoBuilder(
    scope: CoroutineScope,
    psDatabase: PSDatabase,
    connectionModel: ConnectionInfoModel
) {
    private val scope = scope
    private val psDatabase = psDatabase
    private val connectionModel = connectionModel

    /**
     * Returns immediately; if the dao insert throws, onDbOperation is never invoked.
     */
    fun insert(userDataManageModel: UserDataManageModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userDataManageDao().insert(userDataManageModel)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * The whole list goes to the dao in one call, so the callback fires once rather than once per
     * item.
     */
    fun insertAll(userDataManageModelList:List<UserDataManageModel>,onDbOperation: () -> Unit){
        scope.launch {
            psDatabase.userDataManageDao().insertAll(userDataManageModelList)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }
}
