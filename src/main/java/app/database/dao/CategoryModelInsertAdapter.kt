/*
 * Turns one CategoryModel into a row insert: createQuery supplies the fifteen-column INSERT text
 * and bind fills its placeholders from the entity, with Room's EntityInsertionAdapter calling bind
 * on its statement before each execution.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

class CategoryModelInsertAdapter(private val __db: CategoryRoomDao, database: PSDatabase) : EntityInsertionAdapter<CategoryModel>(database) {
    override fun createQuery(): String {
        // OR ABORT makes a constraint conflict fail the statement with an error; nullif(?, 0)
        // stores a uid of 0 as NULL, while any other uid, such as 42, is inserted as given.
        return "INSERT OR ABORT INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`categoryId`,`countryIndex`,`categoryName`,`streamType`,`countryName`,`countryCode`,`categoryImage`,`countryNameByCatId`,`countryCodeByCatId`,`isCatchupCategory`,`parentalControl`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Indexes are 1-based and follow the column list in createQuery, so adding or reordering a
     * column means shifting every later index here.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: CategoryModel) {
        statement.bindLong(1, entity.uid.toLong())
        statement.bindLong(2, entity.connectionId)
        statement.bindLong(3, entity.categoryIndex.toLong())
        if (entity.categoryId == null) statement.bindNull(4) else statement.bindString(4, entity.categoryId!!)
        statement.bindLong(5, entity.countryIndex.toLong())
        if (entity.categoryName == null) statement.bindNull(6) else statement.bindString(6, entity.categoryName!!)
        // The enum is stored by its constant name as text, not by its ordinal.
        statement.bindString(7, entity.streamType.name)
        if (entity.countryName == null) statement.bindNull(8) else statement.bindString(8, entity.countryName!!)
        if (entity.countryCode == null) statement.bindNull(9) else statement.bindString(9, entity.countryCode!!)
        if (entity.categoryImage == null) statement.bindNull(10) else statement.bindString(10, entity.categoryImage!!)
        if (entity.countryNameByCatId == null) statement.bindNull(11) else statement.bindString(11, entity.countryNameByCatId!!)
        if (entity.countryCodeByCatId == null) statement.bindNull(12) else statement.bindString(12, entity.countryCodeByCatId!!)
        // Booleans are stored as the integers 1 or 0.
        statement.bindLong(13, if (entity.isCatchupCategory) 1L else 0L)
        statement.bindLong(14, if (entity.parentalControl) 1L else 0L)
        statement.bindLong(15, if (entity.hidden) 1L else 0L)
    }
}
