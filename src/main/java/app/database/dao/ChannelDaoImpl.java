/*
 * Deletes rows through Room as Kotlin suspend calls. replaceChannels picks one of two delete
 * callables depending on whether the given list has entries. deleteNotInConnections runs that same
 * choice inside a Room transaction. Both return the COROUTINE_SUSPENDED marker when the work
 * suspends, and Unit once it has finished.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

public final class ChannelDaoImpl implements MarkerInterface {
    public final RoomDatabase database;

    public final RecordingScheduleInsertAdapter insertAdapter;

    public final RecordingScheduleDeleteAllQuery channelAdapter;

    public final RecordingStatusUpdateQuery updateStatusStatement;

    public final RecordingScheduleDeleteQuery refreshAdapter;

    /**
     * All four helpers are built on the one database passed in, so their statements run against
     * that same instance.
     */
    public ChannelDaoImpl(@NonNull final PSDatabase database) {
        this.database = database;
        this.insertAdapter = new RecordingScheduleInsertAdapter(database);
        this.channelAdapter = new RecordingScheduleDeleteAllQuery(database);
        this.updateStatusStatement = new RecordingStatusUpdateQuery(database);
        this.refreshAdapter =new RecordingScheduleDeleteQuery(database);


    }

    // Runs replaceChannels inside a database transaction.
    @Nullable
    public Object deleteNotInConnections(@NonNull List connectionIds, @NonNull Continuation<? super Unit> $completion) {
        // The lambda's own continuation is handed to replaceChannels, so that call resumes inside
        // the transaction block that withTransaction opens.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Nullable
            public Object invoke(@NonNull final Continuation<? super Unit> it) {
                return ChannelDaoImpl.this.replaceChannels(connectionIds, it);
            }
        }, $completion);
    }

    @Nullable
    public Object replaceChannels(@Nullable List channels, @NonNull Continuation<? super Unit> $completion) {
        // A null list and an empty list both take the delete-all branch below.
        if (channels != null && !channels.isEmpty()) {
            // The true flag makes Room run the callable inside a transaction; the callable
            // receives this DAO and the list.
            Object result = CoroutinesRoom.execute(database, true, new RecordingDeleteQuery(this, channels), $completion);
            // When the work suspended, the marker must go back unchanged so the caller's coroutine
            // is resumed later instead of seeing Unit too early.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            Object result = CoroutinesRoom.execute(database, true, new AiModelDeleteAllCallable(this), $completion);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }
}
