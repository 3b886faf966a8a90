package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one profile inside its own transaction and returns Unit so coroutine callers get a
 * value.
 */
public final class UserProfileSaveCallable implements Callable {
    public final UserProfileModel profile;
    public final UserProfileDaoImpl dao;

    public UserProfileSaveCallable(UserProfileDaoImpl userProfileDaoImpl, UserProfileModel userProfileModel) {
        this.dao = userProfileDaoImpl;
        this.profile = userProfileModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfUserProfileModel.insert(this.profile);
            // Marking success before endTransaction commits the insert. If insert throws,
            // endTransaction rolls it back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
        }
    }
}
