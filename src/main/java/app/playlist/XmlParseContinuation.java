/*
 * Continuation object for EpgRefresher.fetchEpgData: each resumption stores the incoming value and
 * calls fetchEpgData again, passing itself as the continuation.
 */
package app.playlist;

import org.xmlpull.v1.XmlPullParser;

// Holds the suspended state of fetchEpgData and resumes it.
public final class XmlParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EpgRefresher delegate;
    public XmlPullParser parser;
    public Object current;
    public String text;
    public int index;
    public Object result;
    public int label;
    public final EpgRefresher refresher;

    public XmlParseContinuation(EpgRefresher epgRefresher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.refresher = epgRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative while its low bits stay, so 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.refresher.fetchEpgData(0, null, this);
    }
}
