/*
 * Writes one RefreshDataModel row. Room keeps the INSERT from createQuery as a shared statement,
 * calls bind to fill its six placeholders in the listed column order, and then executes it.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * [RefreshDataModelInsertAdapter] manages the insertion of [RefreshDataModel] entities.
 *
 * @param database is the database instance used for data insertion.
 */
class RefreshDataModelInsertAdapter(
    val __converters: PurpleAiDaoImpl, database: PSDatabase
) : EntityInsertionAdapter<RefreshDataModel>(database) {
    /**
     * nullif(?, 0) turns a uid of 0 into NULL so the database assigns the key. OR ABORT makes a
     * constraint violation abort the statement and throw.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `RefreshDataModel` (`uid`,`connectionId`,`streamType`,`createdAt`,`updatedAt`,`count`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: RefreshDataModel) {
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.connectionId)
        val _tmp: String? = entity.streamType.name
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
        statement.bindLong(4, entity.created_at)
        statement.bindLong(5, entity.updated_at)
        // A null count is stored as NULL; otherwise the Int is widened to Long for binding.
        val _tmpCount: Int? = entity.count
        if (_tmpCount == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpCount.toLong())
        }
    }
}
