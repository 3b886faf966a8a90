package app.remote;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

/**
 * The scope passed to the constructor is not kept. Only the two callbacks are stored.
 */
public final class SearchActorFlowCollector implements kotlinx.coroutines.flow.j_2 {
    public final ua.l_2 $onSuccess;
    public final ua.l_2 $onError;

    public SearchActorFlowCollector(ua.l_2 onSuccess, kotlinx.coroutines.T_2 scope, ua.l_2 onError) {
            this.$onSuccess = onSuccess;
            this.$onError = onError;
    }

    @Override
    public final java.lang.Object a(java.lang.Object value, ha.f_2 continuation) {
        Z9.T0_2 result;
        // The cast needs a retrofit2.B_2 value. If a() returns null, onError gets a Throwable with
        // no message.
        SearchActorTmdbModel data = (SearchActorTmdbModel) ((retrofit2.B_2) value).a();
        if (data == null) {
            result = null;
        } else {
            this.$onSuccess.invoke(data);
            result = Z9.T0_2.a;
        }
        // result is null only when data was null, so each value runs exactly one of the two
        // callbacks.
        if (result == null) {
            this.$onError.invoke(new Throwable());
        }
        return Z9.T0_2.a;
    }
}
