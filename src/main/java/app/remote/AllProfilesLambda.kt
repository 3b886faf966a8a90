/*
 * Turns a keyed all-profiles request into a cold flow that emits one Retrofit response each time
 * it is collected.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AllProfilesLambda(private val repository: ApiRepository, private val key: String) {
    operator fun invoke(): Flow<Response<Map<String , List<AllProfilesModel>>>> = flow {
        // execute() is synchronous and blocks the collecting thread.
        emit(repository.apiInterface.getAllProfiles(key).execute())
    }
}
