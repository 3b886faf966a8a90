package app.database.dao;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Builds its three adapters once, in the constructor, and all of them are bound to the same
 * database that this class holds in __db.
 */
public final class ConnectionDaoImpl implements PlaceholderContract {
    public final RoomDatabase __db;
    public final DeleteAiModelsStatement __deleteAdapterOfConnectionModel;
    public final PurpleAIInsertAdapter __insertionAdapterOfConnectionModel;
    public final AiModelDeleteByUidStatement __updateAdapterOfConnectionModel;

    public ConnectionDaoImpl(PSDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfConnectionModel = new PurpleAIInsertAdapter(database);
        this.__updateAdapterOfConnectionModel = new AiModelDeleteByUidStatement(database);
        this.__deleteAdapterOfConnectionModel = new DeleteAiModelsStatement(database);
    }

    @Override
    public Object insertDataAsync(com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel model, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfConnectionModel.insert(model);
                __db.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }
}
