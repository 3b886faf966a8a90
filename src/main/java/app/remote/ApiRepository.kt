package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.api.ClientApi
import kotlinx.coroutines.SupervisorJob

class ApiRepository(
    psApiInterface: ClientApi
) {
    val apiInterface: ClientApi = psApiInterface
    /**
     * Every coroutine launched through this repository instance shares this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
