/*
 * A Room insertion adapter for RecordingScheduleModel: createQuery supplies an INSERT OR ABORT
 * with eleven placeholders, and bind fills them from one model in column order. Room runs the SQL
 * once per entity after bind has filled the placeholders.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

public final class RecordingScheduleInsertAdapter extends EntityInsertionAdapter {
    public RecordingScheduleInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so an unset key lets the database supply one; OR
        // ABORT makes a constraint clash fail this statement.
        return "INSERT OR ABORT INTO `RecordingScheduleModel` (`uid`,`connectionId`,`showName`,`channelName`,`startTime`,`endTime`,`status`,`url`,`pkgName`,`recordPath`,`serviceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity is cast without a check, so passing any other type throws ClassCastException.
        RecordingScheduleModel schedule = (RecordingScheduleModel) entity;
        // Example: a uid of 0 is bound as 0 and turned into NULL by nullif, while a uid of 12 is
        // inserted as 12.
        statement.bindLong(1, schedule.getUid());
        statement.bindLong(2, schedule.getConnectionId());
        // Each nullable text getter is checked, so a null value binds SQL NULL instead of reaching
        // bindString.
        if (schedule.getShowName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, schedule.getShowName());
        }
        if (schedule.getChannelName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, schedule.getChannelName());
        }
        // Start and end times are bound as longs in placeholders 5 and 6, matching startTime and
        // endTime in the column list.
        statement.bindLong(5, schedule.getStartTime());
        statement.bindLong(6, schedule.getEndTime());
        if (schedule.getStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, schedule.getStatus());
        }
        if (schedule.getUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, schedule.getUrl());
        }
        if (schedule.getPkgname() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, schedule.getPkgname());
        }
        if (schedule.getRecordpath() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, schedule.getRecordpath());
        }
        // Placeholder numbers must follow the column list in createQuery; binding serviceNumber to
        // any index other than 11 would store it in the wrong column.
        if (schedule.getServicenumber() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, schedule.getServicenumber());
        }
    }
}
