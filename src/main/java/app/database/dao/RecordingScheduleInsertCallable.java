/*
 * Inserts one RecordingScheduleModel through the channel DAO's insertAdapter inside a transaction
 * and returns Unit.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.concurrent.Callable;

public final class RecordingScheduleInsertCallable implements Callable {
    public final ChannelDaoImpl holder;
    public final RecordingScheduleModel model;

    public RecordingScheduleInsertCallable(ChannelDaoImpl channelDaoImpl, RecordingScheduleModel recordingScheduleModel) {
        this.holder = channelDaoImpl;
        this.model = recordingScheduleModel;
    }

    @Override
    public final Object call() {
        this.holder.database.beginTransaction();
        try {
            this.holder.insertAdapter.insert(this.model);
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction without the successful mark rolls the insert back, so an
            // insert that throws leaves no partial write behind.
            this.holder.database.endTransaction();
        }
    }
}
