package app.remote;

import Z9.T0_2;
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import ha.f_2;
import kotlinx.coroutines.flow.j_2;
import retrofit2.B_2;
import ua.l_2;

// Collector for SearchOMDBModel responses
public final class SearchOmdbCollector implements j_2 {
    public final l_2 onFailure;
    public final l_2 onSuccess;

    public SearchOmdbCollector(l_2 onSuccess, kotlinx.coroutines.T_2 scope, l_2 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object a(Object response, f_2 continuation) {
        B_2 resp = (B_2) response;
        SearchOMDBModel body = (SearchOMDBModel) resp.a();
        // A null value from resp.a() reaches onFailure as a Throwable with no message; exactly one
        // callback runs per response.
        if (body != null) {
            onSuccess.invoke(body);
        } else {
            onFailure.invoke(new Throwable());
        }
        return T0_2.a;
    }
}
