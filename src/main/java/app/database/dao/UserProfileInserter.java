package app.database.dao;

import Z9.T0_2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

public final class UserProfileInserter implements Callable<T0_2> {
    public final CloudDaoImpl owner;
    public final UserProfileModel profile;

    public UserProfileInserter(CloudDaoImpl cloudDaoImpl, UserProfileModel userProfileModel) {
        this.owner = cloudDaoImpl;
        this.profile = userProfileModel;
    }

    @Override // java.util.concurrent.Callable
    public final T0_2 call() {
        // k() sits in finally, so it runs whether or not j or Q throws. Q is reached only when j
        // returns normally.
        this.owner.database.e();
        try {
            this.owner.refreshDao.j(this.profile);
            this.owner.database.Q();
            return T0_2.a;
        } finally {
            this.owner.database.k();
        }
    }
}
