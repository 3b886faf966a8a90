package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

/**
 * Inserts one UserDataManageModel and returns the long that insertAdapter.insertAndReturnId() gives back.
 */
public final class UserDataManageInsertCallable implements Callable {

    public final UserDataManageModel model;

    public final UserDataManageDao userDataManageDao;

    public UserDataManageInsertCallable(UserDataManageDao userDataManageDao, UserDataManageModel userDataManageModel) {
        this.userDataManageDao = userDataManageDao;
        this.model = userDataManageModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDataManageDao userDataManageDao = this.userDataManageDao;
        userDataManageDao.database.beginTransaction();
        try {
            // Unlike the other inserts in this package, this result is returned to the caller.
            long rowId = userDataManageDao.insertAdapter.insertAndReturnId(this.model);
            userDataManageDao.database.setTransactionSuccessful();
            // Returned only after setTransactionSuccessful(). If insertAndReturnId() throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
            return Long.valueOf(rowId);
        } finally {
            userDataManageDao.database.endTransaction();
        }
    }
}
