/*
 * Runs one query against the live TV, VOD and series tables in turn and publishes the three result
 * lists together as a single Triple.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.utils_base.BaseViewModel

class SearchViewModel : BaseViewModel() {
    /**
     * Each search starts only in the previous one's callback, so a call publishes once, after all
     * three callbacks have run. A null list from any search becomes empty. If two searches
     * overlap, whichever finishes its series search last sets the shown value.
     */
    fun search(
        query: String
    ) {
        // Live TV, then VOD, then series; results are published together
        PurpleSDK.db.liveTv().searchAndSort(
            query
        ) { liveTv ->
            PurpleSDK.db.vod().searchAndSort(
                query
            ) { vod ->
                PurpleSDK.db.series().searchAndSort(
                    query
                ) { series ->
                    searchResults.setValue(
                        Triple(
                            liveTv ?: emptyList(),
                            vod ?: emptyList(),
                            series ?: emptyList()
                        )
                    )
                }
            }
        }
    }

    /**
     * Triple order is live channels, VOD, series, matching the nesting in search. It holds no
     * value until the first search completes.
     */
    private val searchResults: MutableLiveData<Triple<List<LiveChannel>, List<Vod>, List<Series>>> =
        MutableLiveData()
    val searchResultsLiveData: LiveData<Triple<List<LiveChannel>, List<Vod>, List<Series>>> =
        searchResults
}
