// Stand-in for androidx.work (Google's Maven only, not served here): what a worker is started with.
package androidx.work;

public final class WorkerParameters {
    private final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }

    public Data getInputData() {
        return inputData;
    }
}
