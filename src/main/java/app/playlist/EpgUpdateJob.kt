/*
 * Prepares and starts an EPG download for the connection held in the importer's psData. It resets
 * the importer, attaches the completion listener, and fills the importer's date list with day
 * strings for today, the next five days and the previous five days, in the user's chosen time
 * zone. It then picks a source: server details parsed from code-login JSON, a portal xmltv.php
 * endpoint, an ApiEndpoints XML EPG URL, or a plain EPG URL. That source goes to fetchEpgAsync or
 * fetchUrlAsync, and failures are reported through reportState rather than thrown.
 */
package app.playlist

import app.api.ApiEndpoints
import app.api.TextUtils2
import app.config2.RegionInfo
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EpgUpdateJob(
    private val epgImporter: EpgRefresher,
    private val connectionModel: CompletionListener
) {
    suspend fun run() {
        epgImporter.resetProgrammeCount()
        // Attached before any fetch or reportState call below.
        epgImporter.listener = connectionModel
        // Cleared so that a repeated run does not keep the previous run's day strings.
        epgImporter.dates.clear()
        // lastId holds the start time in epoch milliseconds and also supplies today's date string,
        // which is added first.
        epgImporter.lastId = System.currentTimeMillis()

        // The US locale keeps English month abbreviations whatever the device language: a
        // two-digit day, a short month name and a four-digit year, joined by hyphens.
        epgImporter.dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
        val timezone = AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_TIME_ZONE, RegionInfo.timeZoneId)
        // The zone comes from the user setting and falls back to RegionInfo.timeZoneId; an
        // unrecognised id makes TimeZone.getTimeZone return GMT.
        epgImporter.dateFormat!!.timeZone = TimeZone.getTimeZone(timezone)

        val dts = epgImporter.dates

        dts.add(epgImporter.dateFormat!!.format(epgImporter.lastId))

        for (i in 1..5) {
            // Each step adds i days in milliseconds using Long arithmetic, so there is no Int
            // overflow: i = 3 gives 3 × 86,400,000 = 259,200,000 ms ahead.
            dts.add(epgImporter.dateFormat!!.format(System.currentTimeMillis() + i * 86400L * 1000))
        }

        for (i in 1..5) {
            // Past days are computed in whole seconds first, dropping the millisecond part of the
            // current time before scaling back by 1000.
            dts.add(epgImporter.dateFormat!!.format((System.currentTimeMillis() / 1000 - i * 86400L) * 1000))
        }


        if (PurpleSDK.sdkContext != null && dts.isNotEmpty()) {
            try {

                // Code-login connections take their server details from the JSON in codeLoginData
                // instead of the connection fields. The return below means the type-based branch
                // never runs for them.
                if (epgImporter.psData.isCodeLoginRequired()) {
                    val model = Gson().fromJson(epgImporter.psData.connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
                    val serverInfo = model.serverInfo
                    // A PORTAL live TV entry, matched case-insensitively, is fetched from its
                    // xmltv.php endpoint, with the portal credentials stored on the importer
                    // before the fetch.
                    if (serverInfo.livetv.type.equals("PORTAL", ignoreCase = true)) {
                        val url: String = serverInfo.livetv.url + "/xmltv.php?"
                        epgImporter.username = serverInfo.livetv.username ?: ""
                        epgImporter.password = serverInfo.livetv.password ?: ""
                        epgImporter.fetchEpgAsync(url, 1, 1)
                    } else {
                        val epgurl = serverInfo.livetv.epgurl ?: ""
                        if (!TextUtils2.isEmpty(epgurl)) {
                            // Any URL containing .gz anywhere, not only as a suffix, goes to
                            // fetchUrlAsync; every other URL goes to fetchEpgAsync.
                            if (epgurl.contains(".gz")) {
                                epgImporter.fetchUrlAsync(epgurl)
                            } else {
                                epgImporter.fetchEpgAsync(epgurl, 0, 2)
                            }
                        } else {
                            epgImporter.reportState(FetchStatus.FAILED)
                        }
                    }

                    return
                }

                when (epgImporter.psData.connectionInfoModel.type) {
                    PSConnectionType.PORTAL -> {
                        val url: String = epgImporter.psData.connectionInfoModel.domainUrl + "/xmltv.php?"
                        epgImporter.username = epgImporter.psData.connectionInfoModel.username ?: ""
                        epgImporter.password = epgImporter.psData.connectionInfoModel.password ?: ""
                        epgImporter.fetchEpgAsync(url, 1, 3)
                    }

                    PSConnectionType.ONESTREAM -> {
                        // ONESTREAM builds its URL from the domain and the code-mode token, using
                        // empty strings for missing values.
                        val url: String = ApiEndpoints.xmlEpgUrl(
                            epgImporter.psData.connectionInfoModel.domainUrl ?: "",
                            epgImporter.psData.connectionInfoModel.codeModeToken ?: ""
                        )
                        epgImporter.username = epgImporter.psData.connectionInfoModel.username ?: ""
                        epgImporter.password = epgImporter.psData.connectionInfoModel.password ?: ""
                        epgImporter.fetchEpgAsync(url, 0, 5)
                    }

                    else -> {
                        val epgurl = epgImporter.psData.connectionInfoModel.epgUrl ?: ""
                        if (!TextUtils2.isEmpty(epgurl)) {
                            if (epgurl.contains(".gz")) {
                                epgImporter.fetchUrlAsync(epgurl)
                            } else {
                                epgImporter.fetchEpgAsync(epgurl, 0, 4)
                            }
                        } else {
                            epgImporter.reportState(FetchStatus.FAILED)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from JSON parsing, field access or the fetch calls is reported as
                // FAILED_PARSING_EXCEPTION, whichever branch raised it.
                e.printStackTrace()
                epgImporter.reportState(FetchStatus.FAILED_PARSING_EXCEPTION)
            }
        } else {
            // Reached when the SDK context is null, since the loops above always leave entries in
            // the date list.
            epgImporter.reportState(FetchStatus.FAILED_DATES_EMPTY)
        }
    }
}
