// Stand-in for androidx.work (Google's Maven only, not served here): a job that does its work
// synchronously in doWork.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
