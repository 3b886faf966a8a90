/*
 * Insertion adapter that writes one VodModel as a row of the VodModel table. createQuery supplies
 * the INSERT with 25 placeholders, and bind fills them from the entity's getters in the same
 * column order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodModelInsertAdapter extends EntityInsertionAdapter {
    public VodModelInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so an entity whose uid is 0 does not insert the
        // literal key 0. OR ABORT makes a constraint conflict abort the statement and throw,
        // rather than replacing or skipping the row.
        return "INSERT OR ABORT INTO `VodModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`categoryId`,`categoryName`,`streamType`,`streamId`,`name`,`streamIcon`,`year`,`rating`,`rating5based`,`added`,`customSid`,`containerExtension`,`directSource`,`userAgent`,`isAdult`,`tmdbId`,`tmdbLogo`,`tmdbBackdrop`,`genre`,`releaseDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        VodModel entity2 = (VodModel) entity;
        // The five numeric fields bind as longs with no null check, so they are never NULL in the
        // row; only a uid of 0 becomes NULL, through nullif.
        statement.bindLong(1, entity2.getUid());
        statement.bindLong(2, entity2.getConnectionId());
        statement.bindLong(3, entity2.getNum());
        statement.bindLong(4, entity2.getChannelCountPerGroup());
        statement.bindLong(5, entity2.getDefaultCategoryIndex());
        // Each nullable string binds NULL when absent, because bindString rejects null. For
        // example, a VodModel with no categoryName leaves column 7 NULL.
        if (entity2.getCategoryId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity2.getCategoryId());
        }
        if (entity2.getCategoryName() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity2.getCategoryName());
        }
        if (entity2.getStreamType() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity2.getStreamType());
        }
        if (entity2.getStreamId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity2.getStreamId());
        }
        if (entity2.getName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity2.getName());
        }
        if (entity2.getStreamIcon() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity2.getStreamIcon());
        }
        if (entity2.getYear() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity2.getYear());
        }
        if (entity2.getRating() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity2.getRating());
        }
        if (entity2.getRating5based() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity2.getRating5based());
        }
        if (entity2.getAdded() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity2.getAdded());
        }
        if (entity2.getCustomSid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity2.getCustomSid());
        }
        if (entity2.getContainerExtension() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity2.getContainerExtension());
        }
        if (entity2.getDirectSource() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity2.getDirectSource());
        }
        if (entity2.getUserAgent() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity2.getUserAgent());
        }
        // isAdult is stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(20, entity2.isAdult() ? 1L : 0L);
        if (entity2.getTmdbId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity2.getTmdbId());
        }
        if (entity2.getTmdbLogo() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity2.getTmdbLogo());
        }
        if (entity2.getTmdbBackdrop() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity2.getTmdbBackdrop());
        }
        if (entity2.getGenre() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity2.getGenre());
        }
        // releaseDate fills slot 25, the last column in the list, so every placeholder is bound
        // before execution.
        if (entity2.getReleaseDate() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, entity2.getReleaseDate());
        }
    }
}
