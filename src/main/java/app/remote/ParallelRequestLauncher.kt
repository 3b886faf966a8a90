/*
 * Starts a child job for each DNS entry in list order and joins it before moving to the next
 * entry, so the entries run one after another.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ParallelRequestLauncher(
    items: List<DnsInfoModel>,
    authType: PSDnsAuthType,
    service: SdkRepository,
    handler: SdkCallback
) {
    try {
        for ( entry in items.withIndex()) {
            val list= ArrayList<Job>()
            if (authType == PSDnsAuthType.XSTREAM || authType == PSDnsAuthType.DNS_LOGIN) {
                // XSTREAM and DNS_LOGIN load categories, and every other auth type does a DNS
                // lookup; each call also gets the entry's index and the full list.
                list.add(launch {
                    loadCategories(entry.index,handler,entry.value,service,items)
                })
            }
            else{
                list.add(launch {
                    dnsLookup(entry.index,handler,entry.value,service,items)
                })
            }
             list.joinAll()
        }
    }
    catch (e : java.lang.Exception){
        // An exception thrown here ends the loop, and it is only printed, not passed to the
        // handler.
        e.printStackTrace()
    }
}
