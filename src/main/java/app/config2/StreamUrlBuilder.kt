package app.config2

import app.api.DateHelper
import app.api.TextUtils2
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannelForSc
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.net.URLEncoder

class StreamUrlBuilder: KoinComponent {

    /**
     * Resolved from Koin on first access, then reused for the life of this builder.
     */
    private val lazySettings: DeviceSession by lazy {
        get<DeviceSession>()
    }

    fun getSettings(): DeviceSession{
        return lazySettings
    }

    /**
     * Builds a URL for a catch-up stream (TV show that has already aired).
     *
     * @param catchup Information about the catch-up show, including start and stop times.
     * @param isM3uLink Whether to build a timeshift.php URL instead of a path-based .ts URL.
     * @return The constructed stream URL or null if the start time is invalid.
     */
    fun buildCatchupUrl(catchup: CatchupShowModel, isM3uLink: Boolean): String? {
        // Integer division by 60, so a difference of 5400 gives 90 and any remainder is dropped.
        // This method divides by 60, while the EPG and live-channel builders divide by 60000, so
        // the two timestamp sources are not interchangeable.
        val duration = (catchup.stop_timestamp - catchup.start_timestamp) / 60
        // The duration is computed before this check, but a null time makes the whole method
        // return null.
        val time = DateHelper.timeshiftStartOfPanelTime(catchup.start)
        return if(time != null) {
            if (isM3uLink) {
                if (getSettings().isCodeLoginRequired()) {
                    // In code-login mode the host and credentials come from the livetv section of
                    // the parsed code-login data, not from domainUrl, username and password. The
                    // JSON is parsed again on every call.
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/streaming/timeshift.php?username=${liveTv.username.urlEncoded()}&password=${liveTv.password.urlEncoded()}&stream=${catchup.stream_id}&start=$time&duration=$duration"
                }else{
                    "${getSettings().connectionInfoModel.domainUrl}/streaming/timeshift.php?username=${getSettings().connectionInfoModel.username.urlEncoded()}&password=${getSettings().connectionInfoModel.password.urlEncoded()}&stream=${catchup.stream_id}&start=$time&duration=$duration"
                }
            }else {
                if (getSettings().isCodeLoginRequired()) {
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/timeshift/${liveTv.username}/${liveTv.password}/$duration/$time/${catchup.stream_id}.ts"
                } else {
                    "${getSettings().connectionInfoModel.domainUrl}/timeshift/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$duration/$time/${catchup.stream_id}.ts"
                }
            }
        }else null
    }

    /**
     * Builds a URL for an EPG (Electronic Program Guide) stream.
     *
     * @param epg Information about the EPG model.
     * @param streamId The ID of the stream.
     * @param isM3uLink Whether to build a timeshift.php URL instead of a path-based .ts URL.
     * @return The constructed stream URL or null if the start time is invalid.
     */
    fun buildEpgUrl(epg: EPGModelDescription, streamId: String, isM3uLink: Boolean): String? {
        // Divides by 60000, so a difference of 5,400,000 gives 90. A stop time earlier than the
        // start gives a negative duration, which is still put into the URL.
        val duration = (epg.endTime - epg.startTime) / 60000
        val time = DateHelper.formatTimeshiftStart(epg.startTime)
        return if(time != null) {
            if (isM3uLink) {
                if (getSettings().isCodeLoginRequired()) {
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/streaming/timeshift.php?username=${liveTv.username.urlEncoded()}&password=${liveTv.password.urlEncoded()}&stream=${streamId}&start=$time&duration=$duration"
                }else{
                    "${getSettings().connectionInfoModel.domainUrl}/streaming/timeshift.php?username=${getSettings().connectionInfoModel.username.urlEncoded()}&password=${getSettings().connectionInfoModel.password.urlEncoded()}&stream=${streamId}&start=$time&duration=$duration"
                }
            } else {
                if (getSettings().isCodeLoginRequired()) {
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/timeshift/${liveTv.username}/${liveTv.password}/$duration/$time/$streamId.ts"
                } else {
                    "${getSettings().connectionInfoModel.domainUrl}/timeshift/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$duration/$time/$streamId.ts"
                }
            }
        }else null
    }

    /**
     * Builds a URL for a live channel stream.
     *
     * @param epg Information about the live channel, including start and end times.
     * @param isM3uLink Whether to build a timeshift.php URL instead of a path-based .ts URL.
     * @return The constructed stream URL or null if the start time is invalid.
     */
    fun buildLiveChannelUrl(epg: LiveChannelForSc, isM3uLink: Boolean): String? {
        val duration = (epg.endTime - epg.startTime) / 60000
        val time = DateHelper.formatTimeshiftStart(epg.startTime)
        return if(time != null) {
            if (isM3uLink) {
                if (getSettings().isCodeLoginRequired()) {
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/streaming/timeshift.php?username=${liveTv.username.urlEncoded()}&password=${liveTv.password.urlEncoded()}&stream=${epg.streamId}&start=$time&duration=$duration"
                }else{
                    "${getSettings().connectionInfoModel.domainUrl}/streaming/timeshift.php?username=${getSettings().connectionInfoModel.username.urlEncoded()}&password=${getSettings().connectionInfoModel.password.urlEncoded()}&stream=${epg.streamId}&start=$time&duration=$duration"
                }
            } else {
                if (getSettings().isCodeLoginRequired()) {
                    val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val liveTv = param.serverInfo.livetv
                    "${liveTv.url}/timeshift/${liveTv.username}/${liveTv.password}/$duration/$time/${epg.streamId}.ts"
                } else {
                    "${getSettings().connectionInfoModel.domainUrl}/timeshift/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$duration/$time/${epg.streamId}.ts"
                }
            }
        } else null
    }

    /**
     * Builds a stream URL for the specified stream type and parameters.
     *
     * @param streamType The type of stream (LIVE, VOD, SERIES, etc.).
     * @param stream The stream ID. If it does not start with "http", it constructs the URL based on the provided parameters.
     * @param extension The file extension for the stream (e.g., "ts" or "mkv").
     * @param episodes Information about the episodes, used only for series streams.
     * @return The constructed stream URL, or null if the stream type is not supported for code login
     * or no extension is available for a series link.
     */
    fun buildStreamUrl(
        streamType: PSStreamType,
        stream: String,
        extension: String?,
        episodes: Episodes?
    ): String? {
        var url: String? = stream
        // A stream that already starts with "http" is returned unchanged, whatever the login mode
        // or stream type. The check is case-sensitive, so "HTTP..." still goes through URL
        // building.
        val isUrlQuestionable = stream.startsWith("http")
        if (!isUrlQuestionable) {
            if (getSettings().isCodeLoginRequired()) {
                val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                val serverInfo = param.serverInfo
                url = when (streamType) {
                    PSStreamType.LIVE -> {
                        "${serverInfo.livetv.url}/${streamType.nm}/${serverInfo.livetv.username}/${serverInfo.livetv.password}/$stream.$extension"
                    }
                    PSStreamType.VOD -> {
                        "${serverInfo.movie.url}/${streamType.nm}/${serverInfo.movie.username}/${serverInfo.movie.password}/$stream.$extension"
                    }
                    PSStreamType.SERIES -> {
                        "${serverInfo.show.url}/${streamType.nm}/${serverInfo.show.username}/${serverInfo.show.password}/$stream.$extension"
                    }
                    // The 24/7 type always uses the literal "live" path segment with the
                    // jsonMember247 credentials, rather than streamType.nm.
                    PSStreamType._247 -> {
                        "${serverInfo.jsonMember247.url}/live/${serverInfo.jsonMember247.username}/${serverInfo.jsonMember247.password}/$stream.$extension"
                    }
                    else -> {
                        // In code-login mode, stream types other than LIVE, VOD, SERIES and _247
                        // make the method return null.
                        null
                    }
                }
            } else {
                // Either the login type or the playlist type being ONESTREAM is enough to choose
                // this branch.
                if (getSettings().connectionInfoModel.loginType == PSLoginType.ONESTREAM || getSettings().connectionInfoModel.playlistType == PSPlaylistType.ONESTREAM) {
                    when (streamType) {
                        PSStreamType.SERIES -> {
                            // The episode's first playing link wins over a built URL. Without one,
                            // the result is null when TextUtils2.isEmpty(extension) is true.
                            val link = episodes?.playingLinkList?.firstOrNull()?.link
                            url = link ?: if (TextUtils2.isEmpty(extension)) null else {
                                "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$stream.$extension"
                            }
                        }
                        else -> {
                            url =
                                "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$stream.$extension"
                        }
                    }

                } else {
                    url =
                        "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$stream.$extension"
                }
            }

        }
        return url
    }

    /**
     * Like [buildStreamUrl], but also uses the first playing link of [model] for VOD streams
     * and requires an extension for code login.
     */
    fun buildMediaStreamUrl(streamType: PSStreamType, streamId: String, extension: String?,
                            model: MediaInfoModel?, episodes: Episodes?): String? {
        var url: String? = streamId
        val isUrlQuestionable = streamId.startsWith("http")
        if (!isUrlQuestionable) {
            if (getSettings().isCodeLoginRequired()) {
                // This check runs before the code-login data is parsed, so no URL is built when
                // TextUtils2.isEmpty(extension) is true, even for LIVE.
                if (TextUtils2.isEmpty(extension)) return null
                val param: ModelServerInfo = Gson().fromJson(getSettings().connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                val serverInfo = param.serverInfo
                url = when (streamType) {
                    PSStreamType.LIVE -> {
                        "${serverInfo.livetv.url}/${streamType.nm}/${serverInfo.livetv.username}/${serverInfo.livetv.password}/${streamId}.$extension"
                    }
                    PSStreamType.VOD -> {
                        "${serverInfo.movie.url}/${streamType.nm}/${serverInfo.movie.username}/${serverInfo.movie.password}/${streamId}.$extension"
                    }
                    PSStreamType.SERIES -> {
                        "${serverInfo.show.url}/${streamType.nm}/${serverInfo.show.username}/${serverInfo.show.password}/${streamId}.$extension"
                    }
                    PSStreamType._247 -> {
                        "${serverInfo.jsonMember247.url}/live/${serverInfo.jsonMember247.username}/${serverInfo.jsonMember247.password}/${streamId}.$extension"
                    }
                    else -> {
                        null
                    }
                }
            } else {
                if (getSettings().connectionInfoModel.loginType == PSLoginType.ONESTREAM ||
                    getSettings().connectionInfoModel.playlistType == PSPlaylistType.ONESTREAM) {
                    when (streamType) {
                        PSStreamType.VOD -> {
                            val link = model?.playingLinkList?.firstOrNull()?.link
                            // Returns directly and skips the final return. The model's first
                            // playing link wins, otherwise a built URL, or null when
                            // TextUtils2.isEmpty(extension) is true.
                            return link ?: if (TextUtils2.isEmpty(extension)) null else run {
                                "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$streamId.$extension"
                            }
                        }
                        PSStreamType.SERIES -> {
                            val link = episodes?.playingLinkList?.firstOrNull()?.link
                            // Same precedence as the VOD branch, but the link is taken from the
                            // episodes instead of the model.
                            return link ?: if (TextUtils2.isEmpty(extension)) null else run {
                                "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/${getSettings().connectionInfoModel.password}/$streamId.$extension"
                            }
                        }
                        else -> {
                            // Stream types other than VOD and SERIES never look at playing links
                            // and never check the extension.
                            url = "${getSettings().connectionInfoModel.domainUrl}/" +
                                    "${streamType.nm}/${getSettings().connectionInfoModel.username}/" +
                                    "${getSettings().connectionInfoModel.password}/$streamId.$extension"
                        }
                    }
                } else {
                    url = "${getSettings().connectionInfoModel.domainUrl}/${streamType.nm}/${getSettings().connectionInfoModel.username}/" +
                            "${getSettings().connectionInfoModel.password}/$streamId.$extension"
                }
            }

        }
        return url
    }

    /** The value as text for a URL query: "&", "#" and "+" in a password stay in its value. */
    private fun String?.urlEncoded(): String = URLEncoder.encode(toString(), "UTF-8")
}
