/*
 * Deletes the connection-info row whose uid equals connectionId.
 */
package app.playlist

class ClearConnectionTask(
    private val manager: PurpleSyncManager,
    private val connectionId: Long,
) {
    suspend fun run() { manager.psDatabase.connectionInfoDao().deleteConnectionByUid(connectionId) }
}
