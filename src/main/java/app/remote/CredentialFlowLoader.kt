package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.J0
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.l0_2

internal class CredentialFlowLoader(
    private val repository: SdkRepository,
    private val userId: String,
    private val body: okhttp3.E_2,
    private val credential: String,
    private val callback: SdkCallback
) {
    /**
     * Wraps RequestBodyFlow, then adds ErrorSuspendHandler and ResponseHandler, which both share
     * the callback and credential.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        J0(RequestBodyFlow(repository, userId, body))
            .flowOn(l0_2.c())
            .u(ErrorSuspendHandler(callback, repository, credential))
            .collect(ResponseHandler(callback, repository, credential, scope))
    }
}
