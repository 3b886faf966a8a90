/*
 * users builds and runs each query on the calling thread through UserQuery. getAllPUser and
 * deletePUserTable launch on the given scope and hand their result to a callback posted to the
 * main thread, while getUserByToken suspends on the IO dispatcher and returns its user directly.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.RoomSQLiteQuery
import app.database.dao.DatabaseDaos
import app.database.dao.UserQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The purple (cloud) user table, PSDatabase.pUserDao, for the app: the saved users, the user of a
 * token, clearing the table. Callbacks come on the main thread.
 */
class PUserDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    @Suppress("UNCHECKED_CAST")
    private fun users(sql: String, vararg args: String): List<PUserModel> {
        // Binds each argument as a string to the placeholders in order, starting at position 1 as
        // Room counts, then runs the query at once.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        return UserQuery(psDatabase.pUserDao() as DatabaseDaos, query).call() as List<PUserModel>
    }

    fun getAllPUser(onDbOperation: (List<PUserModel>?) -> Unit) {
        scope.launch {
            // Runs on the scope's own dispatcher; unlike getUserByToken, this does not switch to
            // IO.
            val list = users("SELECT * FROM PUserModel")
            launchOnMain { onDbOperation(list) }
        }
    }

    suspend fun getUserByToken(token: String): PUserModel? = withContext(Dispatchers.IO) {
        // Null when no user has that token; if several do, the first row returned wins.
        users("SELECT * FROM PUserModel WHERE token = ?", token).firstOrNull()
    }

    fun deletePUserTable(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.pUserDao().deleteAll()
            launchOnMain { onDbOperation() }
        }
    }
}
