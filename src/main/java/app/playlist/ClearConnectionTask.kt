package app.playlist

class ClearConnectionTask(
    private val context: PlaylistRepository,
    private val connectionId: Long,
) {
    /**
     * Deletes the stored connection with this uid; no callback follows.
     */
    suspend fun run() { context.database.connectionInfoDao().deleteConnectionByUid(connectionId) }
}
