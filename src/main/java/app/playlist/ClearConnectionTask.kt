package app.playlist

class ClearConnectionTask(
    private val context: PurpleSyncManager,
    private val connectionId: Long,
) {
    /**
     * Deletes the stored connection with this uid; no callback follows.
     */
    suspend fun run() { context.psDatabase.connectionInfoDao().deleteConnectionByUid(connectionId) }
}
