/*
 * Applies UserDataManageDao's updateAdapter to one UserDataManageModel inside a transaction and
 * returns the int that handle produces, boxed as an Integer. The transaction commits only if
 * handle returns normally. If it throws, setTransactionSuccessful is skipped and endTransaction in
 * finally rolls the change back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

public final class UserDataManageUpdate implements Callable {
    public final UserDataManageDao userDataDao;
    public final UserDataManageModel value;

    public UserDataManageUpdate(UserDataManageDao this$0, UserDataManageModel userDataManageModel) {
        this.userDataDao = this$0;
        this.value = userDataManageModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.userDataDao.database.beginTransaction();
        try {
            int iHandle = this.userDataDao.updateAdapter.handle(this.value);
            this.userDataDao.database.setTransactionSuccessful();
            return Integer.valueOf(iHandle);
        } finally {
            this.userDataDao.database.endTransaction();
        }
    }
}
