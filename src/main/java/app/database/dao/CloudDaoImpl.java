/*
 * Implements user profile storage over one Room database. Most suspending methods wrap a Callable
 * helper, or a prepared query for reads, and pass it to CoroutinesRoom.execute: writes run with
 * the transaction flag set, and reads run with a cancellation signal. The constructor builds every
 * prepared statement and adapter on the same database, and helpers such as DeleteAllTransaction
 * reach them through this object's public fields. Multi-step work, such as syncing or replacing
 * the profile list, goes through RoomDatabaseKt.withTransaction, so its inner writes commit or
 * roll back together. deleteProfileByKey is the only blocking method.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CloudDaoImpl implements QueryMarker {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter epgDao;
    public final UserProfilePinUpdateQuery liveDao;
    public final UpdateProfileImageQuery profileStatement;
    public final UserProfileModelInsertAdapter insertAdapter;
    public final UserProfileUpdateAdapter refreshDao;
    public final UserProfileUpdateQuery updateListIfNeeded;
    public final ParentalPinUpdateQuery deleteByKeyAndName;
    public final UserProfileNameUpdateStatement cloudDao;
    public final UserProfileDeleteAllStatement statementPool;
    public final DeleteUserProfileQuery vodYearStatement;
    public final ActivateProfileUpdateStatement liveDeleteStatement;

    public CloudDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new UserProfileModelInsertAdapter(database);
        this.refreshDao = new UserProfileUpdateAdapter(database);
        this.updateListIfNeeded = new UserProfileUpdateQuery(database);
        this.deleteByKeyAndName = new ParentalPinUpdateQuery(database);
        this.cloudDao = new UserProfileNameUpdateStatement(database);
        this.liveDao = new UserProfilePinUpdateQuery(database);
        this.profileStatement = new UpdateProfileImageQuery(database);
        this.statementPool = new UserProfileDeleteAllStatement(database);
        this.vodYearStatement = new DeleteUserProfileQuery(database);
        this.liveDeleteStatement = new ActivateProfileUpdateStatement(database);
        // The upsert adapter gets its own UserProfileModelInsertAdapter rather than sharing
        // insertAdapter, and pairs it with a UserProfileUpdater. Room's upsertion adapter tries
        // the insert first and falls back to the update when the insert hits a unique-key
        // conflict.
        this.epgDao = new EntityUpsertionAdapter<>(new UserProfileModelInsertAdapter(database), new UserProfileUpdater(database));
    }

    /**
     * Runs syncUserProfilesInner inside withTransaction, so every write of the sync commits
     * together or rolls back when the block throws.
     */
    public final Object syncUserProfilesTransaction(ArrayList list, Continuation<? super Unit> continuation) {
        CloudDaoImpl this_ = this;
        return RoomDatabaseKt.withTransaction(this.database, (v2) -> this_.syncUserProfilesInner(list, v2), continuation);
    }

    /**
     * Wraps pruneOrClearProfiles in withTransaction, so the delete it chooses commits only when
     * the whole block finishes without throwing.
     */
    public final Object replaceProfileList(List list, Continuation<? super Unit> continuation) {
        CloudDaoImpl this_ = this;
        return RoomDatabaseKt.withTransaction(this.database, (v2) -> this_.pruneOrClearProfiles(list, v2), continuation);
    }

    /**
     * Binds current to parameters 1 and 2 and key to parameter 3 of the shared
     * DeleteUserProfileQuery statement, then executes it in a transaction of its own.
     */
    public final void deleteProfileByKey(long key, String current) {
        // Room rejects this blocking call when it is made under a suspending transaction's
        // context, and it does so before any statement is borrowed.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.vodYearStatement.acquire();
        // A null current binds SQL NULL to both slots instead of going through bindString, which
        // rejects null.
        if (current == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, current);
        }
        if (current == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, current);
        }
        stmt.bindLong(3, key);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits. The statement is released on
            // this path and on the failure path, so the pool can reuse it.
            this.database.setTransactionSuccessful();
            this.database.endTransaction();
            this.vodYearStatement.release(stmt);
        } catch (Throwable th) {
            this.database.endTransaction();
            this.vodYearStatement.release(stmt);
            throw th;
        }
    }

    // Deletes every profile when the list is empty, otherwise removes those missing from it.
    public final Object pruneOrClearProfiles(final List profiles, Continuation<? super Unit> continuation) {
        Callable transactionCallable;
        // A null list and an empty list both take the delete-all path.
        if (profiles == null || profiles.isEmpty()) {
            transactionCallable = new DeleteAllTransaction(this);
        } else {
            transactionCallable = new UserProfilePruneCallable(this, profiles);
        }
        // The true flag runs the callable inside a Room transaction. If execute suspends, its
        // COROUTINE_SUSPENDED marker is passed up unchanged; otherwise the callable's result is
        // dropped and Unit is returned.
        Object objExecute = CoroutinesRoom.execute(this.database, true, transactionCallable, continuation);
        return objExecute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objExecute : Unit.INSTANCE;
    }

    public final Object syncUserProfilesInner(List profileList, Continuation continuation) {
        return UserProfileSync.syncUserProfiles(this, profileList, continuation);
    }

    // The UserProfileDaoBuilder members: each runs one of the profile callables above.
    @Override
    public Object updateList(List<UserProfileModel> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new InsertListCallable(this, list), $completion);
    }

    @Override
    public Object updateProfile(UserProfileModel model, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UserProfileInserter(this, model), $completion);
    }

    @Override
    public Object insert(UserProfileModel model, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UserProfileSaveCallable(this, model), $completion);
    }

    @Override
    public Object deleteProfiles(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteAllTransaction(this), $completion);
    }

    @Override
    public Object getProfiles(Continuation<? super List<UserProfileModel>> $completion) {
        // The query has no bind arguments, so it is acquired with zero parameters. Reads pass
        // false for the transaction flag and a cancellation signal, so a cancelled coroutine can
        // stop the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new UserProfileListQuery(this, query), $completion);
    }

    @Override
    public Object upsertList(List<UserProfileModel> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new ConnectionListInsert(this, list), $completion);
    }

    @Override
    public Object renameProfile(String profileName, String profileId, long uid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateFileInfoCallable(this, profileName, profileId, uid), $completion);
    }

    @Override
    public Object resetProfileState(long uid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteByIdTask(this, uid), $completion);
    }

    @Override
    public Object getActivateProfile(Continuation<? super UserProfileModel> $completion) {
        // LIMIT 1 returns at most one row. If several rows have activateProfile = 1, there is no
        // ORDER BY, so SQLite does not define which one comes back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel WHERE activateProfile = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new UserProfileQuery(this, query), $completion);
    }
    // The UserProfileDao members (the media-management profile requests).
    @Override
    public Object insertUserProfile(UserProfileModel profile, Continuation<? super Unit> $completion) {
        // Takes the same save path as insert, through UserProfileSaveCallable.
        return insert(profile, $completion);
    }

    @Override
    public Object selectUserProfilesByUserId(String userId, Continuation<? super List<UserProfileModel>> $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel WHERE userId = ?", 1);
        // A null userId binds NULL. Because userId = NULL is never true in SQL, that query matches
        // no rows.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new UserProfileListQuery(this, query), $completion);
    }

    @Override
    public Object updateUserProfile(UserProfileModel profile, Continuation<? super Unit> $completion) {
        // Unpacks name, parental pin, pin, image and profileId from the model. A null profile
        // fails here with NullPointerException before anything is queued.
        return CoroutinesRoom.execute(database, true, new UpdateTransactionCallable(this, profile.getProfileName(),
                profile.getParentalPin(), profile.getPin(), profile.getProfileImage(), profile.getProfileId()), $completion);
    }

    @Override
    public Object updateUserProfileImageUrl(String profileImageUrl, String profileId, long connectionId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateProfileImageCallable(this, profileImageUrl, profileId, connectionId), $completion);
    }

    @Override
    public Object updateUserProfilePin(String pin, String profileId, long connectionId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateStringsCallable(this, pin, profileId, connectionId), $completion);
    }

    @Override
    public Object updateUserProfileParentalPin(String parentalPin, String profileId, long connectionId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new InsertStringsCall(this, parentalPin, profileId, connectionId), $completion);
    }

    @Override
    public Object updateUserProfileName(String profileName, String profileId, long connectionId, Continuation<? super Unit> $completion) {
        // Passes connectionId as the uid argument of renameProfile, so both entry points run the
        // same UpdateFileInfoCallable.
        return renameProfile(profileName, profileId, connectionId, $completion);
    }
}
