package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.n1_2
import network.ClientApi

class ApiRepository(
    psApiInterface: ClientApi
) {
    val apiInterface: ClientApi = psApiInterface
    /**
     * Every coroutine launched through this repository instance shares this scope.
     */
    val scope = CoroutineScope(n1_2.c() + Dispatchers.c())
}
