/*
 * Fetches series details by id through a PurpleSDK request and publishes them as a nullable
 * LiveData, posting from whichever thread the callbacks use.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.alletec.player.utils_base.BaseViewModel

class SeriesDetailsViewModel : BaseViewModel() {
    private val seriesDetailsData = MutableLiveData<MediaInfoModel?>()
    val seriesDetails: LiveData<MediaInfoModel?> = seriesDetailsData

    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id)
            .onDescriptionResponse { sdkInfo ->
                seriesDetailsData.postValue(sdkInfo)
            }
            .onError {
                // Null marks failure, so observers must handle null as well as a loaded model.
                seriesDetailsData.postValue(null)
            }
            .execute()
    }
}
