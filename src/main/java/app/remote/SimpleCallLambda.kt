/*
 * Wraps a path-only request through the repository's recorder in a cold flow emitting one Retrofit
 * response per collection.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class SimpleCallLambda(
    private val repository: RecordingRepository,
    private val path: String
) {
    operator fun invoke(): Flow<Response<ResponseBody>> = flow { emit(repository.recorder.requestByPath(path).execute()) }
}
