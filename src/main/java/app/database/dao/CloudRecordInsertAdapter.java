/*
 * Turns a CloudRecordModel into the parameters of an insert-or-replace statement on the
 * CloudRecordModel table. The base adapter gets the SQL from createQuery and then calls bind for
 * each entity it writes, so the parameter numbers in bind must stay in step with the column list
 * in that SQL.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

/**
 * Binds one CloudRecordModel to the insert SQL from createQuery(). Parameter indexes 1 to 22 follow that
 * SQL's column list.
 */
public final class CloudRecordInsertAdapter extends EntityInsertionAdapter {
    public CloudRecordInsertAdapter(final PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a primary or unique
        // key replaces it instead of failing. nullif(?, 0) stores a uid of 0 as NULL, so a model
        // whose uid is still 0 is not written with the literal key 0.
        return "INSERT OR REPLACE INTO `CloudRecordModel` (`uid`,`connectionId`,`localProfileId`,`profileId`,`id`,`uniqueId`,`userId`,`startTime`,`endTime`,`outputUrl`,`streamUrl`,`status`,`programName`,`channelName`,`channelId`,`fileSize`,`fileExists`,`downloadStatus`,`progress`,`downloadPath`,`downloadUrl`,`__v`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // The cast assumes the base adapter hands in only CloudRecordModel objects; any other type
        // throws ClassCastException.
        final CloudRecordModel entity = (CloudRecordModel) o;
        // uid, localProfileId, fileSize and progress are bound with bindLong and no null check,
        // while each nullable field binds NULL when its getter returns null.
        statement.bindLong(1, entity.getUid());
        if (entity.getConnectionId() == null) {
            statement.bindNull(2);
        } else {
            // connectionId is a boxed value here, so it is unboxed to a long only after the null
            // check above.
            statement.bindLong(2, (long) entity.getConnectionId());
        }
        statement.bindLong(3, entity.getLocalProfileId());
        if (entity.getProfileId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getProfileId());
        }
        if (entity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getId());
        }
        if (entity.getUniqueId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getUniqueId());
        }
        if (entity.getUserId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getUserId());
        }
        if (entity.getStartTime() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getEndTime());
        }
        if (entity.getOutputUrl() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getOutputUrl());
        }
        // The streamUrl column takes its value from getStreamURL.
        if (entity.getStreamURL() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getStreamURL());
        }
        if (entity.getStatus() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getStatus());
        }
        if (entity.getProgramName() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getProgramName());
        }
        if (entity.getChannelName() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getChannelName());
        }
        if (entity.getChannelId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getChannelId());
        }
        statement.bindLong(16, entity.getFileSize());
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        statement.bindLong(17, entity.isFileExists() ? 1L : 0L);
        if (entity.getDownloadStatus() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.getDownloadStatus());
        }
        statement.bindLong(19, entity.getProgress());
        // The downloadPath column takes its value from getPath.
        if (entity.getPath() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.getPath());
        }
        if (entity.getDownloadUrl() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getDownloadUrl());
        }
        // The __v column is bound with bindDouble from getVersion, the only floating-point
        // parameter.
        statement.bindDouble(22, entity.getVersion());
    }
}
