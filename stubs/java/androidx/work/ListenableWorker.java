// Stand-in for androidx.work (Google's Maven only, not served here): a background job's base class
// with its input data and its outcome.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context context, WorkerParameters workerParams) {
        this.context = context;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    public static abstract class Result {
        Result() {}

        public static Result success() { return new Success(); }

        public static Result failure() { return new Failure(); }

        public static Result retry() { return new Retry(); }

        public static final class Success extends Result {}

        public static final class Failure extends Result {}

        public static final class Retry extends Result {}
    }
}
