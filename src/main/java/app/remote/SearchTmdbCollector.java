package app.remote;

import kotlin.Unit;
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;
import kotlin.jvm.functions.Function1;

// Collector for SearchTmdbModel responses
public final class SearchTmdbCollector implements FlowCollector {
    public final Function1 onFailure;
    public final Function1 onSuccess;

    public SearchTmdbCollector(Function1 onSuccess, kotlinx.coroutines.CoroutineScope scope, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object emit(Object response, Continuation continuation) {
        Response resp = (Response) response;
        SearchTmdbModel body = (SearchTmdbModel) resp.body();
        // A null value from resp.body() reaches onFailure as a Throwable with the status line; exactly one
        // callback runs per response.
        if (body != null) {
            onSuccess.invoke(body);
        } else {
            onFailure.invoke(new Throwable("HTTP " + resp.code() + " " + resp.message()));
        }
        return Unit.INSTANCE;
    }
}
