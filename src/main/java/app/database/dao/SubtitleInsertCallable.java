/*
 * Inserts one SubtitleModel through the subtitle DAO's insert adapter within a transaction,
 * committing only when the insert returns normally.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import java.util.concurrent.Callable;

public final class SubtitleInsertCallable implements Callable {

    public final SubtitleModel model;

    /**
     * Supplies both the database for the transaction and the adapter that writes the model.
     */
    public final SubtitleDaoImpl subtitleDaoImpl;

    public SubtitleInsertCallable(SubtitleDaoImpl subtitleDaoImpl, SubtitleModel subtitleModel) {
        this.subtitleDaoImpl = subtitleDaoImpl;
        this.model = subtitleModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SubtitleDaoImpl subtitleDaoImpl = this.subtitleDaoImpl;
        subtitleDaoImpl.database.beginTransaction();
        try {
            subtitleDaoImpl.insertAdapter.insert(this.model);
            // Skipped if insertAdapter.insert() throws. The database.endTransaction() call in finally runs on both
            // paths.
            subtitleDaoImpl.database.setTransactionSuccessful();
            // Unit.INSTANCE signals the empty result, because the insert itself returns nothing
            // here.
            return Unit.INSTANCE;
        } finally {
            subtitleDaoImpl.database.endTransaction();
        }
    }
}
