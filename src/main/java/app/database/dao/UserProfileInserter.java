package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

public final class UserProfileInserter implements Callable<Unit> {
    public final CloudDaoImpl owner;
    public final UserProfileModel profile;

    public UserProfileInserter(CloudDaoImpl cloudDaoImpl, UserProfileModel userProfileModel) {
        this.owner = cloudDaoImpl;
        this.profile = userProfileModel;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // endTransaction() sits in finally, so it runs whether or not handle or setTransactionSuccessful throws. setTransactionSuccessful is reached only when handle
        // returns normally.
        this.owner.database.beginTransaction();
        try {
            this.owner.refreshDao.handle(this.profile);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
