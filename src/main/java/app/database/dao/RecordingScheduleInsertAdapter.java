package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

/**
 * Binds a RecordingScheduleModel to an eleven-slot insert, in column order.
 */
public final class RecordingScheduleInsertAdapter extends androidx.room.w_2 {
    public RecordingScheduleInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // nullif turns a uid of 0 into NULL, so a model with uid 0 never inserts a literal 0. OR
        // ABORT makes a conflicting row fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `RecordingScheduleModel` (`uid`,`connectionId`,`showName`,`channelName`,`startTime`,`endTime`,`status`,`url`,`pkgName`,`recordPath`,`serviceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.w_2
    public final void i(t3.j_2 statement, Object entity) {
        RecordingScheduleModel schedule = (RecordingScheduleModel) entity;
        statement.C1(1, schedule.getUid());
        statement.C1(2, schedule.getConnectionId());
        if (schedule.getShowName() == null) {
            statement.e2(3);
        } else {
            statement.n1(3, schedule.getShowName());
        }
        if (schedule.getChannelName() == null) {
            statement.e2(4);
        } else {
            statement.n1(4, schedule.getChannelName());
        }
        // Start and end times have no null branch, unlike the text fields.
        statement.C1(5, schedule.getStartTime());
        statement.C1(6, schedule.getEndTime());
        if (schedule.getStatus() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, schedule.getStatus());
        }
        if (schedule.getUrl() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, schedule.getUrl());
        }
        if (schedule.getPkgname() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, schedule.getPkgname());
        }
        if (schedule.getRecordpath() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, schedule.getRecordpath());
        }
        if (schedule.getServicenumber() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, schedule.getServicenumber());
        }
    }
}
