/*
 * Reads and updates movie (VOD) rows for one connection and one user profile, and returns each
 * result through a callback. Each method starts work on the injected scope and gets the DAO from
 * psDatabase. It binds the connection uid and the profile uid, using 0 when there is no profile.
 * It then runs either a hand-built RoomSQLiteQuery through CoroutinesRoom.execute or a VodDao
 * method, and hands the result to the callback, mostly via launchOnMain. Most of the hand-built
 * SELECTs join VodModel with per-profile UserDataManageModel rows to derive favourite, lock,
 * hidden and archive flags. No state changes between calls, and this class enforces no order among
 * them.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.database.dao.VodDeleteByIdCallable
import app.database.dao.FirstLongQuery6
import app.database.dao.ExistenceQuery
import app.database.dao.LoadVodsAltCallable
import app.database.dao.LoadVodsCallable
import app.database.dao.UserDataUpdateCallable
import app.database.dao.VodQueryCallable
import app.database.dao.VodQueryCallable2
import app.database.dao.VodLookupCallable
import app.database.dao.VodDao
import app.database.dao.VodQuery2
import app.database.dao.VodListCallable3
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds the four values every query below reads. scope runs the non-blocking work, psDatabase
 * supplies the VOD DAO, connectionModel.uid limits rows to one connection, and userProfileModel
 * selects the per-profile user data. The references are fixed at construction, but both uids are
 * read again on every call.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope, internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel, internal val userProfileModel: UserProfileModel?
) {


    /**
     * Starts the delete and returns at once with no callback, so callers cannot observe when it
     * completes or whether it failed.
     */
    fun deleteAllVodByConnectionId() {
        scope.launch {
            // The cast exposes the database field and DAO methods used throughout this class. It
            // throws ClassCastException if vodDao() returns some other implementation.
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            // The true argument makes Room run VodDeleteByIdCallable inside a transaction, with
            // the connection uid as its only input.
            CoroutinesRoom.execute(vodDao.database, true, VodDeleteByIdCallable(vodDao, connectionId))
        }
    }

    /**
     * Loads stored movies whose streamId is in streamIds, with the same derived flags as the
     * single-movie lookups. The SQL is built by hand because the IN list length varies, and the
     * cursor is read here directly. Unlike the other methods, onDbOperation is called inside the
     * scope coroutine itself rather than through launchOnMain.
     */
    fun getExistingMoviesFromDbByStreamIds(streamIds: List<String>,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            // Without a user profile, uid 0 is bound, so only user-data rows stored under local
            // profile 0 can match.
            val profileId = userProfileModel?.uid ?: 0L
            // The fixed part uses eight placeholders. Slots 1-3 and 4-6 feed the category-level
            // lock and hide EXISTS subqueries (profile, connection, connection). Slot 7 is the
            // profile in the join and slot 8 the connection in the WHERE clause.
            val sb = newStringBuilder()
            // lock is 1 when any user-data row for this profile and connection has the movie's
            // non-empty categoryId with lock = 1. Otherwise it falls back to the movie's own row's
            // lock, or 0 when that row is missing.
            sb.append("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ")
            sb.append("?")
            sb.append(" AND um.connectionId = ")
            sb.append("?")
            sb.append(" AND v.connectionId = ")
            sb.append("?")
            // hidden is derived the same way from the category-level and per-movie hide values.
            // Later WHERE filters in this class test only u.hide, not this derived column.
            sb.append(" AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ")
            sb.append("?")
            sb.append(" AND um.connectionId = ")
            sb.append("?")
            sb.append(" AND v.connectionId = ")
            sb.append("?")
            // The LEFT JOIN keeps movies that have no user-data row, and COALESCE turns their
            // favourite and archive into 0.
            sb.append(" AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ")
            sb.append("?")
            sb.append(" WHERE v.connectionId = ")
            sb.append("?")
            sb.append(" AND v.streamId IN (")
            val size = streamIds.size
            // appendPlaceholders writes one "?" per id, comma separated; three ids give "?,?,?".
            appendPlaceholders(sb, size)
            sb.append(")")
            // The bind count is eight fixed slots plus one per id. With three ids the statement
            // has 11 slots and the ids land in 9, 10 and 11, matching the loop below.
            val statement = RoomSQLiteQuery.acquire(sb.toString(), size + 8)
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            // The stream ids of the IN clause start at bind slot 9
            var index = 9
            for (streamId in streamIds) {
                if (streamId == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindString(index, streamId)
                }
                index++
            }
            // Room throws here if the thread is inside a suspending transaction, because the query
            // below runs synchronously on the current thread instead of through CoroutinesRoom.
            vodDao.database.assertNotSuspendingTransaction()
            // false keeps the cursor uncopied, and the null signal means cancelling the coroutine
            // does not interrupt this read.
            val cursor = query(vodDao.database, statement, false, null)
            val result: ArrayList<Vod>
            try {
                // Column positions are resolved by name once, before the loop.
                // getColumnIndexOrThrow fails fast if VodModel no longer has one of these columns
                // or the derived aliases are renamed in the SQL.
                val uidIndex = getColumnIndexOrThrow(cursor, "uid")
                val connectionIdIndex = getColumnIndexOrThrow(cursor, "connectionId")
                val numIndex = getColumnIndexOrThrow(cursor, "num")
                val channelCountPerGroupIndex = getColumnIndexOrThrow(cursor, "channelCountPerGroup")
                val defaultCategoryIndexIndex = getColumnIndexOrThrow(cursor, "defaultCategoryIndex")
                val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
                val categoryNameIndex = getColumnIndexOrThrow(cursor, "categoryName")
                val streamTypeIndex = getColumnIndexOrThrow(cursor, "streamType")
                val streamIdIndex = getColumnIndexOrThrow(cursor, "streamId")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val streamIconIndex = getColumnIndexOrThrow(cursor, "streamIcon")
                val yearIndex = getColumnIndexOrThrow(cursor, "year")
                val ratingIndex = getColumnIndexOrThrow(cursor, "rating")
                val rating5basedIndex = getColumnIndexOrThrow(cursor, "rating5based")
                val addedIndex = getColumnIndexOrThrow(cursor, "added")
                val customSidIndex = getColumnIndexOrThrow(cursor, "customSid")
                val containerExtensionIndex = getColumnIndexOrThrow(cursor, "containerExtension")
                val directSourceIndex = getColumnIndexOrThrow(cursor, "directSource")
                val userAgentIndex = getColumnIndexOrThrow(cursor, "userAgent")
                val isAdultIndex = getColumnIndexOrThrow(cursor, "isAdult")
                val tmdbIdIndex = getColumnIndexOrThrow(cursor, "tmdbId")
                val tmdbLogoIndex = getColumnIndexOrThrow(cursor, "tmdbLogo")
                val tmdbBackdropIndex = getColumnIndexOrThrow(cursor, "tmdbBackdrop")
                val genreIndex = getColumnIndexOrThrow(cursor, "genre")
                val releaseDateIndex = getColumnIndexOrThrow(cursor, "releaseDate")
                val favouriteIndex = getColumnIndexOrThrow(cursor, "favourite")
                val lockIndex = getColumnIndexOrThrow(cursor, "lock")
                val hiddenIndex = getColumnIndexOrThrow(cursor, "hidden")
                val archiveIndex = getColumnIndexOrThrow(cursor, "archive")
                // The cursor count sizes the list up front; when no stored streamId matches, the
                // list stays empty and is still delivered.
                result = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val uid = cursor.getLong(uidIndex)
                    val vodConnectionId = cursor.getLong(connectionIdIndex)
                    val num = cursor.getLong(numIndex)
                    val channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex)
                    val defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex)
                    // Each nullable text column is checked with isNull first, so a SQL NULL
                    // becomes a Kotlin null rather than relying on getString's behaviour.
                    val categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    val categoryName = if (cursor.isNull(categoryNameIndex)) null else cursor.getString(categoryNameIndex)
                    val streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                    val streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                    val year = if (cursor.isNull(yearIndex)) null else cursor.getString(yearIndex)
                    val rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    val rating5based = if (cursor.isNull(rating5basedIndex)) null else cursor.getString(rating5basedIndex)
                    val added = if (cursor.isNull(addedIndex)) null else cursor.getString(addedIndex)
                    val customSid = if (cursor.isNull(customSidIndex)) null else cursor.getString(customSidIndex)
                    val containerExtension = if (cursor.isNull(containerExtensionIndex)) null else cursor.getString(containerExtensionIndex)
                    val directSource = if (cursor.isNull(directSourceIndex)) null else cursor.getString(directSourceIndex)
                    val userAgent = if (cursor.isNull(userAgentIndex)) null else cursor.getString(userAgentIndex)
                    // Integer flags become Booleans by comparing with 0, so any non-zero stored
                    // value counts as true.
                    val isAdult = cursor.getInt(isAdultIndex) != 0
                    val tmdbId = if (cursor.isNull(tmdbIdIndex)) null else cursor.getString(tmdbIdIndex)
                    val tmdbLogo = if (cursor.isNull(tmdbLogoIndex)) null else cursor.getString(tmdbLogoIndex)
                    val tmdbBackdrop = if (cursor.isNull(tmdbBackdropIndex)) null else cursor.getString(tmdbBackdropIndex)
                    val genre = if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex)
                    val releaseDate = if (cursor.isNull(releaseDateIndex)) null else cursor.getString(releaseDateIndex)
                    // The four derived flags cannot be NULL because the SQL wraps each in COALESCE
                    // or a CASE with an ELSE branch.
                    val favourite = cursor.getInt(favouriteIndex) != 0
                    val lock = cursor.getInt(lockIndex) != 0
                    val hidden = cursor.getInt(hiddenIndex) != 0
                    val archive = cursor.getInt(archiveIndex) != 0
                    // Arguments are positional and must follow Vod's constructor order:
                    // releaseDate comes before the tmdb fields, and three positions receive null
                    // because this query reads nothing for them.
                    result.add(
                        Vod(
                            uid, vodConnectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId,
                            categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based,
                            added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate,
                            tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden,
                            null
                        )
                    )
                }
            } finally {
                // Closing the cursor and releasing the pooled statement in finally frees both even
                // when a column lookup throws. The statement must not be used after release.
                cursor.close()
                statement.release()
            }
            // Reached only when the read finished without an exception; a failure above ends the
            // coroutine without calling back.
            onDbOperation(result)
        }
    }

    /**
     * Counts favourite movies for this connection and profile. The WHERE clause requires
     * u.favourite = 1, so movies without a user-data row drop out even though the join is LEFT.
     * With isExcludeHidden true only rows whose own hide is 0 or NULL count; with false, hide 1, 0
     * or NULL all count. Category-level hiding is not consulted.
     */
    fun getFavoriteCount(isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // The flag is bound as the integer 1 or 0, which CASE WHEN (?) in the SQL treats as
            // true or false.
            val excludeHidden = if (isExcludeHidden) 1 else 0
            val statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND u.favourite = 1 AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                4
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, excludeHidden.toLong())
            // Room cancels the query through this signal if the launching coroutine is cancelled.
            // The false argument means the read opens no transaction.
            val signal = createCancellationSignal()
            // The result is cast to a non-null Long, so the cast throws if FirstLongQuery6 yields
            // null.
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, FirstLongQuery6(vodDao, statement)) as Long
            // The count is produced on the scope's coroutine and handed to onDbOperation through
            // launchOnMain.
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Looks up movies by exact name. Slots 1-8 are bound as in the IN-list query and slot 9 holds
     * the name. The result is cast to a nullable Vod and delivered even when null, so callers must
     * handle a missing movie.
     */
    fun getMovieByName(name: String, onDbOperation: (Vod?) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ?",
                9
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, VodLookupCallable(vodDao, statement)) as Vod?
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Narrows the name lookup by v.tmdbId = id. A null id binds NULL, and an SQL equality with
     * NULL is never true, so nothing is found.
     */
    fun getMovieByNameAndId(name: String, id: String?, onDbOperation: (Vod) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ? AND v.tmdbId =?",
                10
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            if (id == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, id)
            }
            val signal = createCancellationSignal()
            // When no row matches, the coroutine returns here and onDbOperation is never invoked,
            // so callers must not wait for a reply in that case.
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, VodQueryCallable(vodDao, statement)) as Vod? ?: return@launch
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Same lookup as getMovieByNameAndId but matches v.year in slot 10. A null year finds nothing,
     * and an empty result also skips the callback.
     */
    fun getMovieByNameAndYear(name: String, year: String?, onDbOperation: (Vod) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ? AND v.year =?",
                10
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            if (year == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, year)
            }
            val signal = createCancellationSignal()
            // As above, a missing movie ends the coroutine silently instead of calling back with
            // null.
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, VodQueryCallable2(vodDao, statement)) as Vod? ?: return@launch
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Delegates to getVodByStreamId with connection uid, profile uid (0 without a profile), stream
     * id and the hidden flag, then posts the possibly null result.
     */
    fun getMovieByStreamId(streamId: String, isExcludeHidden: Boolean = false, onDbOperation: (Vod?) -> Unit) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).getVodByStreamId(
                connectionModel.uid,
                userProfileModel?.uid ?: 0, streamId, isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Blocking twin of getMovieByStreamId. runBlocking holds the calling thread while the DAO
     * query runs, and throws InterruptedException if that thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getMovieByStreamIdScopeOff(streamId: String, isExcludeHidden: Boolean = false, onDbOperation: (Vod?) -> Unit) {
        runBlocking {
            val result = (psDatabase.vodDao() as VodDao).getVodByStreamId(
                connectionModel.uid,
                userProfileModel?.uid ?: 0, streamId, isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Runs the same SQL and bindings as getMovieByName but casts the result to List<Vod>, for
     * names shared by several movies.
     */
    fun getMovieListByName(name: String, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name = ?",
                9
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (name == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, name)
            }
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, VodListCallable3(vodDao, statement)) as List<Vod>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Returns up to limit movies of this connection in random order through ORDER BY RANDOM()
     * LIMIT ?. Here lock and hidden come only from each movie's own user-data row; category-level
     * locks and hides are not applied, and hidden movies are not filtered out.
     */
    fun getRandomMovies(limit: Int = 10, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? ORDER BY RANDOM() LIMIT ?",
                3
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            // A limit of 0 yields an empty list, and SQLite treats a negative LIMIT as no limit at
            // all.
            statement.bindLong(3, limit.toLong())
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, LoadVodsCallable(vodDao, statement)) as List<Vod>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Random sample within one category. Slots 1-8 are bound as in the shared query, 9 is
     * categoryId, 10 the exclude-hidden flag and 11 the limit. With the default 25, a 40-movie
     * category returns 25 shuffled rows and a 10-movie category returns all 10.
     */
    fun getRandomMoviesByCategoryId(categoryId: String, isExcludeHidden: Boolean = false, limit: Int = 25, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val excludeHidden = if (isExcludeHidden) 1 else 0
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY RANDOM() LIMIT ?",
                11
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            if (categoryId == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, categoryId)
            }
            // Bound after the category and before the limit, matching the CASE WHEN (?) that
            // precedes ORDER BY in the SQL.
            statement.bindLong(10, excludeHidden.toLong())
            statement.bindLong(11, limit.toLong())
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, LoadVodsAltCallable(vodDao, statement)) as List<Vod>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Gets rows from getRecentVods, then, if searchText is given, filters them in memory. It keeps
     * names containing searchText ignoring case and drops rows whose name is null. The limit
     * applies before filtering: with limit 50 and a search matching 3 of those 50, only 3 are
     * returned even if older movies would match.
     */
    fun getRecentlyAdded(limit: Int = 50, searchText: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch {
            val vodList = (psDatabase.vodDao() as VodDao).getRecentVods(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0, isExcludeHidden
            )
            var processedList = vodList
            if (searchText != null) {
                // If getRecentVods yields null, the elvis keeps that null instead of producing an
                // empty list.
                processedList = vodList?.filter {
                    it.name?.contains(
                        searchText, true
                    ) == true
                } ?: vodList
            }
            launchOnMain {
                onDbOperation(processedList)
            }
        }
    }

    /**
     * Blocking twin of getRecentlyAdded without text filtering. runBlocking ties up the caller's
     * thread until getRecentVods returns, and throws InterruptedException on interruption.
     */
    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(limit: Int = 50, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit) {
        runBlocking {
            val resultList = (psDatabase.vodDao() as VodDao).getRecentVods(
                limit,
                connectionModel.uid,
                userProfileModel?.uid ?: 0, isExcludeHidden
            )
            launchOnMain {
                onDbOperation(resultList)
            }
        }
    }

    /**
     * Returns one movie row per distinct genre value. In SQLite, non-aggregated columns under
     * GROUP BY take their values from some row of each group, and movies with a NULL genre form
     * one group. The hidden filter runs before grouping, so with isExcludeHidden true a genre
     * whose movies are all hidden disappears.
     */
    fun getVodGenreGroup(isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            val excludeHidden = if (isExcludeHidden) 1 else 0
            // This variant also joins on u.connectionId, so it binds 10 slots: 1-6 for the
            // subqueries, 7 for the profile, 8 for the join connection, 9 for the WHERE connection
            // and 10 for the flag.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT v.*, COALESCE(u.favourite, 0) AS favourite, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY v.genre",
                10
            )
            statement.bindLong(1, profileId)
            statement.bindLong(2, connectionId)
            statement.bindLong(3, connectionId)
            statement.bindLong(4, profileId)
            statement.bindLong(5, connectionId)
            statement.bindLong(6, connectionId)
            statement.bindLong(7, profileId)
            statement.bindLong(8, connectionId)
            statement.bindLong(9, connectionId)
            statement.bindLong(10, excludeHidden.toLong())
            val signal = createCancellationSignal()
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, VodQuery2(vodDao, statement)) as List<Vod>
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Checks for a UserDataManageModel row with this connection, profile, movie content type and
     * contentId that has favourite = 1. EXISTS yields 0 or 1, and ExistenceQuery's result is cast
     * to a nullable Boolean.
     */
    fun isFavourite(contentId: String, onDbOperation: (Boolean?) -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            val profileId = userProfileModel?.uid ?: 0L
            // Favourites are stored per content type, so the movie type keeps series or channels
            // sharing a contentId from matching.
            val type = PSContentType.MOVIE.type
            val statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = ? AND um.localProfileId = ? AND contentType = ? AND contentId = ? AND um.favourite = 1)",
                4
            )
            statement.bindLong(1, connectionId)
            statement.bindLong(2, profileId)
            if (type == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, type)
            }
            if (contentId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, contentId)
            }
            val signal = createCancellationSignal()
            // The signal and the false transaction flag work as in getFavoriteCount; the cast
            // allows a null answer, which is passed on unchanged.
            val result = CoroutinesRoom.execute(vodDao.database, false, signal, ExistenceQuery(vodDao, statement)) as Boolean?

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Searches all movies of the connection through searchVodsWithLimit. The default limit of
     * Int.MAX_VALUE leaves the result effectively uncapped.
     */
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            connectionModel.uid
            userProfileModel?.uid
            // The search text is wrapped in % on both sides before it reaches the DAO, and the
            // sort option travels as its enum name string.
            val result = (psDatabase.vodDao() as VodDao).searchVodsWithLimit(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                limit
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Category-restricted search that returns all matches at once. The count and page methods
     * below take the same category, search and hidden arguments.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            // Argument order here is connection, profile, category, pattern, sort name, hidden
            // flag; each DAO method has its own order, so keep positions when editing.
            val result = (psDatabase.vodDao() as VodDao).getCategoryVodsAll(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Count matching the category search. Paired with the page method it gives page totals: a
     * count of 95 with pageSize 20 needs 5 pages.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).countVodsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%$searchQuery%",
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * pageSize and pageIndex go unchanged to getVodsByCategory, which decides how the index turns
     * into an offset.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).getVodsByCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Favourite movies matching the search text, sorted by the option's name and optionally
     * without hidden ones, read through getFavouriteVods.
     */
    fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).getFavouriteVods(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * DeprecationLevel.ERROR makes any Kotlin call site fail to compile. The body queries nothing
     * and only posts an empty list.
     */
    @Deprecated(
        "Deprecated from v-2.0.0, Use From `getDb().category().searchAndSortVodCategory`",
        level = DeprecationLevel.ERROR
    )
    fun searchAndSortCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            onDbOperation(emptyList())
        }
    }

    /**
     * Total number of search matches across the whole connection, the count companion of
     * searchAndSortPage.
     */
    fun searchAndSortCount(searchQuery: String = "", isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).countSearchVods(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * One page of connection-wide search results; pageSize and pageIndex are forwarded unchanged
     * to searchVodsByName.
     */
    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).searchVodsByName(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Runs UserDataUpdateCallable in a transaction with the new logo, the connection uid and the
     * movie uid, then signals completion. If the write throws, the coroutine ends and
     * onDbOperation is not called.
     */
    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            val vodDao = psDatabase.vodDao() as VodDao
            val connectionId = connectionModel.uid
            CoroutinesRoom.execute(vodDao.database, true, UserDataUpdateCallable(vodDao, tmdbLogo, connectionId, uid))
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Overload of searchAndSortByCategory that also filters by genre; the genre is wrapped in %
     * exactly like the search text.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).getVodsByGenre(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%$searchQuery%",
                "%$genre%",
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Genre-aware count through countVodsByGenre, the companion of the genre-aware page method
     * below.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).countVodsByGenre(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                "%$searchQuery%",
                "%$genre%",
                isExcludeHidden
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Genre-aware page through searchVodsByNameAndGenre. Its argument order puts pageSize and
     * pageIndex before the two patterns, unlike getVodsByCategory.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            val result = (psDatabase.vodDao() as VodDao).searchVodsByNameAndGenre(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                categoryId,
                pageSize,
                pageIndex,
                "%$searchQuery%",
                "%$genre%",
                isExcludeHidden,
                sortOption.name
            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

}
