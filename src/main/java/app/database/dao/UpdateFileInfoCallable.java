package app.database.dao;

import Z9.T0_2;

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
        // Positions are uniqueId 1, downloadPath 2 and 3, and fileSize 4. downloadPath fills two
        // placeholders, so the SQL must use it twice.
        final t3.j_2 statement = store.cloudDao.b();
        int index = 1;
        if(uniqueId ==null){
            statement.e2(index);
        }else{
            statement.n1(index,uniqueId);
        }
        index = 2;
        if(downloadPath==null){
            statement.e2(index);
        }else{
            statement.n1(index,downloadPath);
        }
        index =3;
        if(downloadPath==null){
            statement.e2(index);
        }else{
            statement.n1(index,downloadPath);
        }
        statement.C1(4,fileSize);
        store.database.e();
        try{
            statement.O();
            store.database.Q();
            return T0_2.a;
        }finally{
            store.database.k();
            store.cloudDao.h(statement);
        }
    }
}
