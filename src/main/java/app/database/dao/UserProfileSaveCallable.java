/*
 * Inserts one UserProfileModel through the DAO's insert adapter inside a database transaction and
 * returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserProfileSaveCallable implements Callable {
    public final UserProfileModel profile;
    public final CloudDaoImpl dao;

    /**
     * Holds the DAO and the profile until call() runs; the profile is inserted as given.
     */
    public UserProfileSaveCallable(CloudDaoImpl userProfileDaoImpl, UserProfileModel userProfileModel) {
        this.dao = userProfileDaoImpl;
        this.profile = userProfileModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            this.dao.insertAdapter.insert(this.profile);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
