/*
 * Sends the body of each emitted retrofit2.Response, read as a SearchActorTmdbModel, to
 * $onSuccess. When the body is null, $onError gets a Throwable built from the status code and
 * message instead. The CoroutineScope argument is not kept.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

public final class SearchActorFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlin.jvm.functions.Function1 $onSuccess;
    public final kotlin.jvm.functions.Function1 $onError;

    public SearchActorFlowCollector(kotlin.jvm.functions.Function1 onSuccess, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 onError) {
            this.$onSuccess = onSuccess;
            this.$onError = onError;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit result;
        // The cast needs a retrofit2.Response value. If body() returns null, onError gets a Throwable with
        // the status line.
        SearchActorTmdbModel data = (SearchActorTmdbModel) ((retrofit2.Response) value).body();
        if (data == null) {
            result = null;
        } else {
            this.$onSuccess.invoke(data);
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            retrofit2.Response response = (retrofit2.Response) value;
            // The success status is not checked, so any response with a null body ends here,
            // including a failed one; code 404 with message Not Found gives HTTP 404 Not Found.
            this.$onError.invoke(new Throwable("HTTP " + response.code() + " " + response.message()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
