/*
 * Serves RefreshDataModel reads and writes over PSDatabase. Statement adapters are created once
 * per DAO and exposed as fields for the callables that run them. Lookups bind a RoomSQLiteQuery
 * and run it through CoroutinesRoom.execute, and the transaction methods wrap the plain ones in
 * withTransaction.
 */
package app.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.db.schema.ConnectionTypeConverter
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class PurpleAiDaoImpl(
	@JvmField val database: PSDatabase
) : MarkerDao {

	@JvmField
	val __connectionTypeConverter = ConnectionTypeConverter()

	@JvmField
	val __insertAdapterOfRefreshDataModel = RefreshDataModelInsertAdapter(this, database)

	@JvmField
	val __deleteAdapterOfUpdateRefreshModel = RefreshDataDeleteStatement(database)

	@JvmField
	val __updateAdapterOfUpdateRefreshModel = UpdateRefreshStatement(database)

	@JvmField
	val __preparedStmtOfClearData = DeleteRefreshDataStatement(database)

	override suspend fun upsertRefresh(model: RefreshDataModel) = saveRefreshData(this, model)

	override suspend fun getByConnectionAndType(
		connectionId: Long?,
		streamType: PSStreamType?,
	): RefreshDataModel? {
		val query = RoomSQLiteQuery.acquire(
			"SELECT * FROM RefreshDataModel WHERE connectionId = ? AND streamType = ?",
			2
		)
		// A null id binds NULL, and "connectionId = NULL" is never true in SQL, so a null argument
		// matches no row; the same holds for streamType.
		if (connectionId == null) {
			query.bindNull(1)
		} else {
			query.bindLong(1, connectionId)
		}
		// Stream types are stored and compared by enum name.
		val tmpStreamType: String? = streamType?.name
		if (tmpStreamType == null) {
			query.bindNull(2)
		} else {
			query.bindString(2, tmpStreamType)
		}
		val cancellationSignal = createCancellationSignal()
		val operation = RefreshDataQueryCallable(this, query)
		return CoroutinesRoom.execute(database, false, cancellationSignal, operation)
	}

	override suspend fun deleteInTransaction(excludedConnections: List<Long>?) = database.withTransaction {
		deleteConnections(excludedConnections)
	}

	override suspend fun upsertInTransaction(item: RefreshDataModel) = database.withTransaction {
		upsertRefresh(item)
	}

	override suspend fun deleteConnections(excludedIds: List<Long>?) {
		// A null or empty list takes the delete-all path; otherwise the list goes to
		// DeleteNotInCallable. Both run with the transaction flag set.
		if (excludedIds.isNullOrEmpty()) {
			val operation = DeleteAllAiModelsCallable(this)
			CoroutinesRoom.execute(database, true, operation)
			return
		}
		val operation = DeleteNotInCallable(this, excludedIds)
		CoroutinesRoom.execute(database, true, operation)
	}
}
