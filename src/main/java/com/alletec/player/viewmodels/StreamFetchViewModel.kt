/*
 * Starts PurpleSDK downloads of the M3U playlist or of live, VOD or series streams, and passes the
 * outcome to observers through LiveData typed Any.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseViewModel

/**
 * Both LiveData are typed Any because they carry SDK response objects and PSError values alike.
 */
class StreamFetchViewModel : BaseViewModel() {
    private val streamSuccess = MutableLiveData<Any>()
    val streamSuccessData: LiveData<Any> = streamSuccess

    private val streamError = MutableLiveData<Any>()
    val streamErrorData: LiveData<Any> = streamError


    fun loadM3U() {
        PurpleSDK.fetchM3UData().onResponse {
            streamError.value = it
        }.onError {
            streamError.value = it
        }.execute()
    }

    fun fetchStreams(streamType: PSStreamType) {
        // Each supported type sends both its response and its error object to streamSuccessData,
        // so observers must tell them apart by type. Any other stream type gets an empty PSError
        // at once, with no request made.
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.fetchLiveTv()
                    .onResponse {
                        streamSuccess.value = it
                    }
                    .onError {
                        streamSuccess.value = it
                    }
                    .execute()

            }
            PSStreamType.VOD -> {
                PurpleSDK.fetchVod()
                    .onResponse {
                        streamSuccess.value = it
                    }
                    .onError {
                        streamSuccess.value = it
                    }
                    .execute()
            }
            PSStreamType.SERIES -> {
                PurpleSDK.fetchSeries()
                    .onResponse {
                        streamSuccess.value = it
                    }
                    .onError {
                        streamSuccess.value = it
                    }
                    .execute()
            }
            else->
                streamSuccess.value=PSError()
        }
    }

}
