package app.remote

import app.api.JsonFields
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector(
    private val repository: SdkRepository,
    private val callback: SdkCallback,
    private val dns: DnsInfoModel,
    private val notifyOnFailure: Boolean
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        // A missing body ends collection here, and the callback hears of it only when
        // notifyOnFailure is set.
        if (body == null) {
            if (notifyOnFailure) launchOnMain(EmptyBodyNotifier(callback))
            return
        }

        // The body is closed once it has been read, whatever the outcome.
        body.use {
            val parsed = JsonFields.readBody(body, value.b())
            if (parsed == null) {
                if (notifyOnFailure) launchOnMain(InvalidBodyNotifier(callback))
            } else {
                // Only a successfully parsed body leads on to the DNS login step, which is
                // launched on the main thread.
                launchOnMain(DnsLoginSuspend(callback, dns, repository, parsed))
            }
        }
    }
}
