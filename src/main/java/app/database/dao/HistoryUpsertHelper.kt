/*
 * Writes HistoryModel rows through HistoryDaoImpl by first reading matching rows with a hand-built
 * RoomSQLiteQuery, then either inserting the given model or rewriting the stored row. saveHistory
 * looks up one row by its full key and merges playback fields into it. updatePlaylistItems loads
 * every candidate row for a batch in one query, then moves each item to a new playlist. Reads run
 * through CoroutinesRoom.execute with the transaction flag off, and each write is its own execute
 * call with it on.
 */
package app.database.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

object HistoryUpsertHelper {

    @JvmStatic
    suspend fun saveHistory(dao: DaoMarker2, model: HistoryModel): Any {
        // Only HistoryDaoImpl is accepted. Any other DaoMarker2 throws ClassCastException.
        val impl = dao as HistoryDaoImpl
        val item = model.profileId
        // profileId, season and episode each appear twice, so a null argument matches rows whose
        // column is NULL and a non-null one matches by equality. For example, a null season binds
        // NULL twice and selects only rows with season IS NULL.
        val query = "SELECT * FROM HistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?)"
        val stmt = RoomSQLiteQuery.acquire(query, 10)
        // idx advances once per bind, so the bind order below must follow the placeholder order in
        // the query exactly.
        var idx = 1
        stmt.bindLong(idx++, model.connectionId)
        model.contentId?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        model.contentType?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        item?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        item?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        stmt.bindLong(idx++, model.localProfileId.toLong())
        model.season?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        model.season?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        model.episode?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)
        model.episode?.let { stmt.bindString(idx++, it) } ?: stmt.bindNull(idx++)

        // Read-only lookup whose result is the stored row for this key, or null when none exists.
        val existing: HistoryModel? = CoroutinesRoom.execute(
            impl.__db,
            false,
            createCancellationSignal(),
            HistoryLoadCallable(impl, stmt)
        )

        // With no stored row, the model is inserted as given. With a stored row, a copy keeps all
        // its other columns and takes only timestamp, skip time, progress, season and episode from
        // the model before being written back.
        return if (existing == null) {
            CoroutinesRoom.execute(impl.__db, true, HistoryInsertTask(impl, model))
        } else {
            val updated = existing.copy(
                timeStampAt = model.timeStampAt,
                skipTime = model.skipTime,
                progress = model.progress,
                season = model.season,
                episode = model.episode
            )
            CoroutinesRoom.execute(impl.__db, true, InsertHistoryCallable(impl, updated))
        }
    }

    @JvmStatic
    suspend fun updatePlaylistItems(
        dao: DaoMarker2,
        items: List<HistoryModel>,
        newPlaylistId: String,
        folderId: String?,
        localProfileId: Long,
    ) {
        // Each item binds up to three values, so long lists go in parts that stay within SQLite's
        // limit of 999 bound values.
        if (items.size > 300) {
            // For example, 650 items run as calls of 300, 300 and 50; a 300-item call binds at
            // most 5 flags plus 900 values, 905 in all.
            items.chunked(300).forEach { updatePlaylistItems(dao, it, newPlaylistId, folderId, localProfileId) }
            return
        }
        val impl = dao as HistoryDaoImpl
        // Empty lists fall back to a single placeholder value so the IN clauses stay valid
        val connIds = items.map { it.connectionId }.ifEmpty { listOf(-1L) }
        // mapNotNull drops items without a contentId, so this list can be shorter than items; if
        // every item lacks one, it holds just the empty string.
        val contentIds: List<String?> = items.mapNotNull { it.contentId }.ifEmpty { listOf("") }
        val profileIds: List<String?> = items.mapNotNull { it.profileId }.ifEmpty { listOf("") }
        val connEmpty = connIds.isEmpty()
        val contentEmpty = contentIds.isEmpty()
        val profileEmpty = profileIds.isEmpty()
        val hasNullContent = contentIds.contains(null)
        val hasNullProfile = profileIds.contains(null)

        // Each clause opens with a "? = 1" flag that, when bound to 1, makes the clause true for
        // every row. The contentId and profileId clauses also accept NULL columns when their
        // trailing flag is 1.
        newStringBuilder().apply {
            append("\n")
            append("    SELECT * FROM HistoryModel ")
            append("\n")
            append("    WHERE ")
            append("\n")
            append("        (")
            append("?")
            append(" = 1 OR connectionId IN (")
            appendPlaceholders(this, connIds.size)
            append(")) ")
            append("\n")
            append("        AND (")
            append("\n")
            append("            ")
            append("?")
            append(" = 1 ")
            append("\n")
            append("            OR contentId IN (")
            appendPlaceholders(this, contentIds.size)
            append(") ")
            append("\n")
            append("            OR (contentId IS NULL AND ")
            append("?")
            append(")")
            append("\n")
            append("        ) ")
            append("\n")
            append("        AND (")
            append("\n")
            append("            ")
            append("?")
            append(" = 1 ")
            append("\n")
            append("            OR profileId IN (")
            appendPlaceholders(this, profileIds.size)
            append(") ")
            append("\n")
            append("            OR (profileId IS NULL AND ")
            append("?")
            append(")")
            append("\n")
            append("        )")
            append("\n")
            append("    ")
        }.toString().let { sql ->
            val stmt = RoomSQLiteQuery.acquire(sql, 5 + connIds.size + contentIds.size + profileIds.size)
            var i = 1
            // Order here is flag, connection ids, flag, content ids, null flag, flag, profile ids,
            // null flag, matching the built SQL.
            stmt.bindLong(i++, if (connEmpty) 1L else 0L)
            connIds.forEach { value ->
                stmt.bindLong(i++, value)
            }
            stmt.bindLong(i++, if (contentEmpty) 1L else 0L)
            contentIds.forEach { value ->
                if (value == null) {
                    stmt.bindNull(i++)
                } else {
                    stmt.bindString(i++, value)
                }
            }
            stmt.bindLong(i++, if (hasNullContent) 1L else 0L)
            stmt.bindLong(i++, if (profileEmpty) 1L else 0L)
            profileIds.forEach { value ->
                if (value == null) {
                    stmt.bindNull(i++)
                } else {
                    stmt.bindString(i++, value)
                }
            }
            stmt.bindLong(i++, if (hasNullProfile) 1L else 0L)
            // One read fetches all candidate rows, and the per-item matching below is done in
            // memory on this list.
            val rows: List<HistoryModel>? = CoroutinesRoom.execute(
                impl.__db,
                false,
                createCancellationSignal(),
                HistoryListCall(impl, stmt)
            )
            // Items are handled only when folderId and the item's contentId are both non-null; the
            // rest are left untouched.
            items.forEach { item ->
                val profileId = item.profileId
                val contentId = item.contentId
                val connectionId = item.connectionId
                if (folderId != null && contentId != null) {
                    // A candidate must match the item's connection, content and profile ids and
                    // the localProfileId argument, which the query itself does not filter on.
                    val existing = rows?.find {
                        it.connectionId == connectionId &&
                                it.contentId == contentId &&
                                it.profileId == profileId &&
                                it.localProfileId == localProfileId
                    }
                    if (existing != null) {
                        // The new playlist id is set on a copy, leaving the loaded row object
                        // unchanged.
                        CoroutinesRoom.execute(impl.__db, true, InsertHistoryCallable(impl, existing.copy().apply { playlistId = newPlaylistId }))
                    } else {
                        // The caller's own item object is changed to carry the new playlist id and
                        // localProfileId before insertion.
                        item.playlistId = newPlaylistId
                        item.localProfileId = localProfileId
                        CoroutinesRoom.execute(impl.__db, true, HistoryInsertTask(impl, item))
                    }
                }
            }
        }
    }
}
