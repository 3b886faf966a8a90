/*
 * Writes one EPGModelDescription through the EpgDao's insert adapter inside a transaction. It
 * returns Unit.INSTANCE, the value Kotlin callers receive from a function with no result.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

public final class EpgDescriptionInsert implements Callable {
    public final EpgDao dao;
    public final EPGModelDescription epgDescription;

    public EpgDescriptionInsert(EpgDao epgDao, EPGModelDescription ePGModelDescription) {
        this.dao = epgDao;
        this.epgDescription = ePGModelDescription;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.epgDescription);
            // The transaction is marked for commit only after insert returned; if insert threw,
            // endTransaction rolls the write back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
