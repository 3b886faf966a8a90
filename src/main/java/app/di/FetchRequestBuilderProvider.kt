package app.di

import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest

object FetchRequestBuilderProvider: () -> Any {
    /**
     * Each call makes a new enclosing request, so builders never share one.
     */
    override fun invoke(): Any {
        // FetchRequestBuilder is an inner class and needs an enclosing request
        return PSFetchDataRequest().FetchRequestBuilder()
    }

}
