/*
 * Binds the shared statement from store.cloudDao with uniqueId at position 1, downloadPath at both
 * 2 and 3, and fileSize at 4. It then executes the statement in a transaction on store.database
 * and returns Unit.INSTANCE. The finally block ends the transaction before releasing the
 * statement, even when the update throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateFileInfoCallable implements Callable {

    public final CloudDaoImpl store;

    public final String uniqueId;

    public final String downloadPath;

    public final long fileSize;

    public UpdateFileInfoCallable(CloudDaoImpl __store,String uniqueId,String downloadPath,long fileSize) {
        store = __store;
        this.uniqueId = uniqueId;
        this.downloadPath=downloadPath;
        this.fileSize =fileSize;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement statement = store.cloudDao.acquire();
        int index = 1;
        if(uniqueId ==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,uniqueId);
        }
        index = 2;
        if(downloadPath==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,downloadPath);
        }
        // Position 3 takes downloadPath a second time, with the same null rule as position 2.
        index =3;
        if(downloadPath==null){
            statement.bindNull(index);
        }else{
            statement.bindString(index,downloadPath);
        }
        // fileSize is a primitive long, so it needs no null case.
        statement.bindLong(4,fileSize);
        store.database.beginTransaction();
        try{
            statement.executeUpdateDelete();
            store.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{
            store.database.endTransaction();
            store.cloudDao.release(statement);
        }
    }
}
