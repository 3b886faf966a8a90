/*
 * Loads dashboard content from the PurpleSDK local database and remote services and publishes each
 * result through its own LiveData for the UI to observe. Every load method is fire-and-forget: it
 * starts an SDK query or network call and later posts the result from the callback with postValue,
 * so callers never get a return value and must observe the matching LiveData. The database is
 * looked up from PurpleSDK on every access. The weather request alone runs on a coroutine in
 * viewModelScope, using an HTTP client built lazily with 5-second timeouts.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.alletec.player.models.WeatherModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import app.settings.PreferenceKey
import java.util.concurrent.TimeUnit

class DashboardViewModel : BaseViewModel() {

    /**
     * Every recently-added query below passes this same value of 50 as its first argument.
     */
    private val pageSize = 50

    private val demand1 = MutableLiveData<List<BaseModel>>()
    /**
     * Filled only by loadLatestItems, whatever the stream type.
     */
    val demandLive: LiveData<List<BaseModel>> = demand1

    private val demand2 = MutableLiveData<List<BaseModel>>()
    /**
     * Filled only by loadRecentItems for all four supported stream types, so observers cannot tell
     * from the value alone which type was loaded.
     */
    val demandVOD: LiveData<List<BaseModel>> = demand2

    private val streamTypeWithContent = MutableLiveData<PSStreamType>()
    /**
     * Together with streamTypeWithoutContentData, this receives the outcome of
     * checkStreamTypeContent: a type is posted here when its recently-added list is non-empty.
     */
    val streamTypeWithContentData: LiveData<PSStreamType> = streamTypeWithContent

    private val streamTypeWithoutContent = MutableLiveData<PSStreamType>()
    val streamTypeWithoutContentData: LiveData<PSStreamType> = streamTypeWithoutContent

    private val demandSeries = MutableLiveData<MediaInfoModel>()
    /**
     * Receives VOD or series details from loadMediaInfo, or null when the SDK reports an error.
     */
    val mediaInfoData: LiveData<MediaInfoModel> = demandSeries

    private val weatherData = MutableLiveData<WeatherModel>()
    val weatherInfoData: LiveData<WeatherModel> = weatherData

    private val lastPlayedChannelData = MutableLiveData<LiveChannel>()
    val lastPlayedChannelLiveStream: LiveData<LiveChannel> = lastPlayedChannelData

    private val epgItemsData = MutableLiveData<List<EPGModelDescription>>()
    val epgItemsLiveStream: LiveData<List<EPGModelDescription>> = epgItemsData

    /**
     * Exposed mutable, so the UI can set it directly; no method in this class writes to it.
     */
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateData: LiveData<Boolean> = loadingState

    val refreshingState = MutableLiveData<Boolean>()
    val refreshingStateData: LiveData<Boolean> = refreshingState

    private val refreshList = MutableLiveData<List<RefreshDataModel>>()
    val refreshListData: LiveData<List<RefreshDataModel>> = refreshList

    /**
     * Built only on first use, which in this class is the first getWeatherData call.
     */
    val httpClient: OkHttpClient by lazy { createHttpClient() }

    /**
     * Resolved from PurpleSDK on each access rather than cached.
     */
    val database: PSDbRequest
        get() = PurpleSDK.getDb()

    private fun createHttpClient(): OkHttpClient {
        // Same 5-second limit for connect, read and write
        val connectionTimeout: Long = 5
        return OkHttpClient.Builder().connectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(connectionTimeout, TimeUnit.SECONDS)
            .writeTimeout(connectionTimeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Publishes the channel to resume. With no stored stream id, it picks the first stream of the
     * first LIVE category and saves that id for next time. Otherwise it looks the stored id up
     * directly.
     */
    fun loadLastPlayedChannel() {
        val streamId =
            AppPreferences2.getString(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, "")

        // An empty stored id is the only trigger for choosing a default channel.
        if (streamId.isEmpty()) {
            // Get the first category
            database.category().getAllCategory(PSStreamType.LIVE)
            { categories: List<BaseModel>? ->
                val categoryLiveModel = categories?.firstOrNull() as Category?
                if (categoryLiveModel != null) {
                    // Get the first stream in the first category
                    database.liveTv().searchAndSortByCategory(
                        categoryLiveModel.categoryId!!
                    ) { streams: List<BaseModel>? ->
                        val stream = streams?.firstOrNull() as LiveChannel?
                        if (stream != null) {
                            // The non-null assertion throws if the first stream has no id, and
                            // nothing is posted in that case.
                            val streamToPlay = stream.streamId!!
                            AppPreferences2.putValue(
                                PreferenceKey.KEY_LAST_PLAYED_STREAM_ID,
                                streamToPlay
                            )
                            // Nothing is posted when there are no LIVE categories or the first
                            // category has no streams, so observers keep their previous value.
                            lastPlayedChannelData.postValue(stream)
                        }
                    }
                }
            }
        } else {
            // The lookup result is posted as-is, so a stored id that no longer matches a channel
            // yields a null value for observers.
            PurpleSDK.getDb().liveTv().getLiveTvByStreamId(streamId) { channel: LiveChannel? ->
                    //Got latest live channel
                    lastPlayedChannelData.postValue(channel)
                }
        }
    }

    /**
     * Every supported type posts to the same LiveData, demandVOD. Types other than LIVE, VOD,
     * SERIES and CATCHUP post nothing.
     */
    fun loadRecentItems(streamType: PSStreamType) {
        if (streamType == PSStreamType.LIVE) database.liveTv()
            .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                demand2.postValue(demandDataModels)
            } else if (streamType == PSStreamType.VOD) {
            database.vod()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    demand2.postValue(demandDataModels)
                }
        } else if (streamType == PSStreamType.SERIES) {
            database.series()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    demand2.postValue(demandDataModels)
                }
        } else if (streamType == PSStreamType.CATCHUP) {
            // CATCHUP reuses the live TV table with an extra true flag, unlike the plain LIVE
            // branch.
            database.liveTv()
                .getRecentlyAdded(pageSize, null, true) { demandDataModels: List<BaseModel>? ->
                    demand2.postValue(demandDataModels)
                }
        }
    }

    /**
     * Same queries as loadRecentItems, but the results go to demandLive, and EPG is treated like
     * LIVE.
     */
    fun loadLatestItems(streamType: PSStreamType) {
        if (streamType == PSStreamType.LIVE || streamType == PSStreamType.EPG) {
            database.liveTv()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    demand1.postValue(demandDataModels)
                }
        } else if (streamType == PSStreamType.VOD) {
            database.vod()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    demand1.postValue(demandDataModels)
                }
        } else if (streamType == PSStreamType.SERIES) {
            database.series()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    demand1.postValue(demandDataModels)
                }
        } else if (streamType == PSStreamType.CATCHUP) {
            database.liveTv()
                .getRecentlyAdded(pageSize, null, true) { demandDataModels: List<BaseModel>? ->
                    demand1.postValue(demandDataModels)
                }
        }
    }

    /**
     * Any type other than VOD, LIVE included, is looked up as a series. Errors post null so
     * observers can clear stale details.
     */
    fun loadMediaInfo(streamType: PSStreamType, id: String) {

        if (streamType == PSStreamType.VOD) {
            PurpleSDK.getVodDetails(id)
                .onDescriptionResponse { demandDataModels: MediaInfoModel ->
                    demandSeries.postValue(demandDataModels)
                }.onError { demandSeries.postValue(null) }.execute()
        } else {
            PurpleSDK.getSeriesDetails(id)
                .onDescriptionResponse { demandDataModels: MediaInfoModel ->
                    demandSeries.postValue(demandDataModels)
                }.onError { demandSeries.postValue(null) }.execute()
        }
    }

    /**
     * The list from the EPG description table is posted unchanged, null included.
     */
    fun loadEpg(id: String) {
        database.epgDesc()
            .getEPGById(id) { epgList: List<EPGModelDescription>? ->
                epgItemsData.postValue(epgList)
            }
    }

    /**
     * Null entries are dropped. For example, [a, null, b] becomes [a, b], while a null list is
     * posted as null.
     */
    fun loadRefreshData() {
        PurpleSDK.getDb().refreshData()
            .getRefreshModelList { refreshDataModelList: List<RefreshDataModel?>? ->
                refreshList.postValue(refreshDataModelList?.filterNotNull())
            }
    }

    /**
     * The city id query parameter comes from AppConfig.userAgent at the moment the URL is built. A
     * change to that value applies only to the next call.
     */
    fun getWeatherData() {
        val url: String =
            "https://api.openweathermap.org/data/2.5/weather?id=" + AppConfig.userAgent +
                "&appid=YOUR_OPENWEATHERMAP_APP_ID&units=imperial"
        // The call blocks, so it runs on the IO dispatcher. A timeout or network failure throws
        // and is caught by the outer catch below.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val call = this@DashboardViewModel.httpClient.newCall(
                    Request.Builder()
                        .url(url).get().build()
                )

                val response: Response = call.execute()
                // use closes the response, and with it the body stream, on every path out of this
                // block, including the early return.
                response.use {

                // A non-2xx status or a missing body ends the call silently, and no weather value
                // is posted.
                if (response.isSuccessful) {
                    val responseBody: ResponseBody? = response.body
                    if (responseBody != null) {
                        val jsonData: String? = responseBody.string()

                        if (jsonData == null) return@launch

                        var weatherModel = WeatherModel()
                        // AppConfig.userAgent is overwritten here from the stored city id, falling
                        // back to its current value, so the next request uses the saved city.
                        AppConfig.userAgent =
                            AppPreferences2.getString(
                                PreferenceKey.KEY_CITY_ID, AppConfig.userAgent)
                        try {
                            val gson = Gson()
                            val jsonObject = JSONObject(jsonData)
                            if (jsonObject.has("main")) {
                                // Only the "main" object is mapped by Gson. Without it the default
                                // WeatherModel is kept, and later steps still fill in icon and
                                // city name.
                                weatherModel = gson.fromJson(
                                    jsonObject.getJSONObject("main").toString(),
                                    WeatherModel::class.java
                                )
                            }

                            if (jsonObject.has("weather")) {
                                // Get the array named "weather" from jsonObject (if available)
                                val weatherArray = jsonObject.getJSONArray("weather")
                                // Reading index 0 of an empty "weather" array throws
                                // JSONException. The catch below then skips the post entirely.
                                var weather = weatherArray[0]
                                weather = weather.toString()
                                val wObject = JSONObject(weather)
                                Logger.logErrorWithTag(
                                    TAG, "doInBackground: $wObject")
                                weatherModel.icon = wObject.getString("icon")
                            }
                            if (jsonObject.has("name")) {
                                weatherModel.city_name = jsonObject.getString("name")
                                Logger.logErrorWithTag(TAG, "City Name : "
                                        + weatherModel.city_name)
                            }

                            // Posted only if every step above succeeded. A JSONException anywhere
                            // leaves observers with their previous weather.
                            weatherData.postValue(weatherModel)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports whether a stream type has any recently-added items. The answer is posted to exactly
     * one of two LiveData, not as a boolean. For example, VOD with an empty or null list posts VOD
     * to streamTypeWithoutContentData. EPG is checked through the live table, and unsupported
     * types post nothing.
     */
    fun checkStreamTypeContent(streamType: PSStreamType) {
        if (streamType == PSStreamType.LIVE || streamType == PSStreamType.EPG) {
            database.liveTv()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    if (demandDataModels != null && demandDataModels.isNotEmpty()) {
                        streamTypeWithContent.postValue(streamType)
                    } else streamTypeWithoutContent.postValue(streamType)
                }
        } else if (streamType == PSStreamType.VOD) {
            database.vod()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    if (demandDataModels != null && demandDataModels.isNotEmpty()) {
                        streamTypeWithContent.postValue(streamType)
                    } else streamTypeWithoutContent.postValue(streamType)
                }
        } else if (streamType == PSStreamType.SERIES) {
            database.series()
                .getRecentlyAdded(pageSize, null) { demandDataModels: List<BaseModel>? ->
                    if (demandDataModels != null && demandDataModels.isNotEmpty()) {
                        streamTypeWithContent.postValue(streamType)
                    } else streamTypeWithoutContent.postValue(streamType)
                }
        } else if (streamType == PSStreamType.CATCHUP) {
            database.liveTv()
                .getRecentlyAdded(pageSize, null, true) { demandDataModels: List<BaseModel>? ->
                    if (demandDataModels != null && demandDataModels.isNotEmpty()) {
                        streamTypeWithContent.postValue(streamType)
                    } else streamTypeWithoutContent.postValue(streamType)
                }
        }
    }
}
