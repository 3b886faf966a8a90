package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

/**
 * Binds one CloudRecordModel to the insert SQL from e(). Parameter indexes 1 to 22 follow that
 * SQL's column list.
 */
public final class CloudRecordInsertAdapter extends androidx.room.w_2 {
    public CloudRecordInsertAdapter(final PSDatabase db) {
        super(db);
    }

    @Override
    public final String e() {
        // nullif(?, 0) turns a uid of 0 into NULL, while any other uid, such as 7, is written as
        // given. OR REPLACE means a row that clashes on a unique key is replaced rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `CloudRecordModel` (`uid`,`connectionId`,`localProfileId`,`profileId`,`id`,`uniqueId`,`userId`,`startTime`,`endTime`,`outputUrl`,`streamUrl`,`status`,`programName`,`channelName`,`channelId`,`fileSize`,`fileExists`,`downloadStatus`,`progress`,`downloadPath`,`downloadUrl`,`__v`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(final t3.j_2 statement, final Object o) {
        final CloudRecordModel entity = (CloudRecordModel) o;
        statement.C1(1, entity.getUid());
        if (entity.getConnectionId() == null) {
            statement.e2(2);
        } else {
            statement.C1(2, (long) entity.getConnectionId());
        }
        statement.C1(3, entity.getLocalProfileId());
        if (entity.getProfileId() == null) {
            statement.e2(4);
        } else {
            statement.n1(4, entity.getProfileId());
        }
        if (entity.getId() == null) {
            statement.e2(5);
        } else {
            statement.n1(5, entity.getId());
        }
        if (entity.getUniqueId() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, entity.getUniqueId());
        }
        if (entity.getUserId() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, entity.getUserId());
        }
        if (entity.getStartTime() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, entity.getEndTime());
        }
        if (entity.getOutputUrl() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, entity.getOutputUrl());
        }
        if (entity.getStreamURL() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, entity.getStreamURL());
        }
        if (entity.getStatus() == null) {
            statement.e2(12);
        } else {
            statement.n1(12, entity.getStatus());
        }
        if (entity.getProgramName() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, entity.getProgramName());
        }
        if (entity.getChannelName() == null) {
            statement.e2(14);
        } else {
            statement.n1(14, entity.getChannelName());
        }
        if (entity.getChannelId() == null) {
            statement.e2(15);
        } else {
            statement.n1(15, entity.getChannelId());
        }
        statement.C1(16, entity.getFileSize());
        // The boolean is written as 1 or 0.
        statement.C1(17, entity.isFileExists() ? 1L : 0L);
        if (entity.getDownloadStatus() == null) {
            statement.e2(18);
        } else {
            statement.n1(18, entity.getDownloadStatus());
        }
        statement.C1(19, entity.getProgress());
        if (entity.getPath() == null) {
            statement.e2(20);
        } else {
            statement.n1(20, entity.getPath());
        }
        if (entity.getDownloadUrl() == null) {
            statement.e2(21);
        } else {
            statement.n1(21, entity.getDownloadUrl());
        }
        // Index 22 is the `__v` column, the last in the list.
        statement.S(22, entity.getVersion());
    }
}
