/*
 * Converts each retrofit2.Response emitted by a flow into a call on the SdkResponseCallback kept
 * in $id. A successful body is a map whose values are lists of AllProfilesModel. Those lists are
 * flattened in the map's iteration order, each profile is passed through ProfileMapper.mapProfile,
 * and the combined list goes to onSdkResponse. A failed response with an error body reaches
 * onSdkError as the exception ApiEndpoints builds from that body. A missing body on either branch
 * ends in ErrorUtil.reportError.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel;

import app.api.ApiEndpoints;
import callback.SdkResponseCallback;
import mapper.ProfileMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AllProfilesFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final SdkResponseCallback $id;

    public AllProfilesFlowCollector(kotlinx.coroutines.CoroutineScope scope, SdkResponseCallback sdkResponseCallback) {
        this.$id = sdkResponseCallback;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        // Stays null until a callback runs, and the null checks below use it to decide whether to
        // report the fallback error.
        kotlin.Unit result = null;
        retrofit2.Response response = (retrofit2.Response) value;
        if (response.isSuccessful()) {
            Map data = (Map) response.body();
            if (data != null) {
                SdkResponseCallback sdkResponseCallback = this.$id;
                ArrayList allProfiles = new ArrayList();
                // Keys are ignored and each value must be a List, so {a=[p1,p2], b=[p3]} yields
                // the mapped p1, p2 and p3 in that order.
                Iterable values = data.values();
                ArrayList flattened = new ArrayList();
                for (Object next : values) {
                    Iterable<AllProfilesModel> profiles = (List) next;
                    // Sized to the source list's size, or to 10 when that size is not known.
                    ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
                    for (AllProfilesModel profile : profiles) {
                        mapped.add(ProfileMapper.mapProfile(profile));
                    }
                    kotlin.collections.CollectionsKt.addAll(flattened, mapped);
                }
                allProfiles.addAll(flattened);
                // An empty map gives an empty list here rather than an error.
                sdkResponseCallback.onSdkResponse(kotlin.collections.CollectionsKt.toList(allProfiles));
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        } else {
            // If isSuccessful() is false and errorBody() is null, there is nothing to convert, so the same message as
            // an empty body is reported.
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                this.$id.onSdkError(ApiEndpoints.INSTANCE.toApiException(errorBody));
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
